// Stand-in for Realm's generated CustomerInfoEntityRealmProxyInterface (shrunk to "l"), which core.entities.CustomerInfoEntity implements; Realm needs native code a JVM cannot load.
package io.realm;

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
