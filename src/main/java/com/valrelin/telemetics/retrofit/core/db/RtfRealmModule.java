/*
 * Empty Realm module declaration that a Realm configuration can reference to pick its model
 * classes.
 */
package com.valrelin.telemetics.retrofit.core.db;

import io.realm.annotations.RealmModule;

@RealmModule()
public class RtfRealmModule {
}
