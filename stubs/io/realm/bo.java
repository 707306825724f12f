// Stand-in for Realm's generated SessionRecordRealmProxyInterface (shrunk to "bo"), which core.session.SessionRecord implements; Realm needs native code a JVM cannot load.
package io.realm;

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
