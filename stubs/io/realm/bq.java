package io.realm;

import java.util.Date;

/**
 * Stand-in for Realm's generated VehicleInfoListEntityRealmProxyInterface (shrunk to the name "bq"): the accessors
 * that core.entities.VehicleInfoListEntity implements for its Realm proxy. Nothing but the entity implements it.
 */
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
