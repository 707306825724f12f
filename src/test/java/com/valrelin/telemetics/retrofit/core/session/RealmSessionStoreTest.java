/*
 * Checks a Realm-backed session store against the default Realm instance, which setUp empties
 * before each test so no record from an earlier test can leak in. The first test reads the raw
 * SessionRecord straight from Realm to see that username and password are not stored as given. It
 * then reads them back through the store to see them restored, and saves a second session to show
 * that the store keeps a single record. The second test shows that clear keeps the username but
 * drops the password and leaves no LoginEntity.
 */
package com.valrelin.telemetics.retrofit.core.session;

import com.valrelin.telemetics.retrofit.core.db.RealmManager;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

import static com.valrelin.telemetics.retrofit.TestSession.clearDatabase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class RealmSessionStoreTest {

	private RealmSessionStore store;

	@Before
	public void setUp() {
		clearDatabase();
		// The store and the direct Realm queries both go through Realm.getDefaultInstance(), so
		// the assertions see exactly what the store wrote.
		store = new RealmSessionStore(Realm.getDefaultInstance());
	}

	@Test
	public void keepsTheCredentialsEncryptedAndReturnsThemDecrypted() {
		store.saveSession(session("13800000000", "Secret12", "client-1"));

		SessionRecord stored = Realm.getDefaultInstance().where(SessionRecord.class).findFirst();
		assertNotEquals("13800000000", stored.getUsername());
		assertNotEquals("Secret12", stored.getPassword());

		SessionRecord session = store.getSession();
		// The helper never sets an id, yet the saved session reads back with id 1.
		assertEquals(1, session.getId());
		assertEquals("13800000000", session.getUsername());
		assertEquals("Secret12", session.getPassword());
		assertEquals("client-1", session.getToken());

		store.saveSession(session("13900000000", "Secret34", "client-1"));
		// A second save with the same token replaces the stored record rather than adding one, so
		// the count stays at one.
		assertEquals(1, Realm.getDefaultInstance().where(SessionRecord.class).findAll().size());
		assertEquals("13900000000", store.getSession().getUsername());
	}

	@Test
	public void clearDropsThePasswordAndTheLogin() {
		store.saveSession(session("13800000000", "Secret12", "client-1"));
		// A LoginEntity is saved through RealmManager first so that clear has a login to remove.
		RealmManager.getInstance().save(new LoginEntity());

		store.clear();

		assertEquals("13800000000", store.getSession().getUsername());
		assertNull(store.getSession().getPassword());
		assertNull(RealmManager.getInstance().findFirst(LoginEntity.class));
	}

	private static SessionRecord session(String username, String password, String token) {
		SessionRecord record = new SessionRecord();
		record.setUsername(username);
		record.setPassword(password);
		record.setToken(token);
		return record;
	}
}
