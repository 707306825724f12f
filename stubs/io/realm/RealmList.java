package io.realm;

import java.util.ArrayList;

/**
 * Stand-in for Realm Java's io.realm.RealmList: the list field of an entity. Gson and Parceler
 * build it through the public no-argument constructor.
 */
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
