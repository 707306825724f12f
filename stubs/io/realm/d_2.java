// Stand-in for Realm's generated InboxMessageEntityRealmProxyInterface (shrunk to "d_2"), which core.entities.messages2.MessageEntity implements; Realm needs native code a JVM cannot load.
package io.realm;

import java.util.Date;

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
