/*
 * Wraps a settings response as a status string plus a NotificationSettingsEntity under dataObject,
 * both read from JSON by Gson into a Realm object. getDataObject reads through c(), a(...) sets
 * either field by argument type, and b() returns the status.
 */
package com.valrelin.telemetics.retrofit.core.entities.settings;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.t;

public class SettingsResponseEntity extends RealmObject implements t {

    @SerializedName("status")
    private String status;
    @SerializedName("dataObject")
    private NotificationSettingsEntity dataObject;

    public NotificationSettingsEntity getDataObject() {
        return c();
    }

    @Override
    public void a(NotificationSettingsEntity dataObject) {
        this.dataObject = dataObject;
    }

    @Override
    public void a(String status) {
        this.status = status;
    }

    @Override
    public String b() {
        return status;
    }

    @Override
    public NotificationSettingsEntity c() {
        return dataObject;
    }
}
