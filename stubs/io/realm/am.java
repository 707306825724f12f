// Stand-in for Realm's generated MessageListEntityRealmProxyInterface (shrunk to "am"), which core.entities.messages.MessageListEntity implements; Realm needs native code a JVM cannot load.
package io.realm;

public interface am {
	void a(int messageCount);
	int b();
	RealmList c();
}
