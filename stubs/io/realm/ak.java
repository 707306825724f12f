// Stand-in for Realm's generated StatusEntityRealmProxyInterface (shrunk to "ak"), which core.entities.status.StatusEntity implements; Realm needs native code a JVM cannot load.
package io.realm;

public interface ak {
	String a();
	void a(String status);
}
