/*
 * Realm-stored account keyed by username, with the password held as raw bytes.
 */
package com.valrelin.telemetics.retrofit.core.account;

import io.realm.RealmObject;
import io.realm.as;
import io.realm.annotations.PrimaryKey;

public class AccountRecord extends RealmObject implements as {

	@PrimaryKey
	private String username;

	private byte[] password;

	/**
	 * Public accessors forward to the overloads below: b(String) sets username, b(byte[]) sets
	 * password, c returns password and d returns username.
	 */
	public void setUsername(String username) {
		b(username);
	}

	public void setPassword(byte[] password) {
		b(password);
	}

	public byte[] getPassword() {
		return c();
	}

	public String getUsername() {
		return d();
	}

	@Override
	public void b(String value) {
		username = value;
	}

	@Override
	public void b(byte[] value) {
		password = value;
	}

	@Override
	public byte[] c() {
		return password;
	}

	@Override
	public String d() {
		return username;
	}
}
