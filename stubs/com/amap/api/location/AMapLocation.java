// Stand-in for the AMap location SDK (com.amap.api.location; the served SDK needs the device's positioning,
// which these machines lack): a position fix with an error code, 0 when the position is valid.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private final int errorCode;

    public AMapLocation(double latitude, double longitude, int errorCode) {
        super("amap");
        setLatitude(latitude);
        setLongitude(longitude);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String toStr() {
        return "latitude=" + getLatitude() + " longitude=" + getLongitude() + " errorCode=" + errorCode;
    }
}
