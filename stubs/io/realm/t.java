package io.realm;

import com.valrelin.telemetics.retrofit.core.entities.settings.NotificationSettingsEntity;

/**
 * Stand-in for Realm's generated SettingsResponseEntityRealmProxyInterface (shrunk to the name "t"): the accessors
 * that core.entities.settings.SettingsResponseEntity implements for its Realm proxy. Nothing but the entity implements it.
 */
public interface t {
	void a(NotificationSettingsEntity dataObject);
	void a(String status);
	String b();
	NotificationSettingsEntity c();
}
