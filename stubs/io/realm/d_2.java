package io.realm;

import java.util.Date;

/**
 * Stand-in for Realm's generated InboxMessageEntityRealmProxyInterface (shrunk to the name "d_2"): the accessors
 * that core.entities.messages2.MessageEntity implements for its Realm proxy. Nothing but the entity implements it.
 */
public interface d_2 {
	void a(String messageId);
	void a(Date timestamp);
	void b(String subject);
	void b(boolean read);
	void c(String body);
	void d(String type);
	void e(String category);
	String h();
	Date i();
	String j();
	String k();
	String l();
	String m();
	boolean n();
}
