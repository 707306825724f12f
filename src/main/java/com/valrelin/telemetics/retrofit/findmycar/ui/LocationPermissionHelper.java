package com.valrelin.telemetics.retrofit.findmycar.ui;

import android.Manifest;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

/**
 * Requests location permission for FindMyCarActivity and handles the result.
 */
final class LocationPermissionHelper {

    /**
     * Requests waiting on codes 0–2. Each is run only when its grant succeeds and is cleared after
     * its result arrives.
     */
    private static c.a.a_2 pendingRequest0, pendingRequest1, pendingRequest2;

    static void requestLocationPermission(FindMyCarActivity activity) {

        if (c.a.b_2.a(activity, locationPermissions)) {

            activity.onLocationPermissionGranted();

        } else {
                // Code 3 must match the case in handlePermissionResult() that resumes the
                // activity.
                ActivityCompat.requestPermissions(activity, locationPermissions, 3);
        }
    }

    private final static String[] permissionsRequest0 = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    private final static String[] permissionsRequest1 = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    private final static String[] permissionsRequest2 = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    private static final String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Request codes other than 0–3 are ignored. For code 3 the activity resumes only when the
     * grant succeeds.
     */
    static void handlePermissionResult(FindMyCarActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 0:
                if (c.a.b_2.a(activity) >= Build.VERSION_CODES.M || c.a.b_2.a(activity, permissionsRequest0)) {
                    if (c.a.b_2.a(grantResults) && pendingRequest0 != null) {
                        pendingRequest0.a();
                    }

                    pendingRequest0 = null;
                }
                break;
            case 1:
                if (c.a.b_2.a(activity) >= Build.VERSION_CODES.M || c.a.b_2.a(activity, permissionsRequest1)) {
                    if (c.a.b_2.a(grantResults) && pendingRequest1 != null) {
                        pendingRequest1.a();
                    }

                    pendingRequest1 = null;
                }
                break;
            case 2:
                if (c.a.b_2.a(activity) >= Build.VERSION_CODES.M || c.a.b_2.a(activity, permissionsRequest2)) {
                    if (c.a.b_2.a(grantResults) && pendingRequest2 != null) {
                        pendingRequest2.a();
                    }

                    pendingRequest2 = null;
                }
                break;
            case 3:
                if (c.a.b_2.a(activity) >= Build.VERSION_CODES.M || c.a.b_2.a(activity, locationPermissions)) {
                    if (c.a.b_2.a(grantResults)) {
                        activity.onLocationPermissionGranted();
                    }
                }
        }
    }
}
