package io.realm;

/**
 * Stand-in for Realm's generated CustomerInfoEntityRealmProxyInterface (shrunk to the name "l"): the accessors
 * that core.entities.CustomerInfoEntity implements for its Realm proxy. Nothing but the entity implements it.
 */
public interface l {
	String realmGet$address();
	String realmGet$city();
	String realmGet$email();
	String realmGet$name();
	String realmGet$province();
	String realmGet$surname();
	String realmGet$zipCode();
	void realmSet$address(String value);
	void realmSet$city(String value);
	void realmSet$email(String value);
	void realmSet$name(String value);
	void realmSet$province(String value);
	void realmSet$surname(String value);
	void realmSet$zipCode(String value);
}
