// Stand-in for Realm's generated MessagesResponseRealmProxyInterface (shrunk to "aq"), which core.entities.messages.MessagesResponse implements; Realm needs native code a JVM cannot load.
package io.realm;

import com.valrelin.telemetics.retrofit.core.entities.messages.MessageListEntity;

public interface aq {
	void a(MessageListEntity dataObject);
	void a(String status);
	String b();
	MessageListEntity c();
}
