package io.realm;

/**
 * Stand-in for Realm Java's io.realm.RealmObject: the base class of the app's entities. It has no
 * members and no fields, so Gson and Parceler see only the entity's own fields.
 */
public abstract class RealmObject implements RealmModel {
}
