// Stand-in for Realm's generated SettingsResponseEntityRealmProxyInterface (shrunk to "t"), which core.entities.settings.SettingsResponseEntity implements; Realm needs native code a JVM cannot load.
package io.realm;

import com.valrelin.telemetics.retrofit.core.entities.settings.NotificationSettingsEntity;

public interface t {
	void a(NotificationSettingsEntity dataObject);
	void a(String status);
	String b();
	NotificationSettingsEntity c();
}
