package com.valrelin.telemetics.retrofit.findmycar.response;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class LocationPoint {

    /**
     * Coordinates are primitives: when the response omits them they stay 0.0, not null. A missing
     * timestamp stays null.
     */
    @SerializedName("longitude")
    private double longitude;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("timestamp")
    private Date timestamp;


    /**
     * Get the latitude value
     * @return latitude value
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * Get the longitude value
     * @return longitude value
     */
    public double getLongitude() {
        return longitude;
    }

    public Date getTimestamp() {
        return timestamp;
    }
}
