// Stand-in for the AMap location SDK (com.amap.api.location, not served; a device): the listener
// that receives a position fix.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
