// Stand-in for Realm Java's io.realm.RealmList (Realm needs native code a JVM cannot load): an entity's list field, which Gson and Parceler build through the no-argument constructor.
package io.realm;

import java.util.ArrayList;

public class RealmList<E extends RealmModel> extends ArrayList<E> {

	public RealmList() {
	}

	/** Throws IndexOutOfBoundsException when the list is empty. */
	public E first() {
		return get(0);
	}

	/** A query over the objects of this list. */
	public RealmQuery<E> where() {
		return new RealmQuery<>(null, this);
	}
}
