package io.realm;

import com.valrelin.telemetics.retrofit.core.entities.notifications.MessageCountEntity;

/**
 * Stand-in for Realm's generated MessageResponseRealmProxyInterface (shrunk to the name "ax"): the accessors
 * that core.entities.notifications.MessageResponse implements for its Realm proxy. Nothing but the entity implements it.
 */
public interface ax {
	void a(MessageCountEntity dataObject);
	void a(String status);
	String b();
	MessageCountEntity c();
}
