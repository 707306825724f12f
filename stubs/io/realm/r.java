// Stand-in for Realm's generated NotificationSettingsEntityRealmProxyInterface (shrunk to "r"), which core.entities.settings.NotificationSettingsEntity implements; Realm needs native code a JVM cannot load.
package io.realm;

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
