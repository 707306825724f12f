/*
 * Runs the camera and gallery actions of SettingMainActivity only after a runtime permission
 * check. Each open method runs its action at once if the permissions are held, and otherwise
 * requests them under code 2 for the camera or 3 for the gallery. The activity passes the answer
 * to onRequestPermissionsResult, which runs the matching action only when it was granted. A denial
 * does nothing more.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SettingMainPermissions {

    /**
     * Both lists hold the same single permission, so granting one request also covers the other
     * action.
     */
    private static final String[] cameraPermissions = {"android.permission.READ_EXTERNAL_STORAGE"};
    private static final String[] galleryPermissions = {"android.permission.READ_EXTERNAL_STORAGE"};

    static void openCameraWithPermissionCheck(SettingMainActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, cameraPermissions)) {
            target.openCamera();
        } else {
            ActivityCompat.requestPermissions(target, cameraPermissions, 2);
        }
    }

    static void onRequestPermissionsResult(SettingMainActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 2:
                // below API 23 the grant results alone are not trusted
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, cameraPermissions) || !PermissionUtils.verifyPermissions(grantResults)) {
                    break;
                }
                target.openCamera();
                break;
            case 3:
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, galleryPermissions) || !PermissionUtils.verifyPermissions(grantResults)) {
                    break;
                }
                target.openGallery();
                break;
            // Request codes other than 2 and 3 are ignored.
            default:
                break;
        }
    }

    static void openGalleryWithPermissionCheck(SettingMainActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, galleryPermissions)) {
            target.openGallery();
        } else {
            ActivityCompat.requestPermissions(target, galleryPermissions, 3);
        }
    }
}
