/*
 * Declares how session settings are read, saved whole, or updated by token or flag alone.
 */
package com.valrelin.telemetics.retrofit.session;

import com.valrelin.telemetics.retrofit.core.entities.SettingsEntity;

public interface SessionStore {
    SettingsEntity getSession();
    void saveSession(SettingsEntity token);
    void saveToken(String token);
    void saveFlag(boolean flag);
}
