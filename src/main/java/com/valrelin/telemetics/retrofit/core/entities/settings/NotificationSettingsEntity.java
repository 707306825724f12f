/*
 * Stores the four notification toggles found under dataObject of a settings response, as a Realm
 * object whose primary key is a version number. Public getters and setters forward to the
 * short-named overrides e, f, g and h, where each name serves as both getter and setter, while
 * b(int) and i() write and read the version. The toggles are boxed Booleans, so each can be true,
 * false or null.
 */
package com.valrelin.telemetics.retrofit.core.entities.settings;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.r;
import io.realm.annotations.PrimaryKey;

public class NotificationSettingsEntity extends RealmObject implements r {

    @SerializedName("ecallNotificationEnabled")
    private Boolean ecallNotificationEnabled;
    @SerializedName("bcallNotificationEnabled")
    private Boolean bcallNotificationEnabled;
    @SerializedName("dtcNotificationEnabled")
    private Boolean dtcNotificationEnabled;
    @SerializedName("maintenanceNotificationEnabled")
    private Boolean maintenanceNotificationEnabled;
    /**
     * Version is not mapped from JSON and is the primary key, so every stored settings object
     * shares key 1 unless setVersion changes it.
     */
    @PrimaryKey
    private int version = 1;

    public Boolean getEcallNotificationEnabled() {
        return e();
    }

    @Override
    public int i() {
        return version;
    }

    public void setVersion(int version) {
        b(version);
    }

    public void setEcallNotificationEnabled(Boolean ecallNotificationEnabled) {
        e(ecallNotificationEnabled);
    }

    public NotificationSettingsEntity() {
        // Repeats the field default of 1; Gson uses this no-argument constructor, so parsed
        // objects also start with version 1.
        this.version = 1;
    }

    public Boolean getBcallNotificationEnabled() {
        return f();
    }

    @Override
    public void b(int version) {
        this.version = version;
    }

    public void setBcallNotificationEnabled(Boolean bcallNotificationEnabled) {
        f(bcallNotificationEnabled);
    }

    public Boolean getDtcNotificationEnabled() {
        return g();
    }

    public void setDtcNotificationEnabled(Boolean dtcNotificationEnabled) {
        g(dtcNotificationEnabled);
    }

    public Boolean getMaintenanceNotificationEnabled() {
        return h();
    }

    public void setMaintenanceNotificationEnabled(Boolean maintenanceNotificationEnabled) {
        h(maintenanceNotificationEnabled);
    }

    @Override
    public Boolean e() {
        return ecallNotificationEnabled;
    }

    @Override
    public void e(Boolean ecallNotificationEnabled) {
        this.ecallNotificationEnabled = ecallNotificationEnabled;
    }

    @Override
    public Boolean f() {
        return bcallNotificationEnabled;
    }

    @Override
    public void f(Boolean bcallNotificationEnabled) {
        this.bcallNotificationEnabled = bcallNotificationEnabled;
    }

    @Override
    public Boolean g() {
        return dtcNotificationEnabled;
    }

    @Override
    public void g(Boolean dtcNotificationEnabled) {
        this.dtcNotificationEnabled = dtcNotificationEnabled;
    }

    @Override
    public Boolean h() {
        return maintenanceNotificationEnabled;
    }

    @Override
    public void h(Boolean maintenanceNotificationEnabled) {
        this.maintenanceNotificationEnabled = maintenanceNotificationEnabled;
    }
}
