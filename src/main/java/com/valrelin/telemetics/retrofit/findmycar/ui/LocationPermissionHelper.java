/*
 * Checks and requests fine location permission for the car-finder screen and routes the system's
 * answer back to it. requestLocationPermission calls onLocationPermissionGranted at once when the
 * permission is held, and otherwise requests it with code 3. handlePermissionResult, fed from
 * onRequestPermissionsResult, calls it again for code 3 when verifyPermissions accepts the
 * results. Codes 0 to 2 grant their pending request slot instead.
 */
package com.valrelin.telemetics.retrofit.findmycar.ui;

import android.Manifest;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

final class LocationPermissionHelper {

    private static permissions.dispatcher.GrantableRequest pendingRequest0, pendingRequest1, pendingRequest2;

    static void requestLocationPermission(FindMyCarActivity activity) {

        if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(activity, locationPermissions)) {

            activity.onLocationPermissionGranted();

        } else {
                // Request code 3 must match the case in handlePermissionResult that calls back
                // into the activity.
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

    static void handlePermissionResult(FindMyCarActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 0:
                // With a target SDK of M or later the results are always checked; with an older
                // target they are checked only if the permission is currently held.
                if (permissions.dispatcher.PermissionUtils.getTargetSdkVersion(activity) >= Build.VERSION_CODES.M || permissions.dispatcher.PermissionUtils.hasSelfPermissions(activity, permissionsRequest0)) {
                    if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults) && pendingRequest0 != null) {
                        pendingRequest0.grant();
                    }

                    // The slot is cleared whether or not it was granted, so a stored request can
                    // be granted at most once.
                    pendingRequest0 = null;
                }
                break;
            case 1:
                if (permissions.dispatcher.PermissionUtils.getTargetSdkVersion(activity) >= Build.VERSION_CODES.M || permissions.dispatcher.PermissionUtils.hasSelfPermissions(activity, permissionsRequest1)) {
                    if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults) && pendingRequest1 != null) {
                        pendingRequest1.grant();
                    }

                    pendingRequest1 = null;
                }
                break;
            case 2:
                if (permissions.dispatcher.PermissionUtils.getTargetSdkVersion(activity) >= Build.VERSION_CODES.M || permissions.dispatcher.PermissionUtils.hasSelfPermissions(activity, permissionsRequest2)) {
                    if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults) && pendingRequest2 != null) {
                        pendingRequest2.grant();
                    }

                    pendingRequest2 = null;
                }
                break;
            case 3:
                if (permissions.dispatcher.PermissionUtils.getTargetSdkVersion(activity) >= Build.VERSION_CODES.M || permissions.dispatcher.PermissionUtils.hasSelfPermissions(activity, locationPermissions)) {
                    // A denial does nothing, so the screen stays as it was with no message.
                    if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
                        activity.onLocationPermissionGranted();
                    }
                }
        }
    }
}
