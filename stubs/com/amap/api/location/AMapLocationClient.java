// Stand-in for the AMap location SDK (com.amap.api.location; the served SDK needs the device's positioning,
// which these machines lack). The position is fixed by the system properties "amap.location.latitude" and
// "amap.location.longitude"; without them the fix carries error code 1 (no position). Each start delivers one
// fix on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    public static final String LATITUDE = "amap.location.latitude";
    public static final String LONGITUDE = "amap.location.longitude";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocation lastLocation;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public boolean isStarted() {
        return started;
    }

    public void startLocation() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                String latitude = System.getProperty(LATITUDE);
                String longitude = System.getProperty(LONGITUDE);
                AMapLocation location = latitude == null || longitude == null
                        ? new AMapLocation(0, 0, 1)
                        : new AMapLocation(Double.parseDouble(latitude), Double.parseDouble(longitude), 0);
                if (location.getErrorCode() == 0) {
                    lastLocation = location;
                }
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    public Location getLastKnownLocation() {
        return lastLocation;
    }
}
