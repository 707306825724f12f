// Stand-in for Realm's generated MaintenanceAlertEntityRealmProxyInterface (shrunk to "bl"), which core.entities.maintenancealerts.MaintenanceAlertEntity implements; Realm needs native code a JVM cannot load.
package io.realm;

import java.util.Date;

public interface bl {
	void a(String startingMileage);
	void a(Date startDate);
	void a(boolean alertEnabled);
	void b(String mileageInterval);
	void c(String advMileage);
	void d(String periodInMonths);
	void e(String advNotificationDays);
	void f(String vehicleAmId);
	boolean h();
	String i();
	String j();
	String k();
	Date l();
	String m();
	String n();
	String o();
}
