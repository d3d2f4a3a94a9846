/*
 * Requests WRITE_EXTERNAL_STORAGE for SplashActivity and turns the answer into one of its two
 * callbacks. Request code 12 links requestStoragePermission to onPermissionResult, so it must
 * match in both places.
 */
package com.elbelia.fjb.features.splash;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class StoragePermissions {
    private static final String[] STORAGE_PERMISSIONS = {
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    static void onPermissionResult(SplashActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 12:
                // The detector starts only when verifyPermissions accepts the grant results;
                // otherwise the denial is recorded. Other request codes fall through untouched.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.enableScreenshotDetector();
                } else {
                    activity.onStoragePermissionDenied();
                }
                break;
            default:
                break;
        }
    }

    static void requestStoragePermission(SplashActivity activity) {
        // A permission that is already held skips the system prompt and goes straight to
        // enableScreenshotDetector.
        if (PermissionUtils.hasSelfPermissions(activity, STORAGE_PERMISSIONS)) {
            activity.enableScreenshotDetector();
        } else {
            ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, 12);
        }
    }
}
