/*
 * Stand-in for AMap's search SDK class com.amap.api.services.core.LatLonPoint (the served search SDK's route search
 * asks AMap's web service, which these machines cannot reach): a latitude/longitude pair.
 */
package com.amap.api.services.core;

public class LatLonPoint {

    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
