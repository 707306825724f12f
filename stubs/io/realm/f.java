package io.realm;

import com.valrelin.telemetics.retrofit.core.entities.messages2.InboxEntity;

/**
 * Stand-in for Realm's generated MessageResponseEntityRealmProxyInterface (shrunk to the name "f"): the accessors
 * that core.entities.messages2.MessageResponseEntity implements for its Realm proxy. Nothing but the entity implements it.
 */
public interface f {
	void a(InboxEntity dataObject);
	void a(String status);
	String b();
	InboxEntity c();
}
