// Stand-in for Realm's generated MessageResponseRealmProxyInterface (shrunk to "ax"), which core.entities.notifications.MessageResponse implements; Realm needs native code a JVM cannot load.
package io.realm;

import com.valrelin.telemetics.retrofit.core.entities.notifications.MessageCountEntity;

public interface ax {
	void a(MessageCountEntity dataObject);
	void a(String status);
	String b();
	MessageCountEntity c();
}
