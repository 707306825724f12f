/*
 * Keeps session state as SettingsEntity records in a RealmDao, with the token in the label and the
 * flag in enabled, reading from the first stored record. saveToken and saveFlag each build a new
 * entity and copy the other value from that first record, so updating one value keeps the other.
 */
package com.valrelin.telemetics.retrofit.session.impl;

import com.valrelin.telemetics.retrofit.core.db.RealmDao;
import com.valrelin.telemetics.retrofit.core.entities.SettingsEntity;
import com.valrelin.telemetics.retrofit.session.SessionStore;

public class DatabaseSessionStore implements SessionStore {

    private RealmDao store;

    public DatabaseSessionStore(RealmDao store) {
        this.store = store;
    }

    @Override
    public SettingsEntity getSession() {
        return store.findFirst(SettingsEntity.class);
    }

    @Override
    public void saveSession(SettingsEntity token) {
        // A null entity is ignored without error.
        if (token != null) {
            store.save(token);
        }
    }

    @Override
    public void saveToken(String accessToken) {
        SettingsEntity settings = new SettingsEntity();
        settings.setLabel(accessToken);

        // With no stored record, hasFlag is false, so enabled becomes false.
        if (hasFlag()) {
            settings.setEnabled(true);
        } else {
            settings.setEnabled(false);
        }

        saveSession(settings);
    }

    @Override
    public void saveFlag(boolean flag) {
        SettingsEntity current = store.findFirst(SettingsEntity.class);
        // With no stored record, the token saved alongside the flag is null.
        String token = current != null ? current.getLabel() : null;
        SettingsEntity settings = new SettingsEntity();
        settings.setLabel(token);
        settings.setEnabled(flag);

        saveSession(settings);
    }

    public boolean hasFlag(){
        SettingsEntity current = store.findFirst(SettingsEntity.class);
        boolean flag = current != null && current.isEnabled();
        return flag;
    }
}
