/*
 * Abstraction over a Realm database offering single-object lookups, upsert, bulk delete and
 * explicit transaction control.
 */
package com.valrelin.telemetics.retrofit.core.db;

import io.realm.RealmObject;
import io.realm.RealmList;

public interface RealmDao {

	<E extends RealmObject> E findFirst(Class<E> realmClass);
	<E extends RealmObject> E findFirstByQuery(RealmList<E> objectRealmQuery, String fieldName);
	<E extends RealmObject> void save(E objectRealm);
	<E extends RealmObject> void deleteAll(Class<E> realmClass);

	/**
	 * Let callers group several writes into one transaction.
	 */
	void beginTransaction();
	void commitTransaction();
	void close();

}
