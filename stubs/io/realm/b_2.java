package io.realm;

import com.valrelin.telemetics.retrofit.core.entities.messages2.MessageEntity;

/**
 * Stand-in for Realm's generated InboxEntityRealmProxyInterface (shrunk to the name "b_2"): the accessors
 * that core.entities.messages2.InboxEntity implements for its Realm proxy. Nothing but the entity implements it.
 */
public interface b_2 {
	void a(int messageCount);
	int b();
	RealmList<MessageEntity> c();
}
