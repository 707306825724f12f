/*
 * Holds the detail text of an error, mapped from JSON by Gson and storable by Realm.
 */
package com.valrelin.telemetics.retrofit.core.entities;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import org.parceler.Parcel;

@Parcel
public class ErrorObjectEntity extends RealmObject {

    @SerializedName("detail")
    private String detail;

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
