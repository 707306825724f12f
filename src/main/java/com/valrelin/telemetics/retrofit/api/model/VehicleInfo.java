/*
 * Vehicle details as exchanged with the API; every field, registrationDate included, is a plain
 * string, so DateAdapter never applies to it.
 */
package com.valrelin.telemetics.retrofit.api.model;

import com.google.gson.annotations.SerializedName;

public class VehicleInfo {

    @SerializedName("plate")
    public String plate;
    @SerializedName("vin")
    public String vin;
    @SerializedName("brand")
    public String brand;
    @SerializedName("model")
    public String model;
    @SerializedName("color")
    public String color;
    @SerializedName("engineType")
    public String engineType;
    @SerializedName("registrationDate")
    public String registrationDate;
}
