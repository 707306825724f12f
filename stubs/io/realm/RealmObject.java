// Stand-in for Realm Java's io.realm.RealmObject (Realm needs native code a JVM cannot load): the entities' base class, with no members, so Gson and Parceler see only the entity's own fields.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
