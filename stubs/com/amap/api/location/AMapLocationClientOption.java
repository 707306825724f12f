// Stand-in for the AMap location SDK (com.amap.api.location; the served SDK needs the device's positioning,
// which these machines lack): the client's settings; the stand-in delivers one fix per start whatever they are.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public void setOnceLocation(boolean onceLocation) {
    }

    public void setGpsFirst(boolean gpsFirst) {
    }

    public void setMockEnable(boolean mockEnable) {
    }

    public void setLocationMode(AMapLocationMode locationMode) {
    }
}
