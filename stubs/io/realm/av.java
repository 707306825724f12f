package io.realm;

import com.valrelin.telemetics.retrofit.core.entities.messages.MessageEntity;

/**
 * Stand-in for Realm's generated MessageCountEntityRealmProxyInterface (shrunk to the name "av"): the accessors
 * that core.entities.notifications.MessageCountEntity implements for its Realm proxy. Nothing but the entity implements it.
 */
public interface av {
	void a(int messageCount);
	void a(MessageEntity message);
	int b();
	MessageEntity c();
}
