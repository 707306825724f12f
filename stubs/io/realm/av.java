// Stand-in for Realm's generated MessageCountEntityRealmProxyInterface (shrunk to "av"), which core.entities.notifications.MessageCountEntity implements; Realm needs native code a JVM cannot load.
package io.realm;

import com.valrelin.telemetics.retrofit.core.entities.messages.MessageEntity;

public interface av {
	void a(int messageCount);
	void a(MessageEntity message);
	int b();
	MessageEntity c();
}
