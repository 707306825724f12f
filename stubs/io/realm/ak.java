package io.realm;

/**
 * Stand-in for Realm's generated StatusEntityRealmProxyInterface (shrunk to the name "ak"): the accessors
 * that core.entities.status.StatusEntity implements for its Realm proxy. Nothing but the entity implements it.
 */
public interface ak {
	String a();
	void a(String status);
}
