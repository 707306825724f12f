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
		AccountRecord result = null;
		if (value != null) {
			result = new AccountRecord();
			result.setUsername(value.getUsername());
			result.setPassword(value.getPassword());
		}
		return result;
	}

	public void clear() {
		realm.c();
		realm.c(AccountRecord.class);
		realm.d();
	}

	@Override
	public void save(AccountRecord account) {
		realm.c();
		realm.b(account);
		realm.d();
	}

	private AccountRecord queryByUsername(String username){
		return realm.b(AccountRecord.class).a("username", username).b();
	}
}
