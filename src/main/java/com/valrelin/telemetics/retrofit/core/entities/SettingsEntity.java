/*
 * Stores one settings record holding a label and an enabled flag under an integer key that starts
 * at 1. The public getters and setters forward to the short-named overrides, which are the only
 * methods that read or write the fields.
 */
package com.valrelin.telemetics.retrofit.core.entities;

import io.realm.RealmObject;
import io.realm.v;
import io.realm.annotations.PrimaryKey;

public class SettingsEntity extends RealmObject implements v {
    @PrimaryKey
    private int level = 1;

    public SettingsEntity() {
    }

    public String getLabel() {
        return d();
    }

    @Override
    public void a(int level) {
        this.level = level;
    }

    public void setLabel(String label) {
        b(label);
    }

    public void setEnabled(boolean enabled) {
        b(enabled);
    }

    private String label;
    private boolean enabled;

    @Override
    public void b(String label) {
        this.label = label;
    }

    @Override
    public void b(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return e();
    }

    @Override
    public int c() {
        return level;
    }

    @Override
    public String d() {
        return label;
    }

    @Override
    public boolean e() {
        return enabled;
    }
}
