package com.valrelin.telemetics.retrofit.core.entities.settings;

import com.d.a.a.c_2;

import io.realm.RealmObject;
import io.realm.t;

/**
 * Response envelope holding a status string and a NotificationSettingsEntity in dataObject.
 * getDataObject returns null when none was assigned.
 */
public class SettingsResponseEntity extends RealmObject implements t {

    @c_2(a = "status")
    private String status;
    @c_2(a = "dataObject")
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
