package io.realm;

/**
 * Stand-in for Realm's generated AccountRecordRealmProxyInterface (shrunk to the name "as"): the accessors
 * that core.account.AccountRecord implements for its Realm proxy. Nothing but the entity implements it.
 */
public interface as {
	void b(String value);
	void b(byte[] value);
	byte[] c();
	String d();
}
