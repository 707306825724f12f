package io.realm;

import com.valrelin.telemetics.retrofit.core.entities.messages.MessageListEntity;

/**
 * Stand-in for Realm's generated MessagesResponseRealmProxyInterface (shrunk to the name "aq"): the accessors
 * that core.entities.messages.MessagesResponse implements for its Realm proxy. Nothing but the entity implements it.
 */
public interface aq {
	void a(MessageListEntity dataObject);
	void a(String status);
	String b();
	MessageListEntity c();
}
