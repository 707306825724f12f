/*
 * Realm row for the session: an id primary key that defaults to 1, plus username, password, token
 * and secret strings. The public getters and setters forward to the short-named overrides below,
 * each of which reads or assigns one field.
 */
package com.valrelin.telemetics.retrofit.core.session;

import io.realm.RealmObject;
import io.realm.bo;
import io.realm.annotations.PrimaryKey;

public class SessionRecord extends RealmObject implements bo {

	@PrimaryKey
	private int id = 1;

	private String username;

	private String password;

	private String token;
	/**
	 * Has no public accessor; only g(String) writes it and j reads it.
	 */
	private String secret;

	public int getId() {
		return f();
	}

	public void setId(int id) {
		b(id);
	}

	public void setToken(String token) {
		f(token);
	}

	public String getToken() {
		return i();
	}

	public void setPassword(String password) {
		e(password);
	}

	public String getPassword() {
		return h();
	}

	public void setUsername(String username) {
		d(username);
	}

	public String getUsername() {
		return g();
	}

	/**
	 * True for any non-null password, including an empty string.
	 */
	public boolean hasPassword() {
		return h() != null;
	}

	@Override
	public void d(String value) {
		username = value;
	}

	@Override
	public void e(String value) {
		password = value;
	}

	@Override
	public int f() {
		return id;
	}

	@Override
	public void f(String token) {
		this.token = token;
	}

	@Override
	public String g() {
		return username;
	}

	@Override
	public void g(String secret) {
		this.secret = secret;
	}

	@Override
	public String h() {
		return password;
	}

	@Override
	public String i() {
		return token;
	}

	@Override
	public String j() {
		return secret;
	}

	@Override
	public void b(int id) {
		this.id = id;
	}
}
