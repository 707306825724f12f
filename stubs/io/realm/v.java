// Stand-in for Realm's generated SettingsEntityRealmProxyInterface (shrunk to "v"), which core.entities.SettingsEntity implements; Realm needs native code a JVM cannot load.
package io.realm;

public interface v {
	void a(int level);
	void b(String label);
	void b(boolean enabled);
	int c();
	String d();
	boolean e();
}
