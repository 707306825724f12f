package com.valrelin.telemetics.retrofit.core.entities.status;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.ak;

/**
 * The type Status entity / RealmObject.
 *
 * @description - status bean holding the status of an API response.
 *
 * e.g. {'status': ...}
 */
public class StatusEntity extends RealmObject implements ak {

    /**
     * Status field annotated for JSON serialization and persistance.
     */
    @SerializedName("status")
    private String status;


    /**
     * Gets the status.
     */
    @Override
    public String a() {
        // Returns null until a(String) has been called; nothing else in this class assigns status.
        return status;
    }

    /**
     * Sets the status.
     */
    @Override
    public void a(String status) {
        this.status = status;
    }
}
