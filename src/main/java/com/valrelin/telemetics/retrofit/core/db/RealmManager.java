package com.valrelin.telemetics.retrofit.core.db;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.bc;

public class RealmManager implements RealmDao {

	private static RealmManager instance = null;

	private static RealmConfiguration configuration = null;

	private Realm realm;

	public static void setConfiguration(RealmConfiguration configuration) {
		RealmManager.configuration = configuration;
		Realm.b(configuration);
	}

	public static RealmManager getInstance() {
		if (instance == null) instance = new RealmManager();

		return instance;
	}

	public RealmManager() {
		try {
			realm = Realm.l();
		}catch (Exception e) {
			e.printStackTrace();
			if (e instanceof IllegalArgumentException && configuration != null) {
				Realm.d(configuration);
				realm = Realm.l();
			}else
				throw e;
		}
	}

	@Override
	public <E extends RealmObject> E findFirstByQuery(bc<E> objectRealmQuery, String field) {
		return objectRealmQuery.b().a(field, true).b();
	}

	@Override
	public <E extends RealmObject> E findFirst(Class<E> realmClass) {
		realm.c();
		E result = realm.b(realmClass).b();
		realm.d();
		return result;
	}

	public <E extends RealmObject> E findFirstByField(Class<E> realmClass, String field, String value) {
		realm.c();
		E result = realm.b(realmClass).a(field, value).b();
		realm.d();
		return result;
	}

	@Override
	public void beginTransaction() {
		if (realm.k()) realm = Realm.l();
		if (!realm.a())
			realm.c();
	}

	@Override
	public <E extends RealmObject> void save(E objectRealm) {
		if (realm.k()) realm = Realm.l();
		if (!realm.a()) realm.c();

		realm.b(objectRealm);
		realm.d();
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
		realm.b(realmClass).a().b();
		commitTransaction();
	}

	public <E extends RealmObject> RealmResults<E> findAll(Class<E> realmClass) {
		realm.c();
		RealmResults<E> results = realm.b(realmClass).a();
		realm.d();
		return results;
	}

	@Override
	public void commitTransaction() {
		if (realm.k()) realm = Realm.l();
		if (realm.a()) realm.d();
	}
}
