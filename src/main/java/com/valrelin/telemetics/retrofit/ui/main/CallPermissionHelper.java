/*
 * Gates emergency and breakdown calls from MainActivity behind the CALL_PHONE and
 * ACCESS_FINE_LOCATION permissions. When both permissions are held, callWithPermission goes
 * straight to MainActivity.confirmCall. Otherwise it parks the request in the static pendingCall
 * and asks the system using request code 1. MainActivity forwards onRequestPermissionsResult to
 * handlePermissionResult, which replays the parked call through grant() only when every requested
 * permission was granted, and then discards it. Only one request is parked at a time, so a newer
 * request replaces an older one.
 */
package com.valrelin.telemetics.retrofit.ui.main;

import android.Manifest;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.GrantableRequest;

import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

final class CallPermissionHelper {

    private static final String[] callPermissions = { Manifest.permission.CALL_PHONE,
                                                        Manifest.permission.ACCESS_FINE_LOCATION };
    /**
     * Static, so it is shared across activity instances; it is cleared in handlePermissionResult
     * once a result with code 1 is accepted.
     */
    private static GrantableRequest pendingCall;

    static void handlePermissionResult(MainActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Below API 23 the result only counts if the permissions are actually held.
                if (PermissionUtils.getTargetSdkVersion(activity) >= Build.VERSION_CODES.M ||
                        PermissionUtils.hasSelfPermissions(activity, callPermissions)) {
                    // Example: grantResults {GRANTED, DENIED} fails verifyPermissions, so no call
                    // is made, but pendingCall is still cleared below.
                    if (PermissionUtils.verifyPermissions(grantResults) && pendingCall != null) {
                        pendingCall.grant();
                    }
                    pendingCall = null;
                }
                break;
        }
    }

    static void callWithPermission(MainActivity activity, String phoneNumber, String action) {
        if (PermissionUtils.hasSelfPermissions(activity, callPermissions)) {
            activity.confirmCall(phoneNumber, action);
        } else {
            pendingCall = new PendingCall(activity, phoneNumber, action);
            ActivityCompat.requestPermissions(activity, callPermissions, 1);
        }
    }

    private static final class PendingCall implements GrantableRequest {

        /**
         * Weak so the static pendingCall does not keep a finished activity alive; if the activity
         * is gone, grant() does nothing.
         */
        private final WeakReference<MainActivity> activityRef;
        private final String phoneNumber;
        private final String action;

        private PendingCall(MainActivity activity, String phoneNumber, String action) {
            activityRef = new WeakReference<>(activity);
            this.phoneNumber = phoneNumber;
            this.action = action;
        }

        @Override
        public void grant() {
            MainActivity activity = activityRef.get();
            if (activity != null) {
                activity.confirmCall(phoneNumber, action);
            }
        }
    }
}
