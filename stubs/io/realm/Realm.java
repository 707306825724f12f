// Stand-in for Realm Java 1.x's io.realm.Realm (Realm needs native code a JVM cannot load): an in-memory store.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * It keeps the objects in memory: one store per configuration name, shared by every
 * instance of that name, and one reference-counted instance per name, as Realm hands out one per
 * thread. Stored objects are the managed objects: a query returns them, not copies.
 */
public class Realm implements Closeable {

	private static RealmConfiguration defaultConfiguration;
	private static final Map<String, Map<Class<?>, List<RealmModel>>> stores = new HashMap<>();
	private static final Map<String, Realm> instances = new HashMap<>();

	private final String name;
	private final Map<Class<?>, List<RealmModel>> tables;
	private int references;
	private boolean inTransaction;

	private Realm(String name) {
		this.name = name;
		if (!stores.containsKey(name)) stores.put(name, new HashMap<Class<?>, List<RealmModel>>());
		tables = stores.get(name);
	}

	public static void setDefaultConfiguration(RealmConfiguration configuration) {
		if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
		defaultConfiguration = configuration;
	}

	public static Realm getDefaultInstance() {
		if (defaultConfiguration == null) throw new NullPointerException("No default RealmConfiguration was found. Call setDefaultConfiguration() first");
		Realm realm = instances.get(defaultConfiguration.name);
		if (realm == null) {
			realm = new Realm(defaultConfiguration.name);
			instances.put(realm.name, realm);
		}
		realm.references++;
		return realm;
	}

	/** Drops every object stored under the configuration's name. */
	public static boolean deleteRealm(RealmConfiguration configuration) {
		Map<Class<?>, List<RealmModel>> tables = stores.get(configuration.name);
		if (tables != null) tables.clear();
		return true;
	}

	public boolean isInTransaction() {
		return inTransaction;
	}

	public void beginTransaction() {
		checkIfValid();
		if (inTransaction) throw new IllegalStateException("The Realm is already in a write transaction");
		inTransaction = true;
	}

	public void commitTransaction() {
		checkIfValid();
		if (!inTransaction) throw new IllegalStateException("Not in a write transaction");
		inTransaction = false;
	}

	public boolean isClosed() {
		return references == 0;
	}

	@Override
	public void close() {
		if (references == 0) return;
		references--;
		if (references == 0) {
			inTransaction = false;
			instances.remove(name);
		}
	}

	public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
		checkIfValid();
		return new RealmQuery<>(this, table(clazz));
	}

	/**
	 * The object's class must have a @PrimaryKey field (objects it refers to need none: they are
	 * stored as references). An object already stored is left as it is; any other replaces the
	 * stored object with the same key, or is added.
	 */
	public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
		checkInTransaction();
		if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
		Field key = primaryKey(object.getClass());
		if (key == null) throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
		List<RealmModel> table = table(object.getClass());
		if (contains(table, object)) return object;
		Object value = RealmQuery.read(key, object);
		for (int i = 0; i < table.size(); i++) {
			Object stored = RealmQuery.read(key, table.get(i));
			if (value == null ? stored == null : value.equals(stored)) {
				table.set(i, object);
				return object;
			}
		}
		table.add(object);
		return object;
	}

	public void delete(Class<? extends RealmModel> clazz) {
		checkInTransaction();
		table(clazz).clear();
	}

	void remove(RealmModel object) {
		checkInTransaction();
		List<RealmModel> table = table(object.getClass());
		for (int i = 0; i < table.size(); i++) {
			if (table.get(i) == object) {
				table.remove(i);
				return;
			}
		}
	}

	private List<RealmModel> table(Class<?> clazz) {
		List<RealmModel> table = tables.get(clazz);
		if (table == null) {
			table = new ArrayList<>();
			tables.put(clazz, table);
		}
		return table;
	}

	private static boolean contains(List<RealmModel> table, Object object) {
		for (RealmModel stored : table) {
			if (stored == object) return true;
		}
		return false;
	}

	private static Field primaryKey(Class<?> clazz) {
		for (Field field : clazz.getDeclaredFields()) {
			if (field.isAnnotationPresent(PrimaryKey.class)) return field;
		}
		return null;
	}

	private void checkIfValid() {
		if (isClosed()) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
	}

	private void checkInTransaction() {
		checkIfValid();
		if (!inTransaction) throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
	}
}
