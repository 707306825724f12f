// Stand-in for Realm's generated ContractInfoEntityRealmProxyInterface (shrunk to "j"), which core.entities.ContractInfoEntity implements; Realm needs native code a JVM cannot load.
package io.realm;

import java.util.Date;

public interface j {
	Date realmGet$endDate();
	Date realmGet$startDate();
	String realmGet$voucherId();
	void realmSet$endDate(Date value);
	void realmSet$startDate(Date value);
	void realmSet$voucherId(String value);
}
