/*
 * Stores account records in a Realm supplied by the caller, one row per username.
 */
package com.valrelin.telemetics.retrofit.core.account;

import io.realm.Realm;

/**
 * Implementation of {@link AccountStore} that saves the data with Realm.
 *
 * @see AccountRecord
 */
public class RealmAccountStore implements AccountStore {

	private Realm realm;

	public RealmAccountStore(Realm realm) {
		this.realm = realm;
	}

	public AccountRecord findByUsername(String username) {
		AccountRecord value = queryByUsername(username);
		// Stays null when no row matches the username.
		AccountRecord result = null;
		if (value != null) {
			// Builds a plain copy instead of returning the live Realm object, so the result is not
			// tied to this Realm instance.
			result = new AccountRecord();
			result.setUsername(value.getUsername());
			result.setPassword(value.getPassword());
		}
		return result;
	}

	public void clear() {
		realm.beginTransaction();
		// Removes every AccountRecord row in a single transaction.
		realm.delete(AccountRecord.class);
		realm.commitTransaction();
	}

	@Override
	public void save(AccountRecord account) {
		realm.beginTransaction();
		// Inserts the row, or replaces the existing row with the same username primary key.
		realm.copyToRealmOrUpdate(account);
		realm.commitTransaction();
	}

	private AccountRecord queryByUsername(String username){
		return realm.where(AccountRecord.class).equalTo("username", username).findFirst();
	}
}
