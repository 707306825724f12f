// Stand-in for Realm's generated VehicleInfoListEntityRealmProxyInterface (shrunk to "bq"), which core.entities.VehicleInfoListEntity implements; Realm needs native code a JVM cannot load.
package io.realm;

import java.util.Date;

public interface bq {
	boolean realmGet$active();
	void realmSet$active(boolean active);
	int realmGet$amId();
	void realmSet$amId(int amId);
	String realmGet$brand();
	void realmSet$brand(String brand);
	String realmGet$color();
	void realmSet$color(String color);
	String realmGet$engineType();
	void realmSet$engineType(String engineType);
	String realmGet$model();
	void realmSet$model(String model);
	String realmGet$plate();
	void realmSet$plate(String plate);
	Date realmGet$registrationDate();
	void realmSet$registrationDate(Date registrationDate);
	String realmGet$vin();
	void realmSet$vin(String vin);
}
