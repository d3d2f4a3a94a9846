/*
 * Decides, for the multiple image selection fragment, whether camera or storage access is already
 * granted, needs a rationale dialog first, or must be requested from the system. It also routes
 * the system's answer back to the fragment. When a permission is already held, each request method
 * acts at once, by opening the camera or loading the images. Otherwise the fragment asks with one
 * of two request codes, and handlePermissionResult later matches that code to resume the action or
 * to record a denial. The camera rationale path gives the fragment a callback that sends the
 * request once the user confirms.
 */
package com.elbelia.fjb.features.imageselect.multiple;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

final class FragmentPermissionHelper {

    /**
     * Request codes passed to requestPermissions and matched again in handlePermissionResult; any
     * other code falls through to the default branch and is ignored.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 8;
    private static final int REQUEST_STORAGE_PERMISSION = 9;

    private static final String[] CAMERA_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA
    };

    private static final String[] STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    static void requestCameraPermission(MultipleImageSelectFragment fragment) {
        FragmentActivity activity = fragment.requireActivity();

        if (PermissionUtils.hasSelfPermissions(activity, CAMERA_PERMISSIONS)) {
            fragment.openCamera();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, CAMERA_PERMISSIONS)) {
            // Display UI and wait for user interaction
            fragment.showCameraRationale(new PermissionRequestCallback(fragment));
        } else {
            // Request the permission directly.
            fragment.requestPermissions(CAMERA_PERMISSIONS, REQUEST_CAMERA_PERMISSION);
        }
    }

    static void requestStoragePermission(MultipleImageSelectFragment fragment) {
        FragmentActivity activity = fragment.requireActivity();

        // Unlike the camera path, storage never shows a rationale first: a missing grant goes
        // straight to the system request.
        if (PermissionUtils.hasSelfPermissions(activity, STORAGE_PERMISSIONS)) {
            fragment.loadAllImages();
        } else {
            fragment.requestPermissions(STORAGE_PERMISSIONS, REQUEST_STORAGE_PERMISSION);
        }
    }

    static void handlePermissionResult(MultipleImageSelectFragment fragment,
                                       int requestCode, int[] grantResults) {

        switch (requestCode) {
            case REQUEST_CAMERA_PERMISSION:
                // A denied camera request is left alone here; if cameraRequested is still set, the
                // fragment's onResume later shows its settings dialog when the camera grant is
                // missing.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.openCamera();
                }
                break;
            case REQUEST_STORAGE_PERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.loadAllImages();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, STORAGE_PERMISSIONS)) {
                        // storage denial is permanent. need to enable permissions from app settings
                        fragment.markStoragePermanentlyDenied();
                    } else {
                        // storage is denied. try again
                        fragment.markStorageDenied();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handed to the rationale dialog. It holds the fragment only weakly, so a dialog that outlives
     * the fragment does not keep it in memory, and proceed does nothing once the fragment has been
     * collected.
     */
    private static final class PermissionRequestCallback implements PermissionRequest {

        private final WeakReference<MultipleImageSelectFragment> fragmentRef;

        private PermissionRequestCallback(MultipleImageSelectFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void proceed() {
            MultipleImageSelectFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            // Positive confirmation was received. Request permission.
            fragment.requestPermissions(CAMERA_PERMISSIONS, REQUEST_CAMERA_PERMISSION);
        }

        @Override
        public void cancel() {
            // Do nothing
        }
    }

}
