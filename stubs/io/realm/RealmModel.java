package io.realm;

/**
 * Stand-in for Realm Java's io.realm.RealmModel (Realm's AAR holds only native code the JVM cannot
 * load): the marker of a class whose objects the in-memory {@link Realm} stores.
 */
public interface RealmModel {
}
