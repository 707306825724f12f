package com.valrelin.telemetics.retrofit.core.entities;

import com.d.a.a.c_2;

import io.realm.RealmObject;

import org.parceler.Parcel;

/**
 * Stored through Realm and passed between Android components by DataObjectEntity$$Parcelable,
 * which writes voucherId, obuImei, then vehicleId; any new field must be added there too.
 */
@Parcel
public class DataObjectEntity extends RealmObject {

    @c_2(a = "obuImei")
    private String obuImei;

    @c_2(a = "vehicleId")
    private int vehicleId;

    @c_2(a = "voucherId")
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
