package io.realm;

/**
 * Stand-in for Realm's generated SettingsEntityRealmProxyInterface (shrunk to the name "v"): the accessors
 * that core.entities.SettingsEntity implements for its Realm proxy. Nothing but the entity implements it.
 */
public interface v {
	void a(int level);
	void b(String label);
	void b(boolean enabled);
	int c();
	String d();
	boolean e();
}
