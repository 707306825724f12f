// Stand-in for Realm Java's io.realm.RealmModel (Realm needs native code a JVM cannot load): marks a class whose objects the in-memory Realm stores.
package io.realm;

public interface RealmModel {
}
