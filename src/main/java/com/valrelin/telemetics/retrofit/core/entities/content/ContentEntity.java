package com.valrelin.telemetics.retrofit.core.entities.content;

import io.realm.RealmObject;

/**
 * Locally stored content, cleared when the language changes.
 */
public class ContentEntity extends RealmObject {
}
