package io.realm;

/**
 * Stand-in for Realm's generated NotificationSettingsEntityRealmProxyInterface (shrunk to the name "r"): the accessors
 * that core.entities.settings.NotificationSettingsEntity implements for its Realm proxy. Nothing but the entity implements it.
 */
public interface r {
	int i();
	void b(int version);
	Boolean e();
	void e(Boolean ecallNotificationEnabled);
	Boolean f();
	void f(Boolean bcallNotificationEnabled);
	Boolean g();
	void g(Boolean dtcNotificationEnabled);
	Boolean h();
	void h(Boolean maintenanceNotificationEnabled);
}
