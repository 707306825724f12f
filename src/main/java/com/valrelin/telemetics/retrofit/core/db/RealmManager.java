/*
 * Process-wide wrapper around the default Realm that reopens a closed instance before writes and
 * tolerates repeated transaction calls. setConfiguration must run before the first getInstance so
 * that the default configuration and the recovery path in the constructor are in place. close
 * releases the Realm and drops both the singleton and the configuration, so the next getInstance
 * builds a new manager on whatever default is still set.
 */
package com.valrelin.telemetics.retrofit.core.db;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.RealmList;

public class RealmManager implements RealmDao {

	private static RealmManager instance = null;

	private static RealmConfiguration configuration = null;

	private Realm realm;

	public static void setConfiguration(RealmConfiguration configuration) {
		RealmManager.configuration = configuration;
		Realm.setDefaultConfiguration(configuration);
	}

	public static RealmManager getInstance() {
		// Created lazily without synchronization; a Realm instance belongs to the thread that
		// opened it, so this shared manager serves that one thread.
		if (instance == null) instance = new RealmManager();

		return instance;
	}

	public RealmManager() {
		try {
			realm = Realm.getDefaultInstance();
		}catch (Exception e) {
			e.printStackTrace();
			// An IllegalArgumentException on opening, with a configuration set, deletes the whole
			// database file and opens an empty one, so existing data is lost; any other exception,
			// or no configuration, is rethrown.
			if (e instanceof IllegalArgumentException && configuration != null) {
				Realm.deleteRealm(configuration);
				realm = Realm.getDefaultInstance();
			}else
				throw e;
		}
	}

	@Override
	public <E extends RealmObject> E findFirstByQuery(RealmList<E> objectRealmQuery, String field) {
		// Matches objects in the list whose named boolean field is true.
		return objectRealmQuery.where().equalTo(field, true).findFirst();
	}

	@Override
	public <E extends RealmObject> E findFirst(Class<E> realmClass) {
		E result = realm.where(realmClass).findFirst();
		return result;
	}

	public <E extends RealmObject> E findFirstByField(Class<E> realmClass, String field, String value) {
		E result = realm.where(realmClass).equalTo(field, value).findFirst();
		return result;
	}

	@Override
	public void beginTransaction() {
		if (realm.isClosed()) realm = Realm.getDefaultInstance();
		// Begins only when no transaction is open, so repeated calls share one transaction.
		if (!realm.isInTransaction())
			realm.beginTransaction();
	}

	@Override
	public <E extends RealmObject> void save(E objectRealm) {
		if (realm.isClosed()) realm = Realm.getDefaultInstance();
		if (!realm.isInTransaction()) realm.beginTransaction();

		realm.copyToRealmOrUpdate(objectRealm);
		// Always commits, which also ends any transaction a caller opened earlier with
		// beginTransaction.
		realm.commitTransaction();
	}

	@Override
	public void close() {
		realm.close();
		configuration = null;
		instance = null;
	}

	@Override
	public <E extends RealmObject> void deleteAll(Class<E> realmClass) {
		beginTransaction();
		realm.where(realmClass).findAll().deleteAllFromRealm();
		commitTransaction();
	}

	public <E extends RealmObject> RealmResults<E> findAll(Class<E> realmClass) {
		RealmResults<E> results = realm.where(realmClass).findAll();
		return results;
	}

	@Override
	public void commitTransaction() {
		if (realm.isClosed()) realm = Realm.getDefaultInstance();
		// Commits only when a transaction is open, so a call without one does nothing.
		if (realm.isInTransaction()) realm.commitTransaction();
	}
}
