// Stand-in for Realm's generated MessageResponseEntityRealmProxyInterface (shrunk to "f"), which core.entities.messages2.MessageResponseEntity implements; Realm needs native code a JVM cannot load.
package io.realm;

import com.valrelin.telemetics.retrofit.core.entities.messages2.InboxEntity;

public interface f {
	void a(InboxEntity dataObject);
	void a(String status);
	String b();
	InboxEntity c();
}
