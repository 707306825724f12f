// Stand-in for Realm's generated AccountRecordRealmProxyInterface (shrunk to "as"), which core.account.AccountRecord implements; Realm needs native code a JVM cannot load.
package io.realm;

public interface as {
	void b(String value);
	void b(byte[] value);
	byte[] c();
	String d();
}
