package io.realm;

/**
 * Stand-in for Realm's generated MessageListEntityRealmProxyInterface (shrunk to the name "am"): the accessors
 * that core.entities.messages.MessageListEntity implements for its Realm proxy. Nothing but the entity implements it.
 */
public interface am {
	void a(int messageCount);
	int b();
	RealmList c();
}
