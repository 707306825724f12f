/*
 * Keeps one login session in Realm, always at primary key 1. Username and password are stored as
 * DES-encrypted Base64 through DesCipher, while the token is stored as given. saveSession encrypts
 * the values and upserts the row, and getSession reads that row and returns a decrypted plain
 * copy. clearSession drops the password and deletes all LoginEntity rows. Each write opens a
 * transaction only if none is open and commits at the end, so it also commits any transaction the
 * caller already had open.
 */
package com.valrelin.telemetics.retrofit.core.session;

import com.valrelin.telemetics.retrofit.core.crypto.DesCipher;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;

import io.realm.Realm;

/**
 * Implementation of {@link SessionStore} that saves the data with Realm.
 *
 * @see SessionRecord
 */
public class RealmSessionStore implements SessionStore {

	private Realm realm;

	public RealmSessionStore(Realm realm) {
		this.realm = realm;
	}

	public SessionRecord getSession() {
		SessionRecord value = querySession();
		// Stays null when no session row exists.
		SessionRecord result = null;
        if (value != null) {
            String base64UsernameDecoded = value.getUsername();
            String base64PasswordDecoded = value.getPassword();

			String decodedUsername = null;
			String decodedPassword = null;
			if (base64UsernameDecoded != null)
				decodedUsername = DesCipher.decrypt(base64UsernameDecoded);
			if (base64PasswordDecoded != null)
				decodedPassword = DesCipher.decrypt(base64PasswordDecoded);


			// A plain copy holding decrypted values, so the stored row keeps its encrypted form.
			result = new SessionRecord();
			result.setId(value.getId());
			result.setUsername(decodedUsername);
			result.setPassword(decodedPassword);
			result.setToken(value.getToken());
		}
		return result;
	}

	public void saveSession(SessionRecord session) {
		if(!realm.isInTransaction()) {
			realm.beginTransaction();
		}

		// Queried inside the open transaction, so an existing row is managed and the setters below
		// change it in place.
		SessionRecord valueRealm = querySession();
		if(valueRealm == null) {
			valueRealm = new SessionRecord();
			// New rows get id 1 so that querySession and later upserts find the same single row.
			valueRealm.setId(1);
		}

		// Null username or password stays null; a failed encryption also stores null.
		String base64Username = DesCipher.encrypt(session.getUsername());
		String base64Password = DesCipher.encrypt(session.getPassword());

		valueRealm.setUsername(base64Username);
		valueRealm.setPassword(base64Password);
		valueRealm.setToken(session.getToken());

		realm.copyToRealmOrUpdate(valueRealm);

		if(realm.isInTransaction())
			realm.commitTransaction();
	}

	public void setToken(String token) {
		if(!realm.isInTransaction()) {
			realm.beginTransaction();
		}

		SessionRecord valueRealm = querySession();

		// A new record keeps its default id of 1, so this creates the session row holding only a
		// token.
		if(valueRealm == null)
			valueRealm = new SessionRecord();

		valueRealm.setToken(token);

		realm.copyToRealmOrUpdate(valueRealm);

		if(realm.isInTransaction())
			realm.commitTransaction();
	}

	public void clear() {
		clearSession();
	}

	public void clearSession() {
		if(!realm.isInTransaction())
			realm.beginTransaction();

		SessionRecord valueRealm = querySession();
		if(valueRealm != null) {
			// Username and token stay, so getSession still returns a session, but its hasPassword
			// is false.
			valueRealm.setPassword(null);
			realm.copyToRealmOrUpdate(valueRealm);
		}

		if(realm.isInTransaction())
			realm.commitTransaction();

		if(!realm.isInTransaction())
			realm.beginTransaction();

		LoginEntity valueRealm1 = queryLoginEntity();
		// Deletes every LoginEntity row, not only the one found; the query only checks that at
		// least one exists.
		if(valueRealm1 != null)
			realm.delete(LoginEntity.class);

		if(realm.isInTransaction())
			realm.commitTransaction();


	}

	private SessionRecord querySession(){
		// The session always lives under id 1.
		return realm.where(SessionRecord.class).equalTo("id", Integer.valueOf(1)).findFirst();
	}

	private LoginEntity queryLoginEntity(){
		return realm.where(LoginEntity.class).findFirst();
	}
}
