// Stand-in for Realm's generated InboxEntityRealmProxyInterface (shrunk to "b_2"), which core.entities.messages2.InboxEntity implements; Realm needs native code a JVM cannot load.
package io.realm;

import com.valrelin.telemetics.retrofit.core.entities.messages2.MessageEntity;

public interface b_2 {
	void a(int messageCount);
	int b();
	RealmList<MessageEntity> c();
}
