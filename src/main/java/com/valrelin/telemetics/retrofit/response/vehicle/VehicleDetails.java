/*
 * Read-only vehicle data parsed from JSON: Gson fills the private fields by their keys, and the
 * getters return them unchanged. There are no setters, so the values come only from
 * deserialization.
 */
package com.valrelin.telemetics.retrofit.response.vehicle;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class VehicleDetails {

    /**
     * amId is an int, so a missing key leaves it at 0.
     */
    @SerializedName("amId")
    private int amId;

    @SerializedName("plate")
    private String plate;

    @SerializedName("vin")
    private String vin;

    @SerializedName("brand")
    private String brand;

    @SerializedName("model")
    private String model;

    @SerializedName("color")
    private String color;

    /**
     * Parsed with the Gson date format in use.
     */
    @SerializedName("registrationDate")
    private Date registrationDate;

    @SerializedName("engineType")
    private String engineType;

    public int getAmId() {
        return amId;
    }

    public String getBrand() {
        return brand;
    }

    public String getColor() {
        return color;
    }

    public String getEngineType() {
        return engineType;
    }

    public String getModel() {
        return model;
    }

    public String getPlate() {
        return plate;
    }

    public Date getRegistrationDate() {
        return registrationDate;
    }

    public String getVin() {
        return vin;
    }

}
