/*
 * Declares a Realm module through the annotation, which lists no classes explicitly.
 */
package com.valrelin.telemetics.retrofit.diagnostic.entities;

import io.realm.annotations.RealmModule;

@RealmModule
public class DiagnosticRealmModule {
}
