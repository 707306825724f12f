package io.realm;

/**
 * Stand-in for Realm's generated SessionRecordRealmProxyInterface (shrunk to the name "bo"): the accessors
 * that core.session.SessionRecord implements for its Realm proxy. Nothing but the entity implements it.
 */
public interface bo {
	void d(String value);
	void e(String value);
	int f();
	void f(String token);
	String g();
	void g(String secret);
	String h();
	String i();
	String j();
	void b(int id);
}
