package com.valrelin.telemetics.retrofit.findmycar.response;

import com.d.a.a.c_2;

import java.util.Date;

public class LocationPoint {

    /**
     * Coordinates are primitives: when the response omits them they stay 0.0, not null. A missing
     * timestamp stays null.
     */
    @c_2(a = "longitude")
    private double longitude;

    @c_2(a = "latitude")
    private double latitude;

    @c_2(a = "timestamp")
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
