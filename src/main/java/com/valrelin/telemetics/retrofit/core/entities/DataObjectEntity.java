/*
 * Holds the voucher id, OBU IMEI and vehicle id for a record. Gson fills it from JSON, Realm can
 * store it, and Parceler can wrap it for Android parcels.
 */
package com.valrelin.telemetics.retrofit.core.entities;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import org.parceler.Parcel;

@Parcel
public class DataObjectEntity extends RealmObject {

    /**
     * The JSON keys equal the field names. A key missing from the JSON leaves its field at the
     * default, which is null for strings and 0 for vehicleId.
     */
    @SerializedName("obuImei")
    private String obuImei;

    @SerializedName("vehicleId")
    private int vehicleId;

    @SerializedName("voucherId")
    private String voucherId;

    public String getObuImei() {
        return obuImei;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public String getVoucherId() {
        return voucherId;
    }

    public void setObuImei(String obuImei) {
        this.obuImei = obuImei;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }
}
