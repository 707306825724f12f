/*
 * Vehicle description sent nested inside a registration request. Each setter returns this, so a
 * caller can build the object in one chained expression; Gson reads the private fields.
 */
package com.valrelin.telemetics.retrofit.request.vehicleregistration;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class VehicleInfo {
    /**
     * Plain strings with no checks; any value, including null, is stored as given.
     */
    @SerializedName("plate")
    private String plate;

    @SerializedName("brand")
    private String brand;

    @SerializedName("model")
    private String model;

    @SerializedName("color")
    private String color;

    @SerializedName("engineType")
    private String engineType;

    /**
     * The JSON form of this Date depends on the Gson date format in use.
     */
    @SerializedName("registrationDate")
    private Date registrationDate;

    public VehicleInfo setBrand(String brand) {
        this.brand = brand;
        return this;
    }

    public VehicleInfo setRegistrationDate(Date registrationDate) {
        this.registrationDate = registrationDate;
        return this;
    }

    public VehicleInfo setColor(String color) {
        this.color = color;
        return this;
    }

    public VehicleInfo setEngineType(String engineType) {
        this.engineType = engineType;
        return this;
    }

    public VehicleInfo setModel(String model) {
        this.model = model;
        return this;
    }

    public VehicleInfo setPlate(String plate) {
        this.plate = plate;
        return this;
    }
}
