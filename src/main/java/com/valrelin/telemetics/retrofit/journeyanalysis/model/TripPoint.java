/*
 * One latitude and longitude pair read from JSON by Gson. Both are doubles that stay 0.0 when
 * their key is missing, and there are no setters.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TripPoint implements Serializable {
    @SerializedName(value = "latitude")
    private double latitude;
    @SerializedName(value = "longitude")
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
