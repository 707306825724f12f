package io.realm;

import java.util.Date;

/**
 * Stand-in for Realm's generated ContractInfoEntityRealmProxyInterface (shrunk to the name "j"): the accessors
 * that core.entities.ContractInfoEntity implements for its Realm proxy. Nothing but the entity implements it.
 */
public interface j {
	Date realmGet$endDate();
	Date realmGet$startDate();
	String realmGet$voucherId();
	void realmSet$endDate(Date value);
	void realmSet$startDate(Date value);
	void realmSet$voucherId(String value);
}
