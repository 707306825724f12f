// Stand-in for Realm Java's io.realm.RealmQuery (Realm needs native code a JVM cannot load): filters the stored objects of one class, or of one RealmList, by the value of a field.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmModel> {

	private final Realm realm;
	private final List<E> matches;

	@SuppressWarnings("unchecked")
	RealmQuery(Realm realm, List<? extends RealmModel> source) {
		this.realm = realm;
		this.matches = new ArrayList<>((List<E>) source);
	}

	public RealmQuery<E> equalTo(String fieldName, String value) {
		return filter(fieldName, value);
	}

	public RealmQuery<E> equalTo(String fieldName, Integer value) {
		return filter(fieldName, value);
	}

	public RealmQuery<E> equalTo(String fieldName, Boolean value) {
		return filter(fieldName, value);
	}

	/** The first match, or null when nothing matches. */
	public E findFirst() {
		return matches.isEmpty() ? null : matches.get(0);
	}

	public RealmResults<E> findAll() {
		return new RealmResults<>(realm, matches);
	}

	private RealmQuery<E> filter(String fieldName, Object value) {
		for (int i = matches.size() - 1; i >= 0; i--) {
			E object = matches.get(i);
			Object stored = read(field(object.getClass(), fieldName), object);
			if (value == null ? stored != null : !value.equals(stored)) matches.remove(i);
		}
		return this;
	}

	private static Field field(Class<?> clazz, String fieldName) {
		for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
			try {
				return c.getDeclaredField(fieldName);
			} catch (NoSuchFieldException e) {
				// looked up in the superclass next
			}
		}
		throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' does not exist in class " + clazz.getSimpleName() + ".");
	}

	static Object read(Field field, Object object) {
		try {
			field.setAccessible(true);
			return field.get(object);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
