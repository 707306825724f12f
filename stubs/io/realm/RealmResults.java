// Stand-in for Realm Java's io.realm.RealmResults (Realm needs native code a JVM cannot load): the objects a query found, as a list that can delete them from the Realm.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends ArrayList<E> {

	private final Realm realm;

	RealmResults(Realm realm, List<E> objects) {
		super(objects);
		this.realm = realm;
	}

	public boolean deleteAllFromRealm() {
		if (isEmpty()) return false;
		for (E object : this) realm.remove(object);
		clear();
		return true;
	}
}
