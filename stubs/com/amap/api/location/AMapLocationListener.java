// Stand-in for the AMap location SDK (com.amap.api.location; the served SDK needs the device's positioning,
// which these machines lack): the listener that receives a position fix.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
