/*
 * Runs the camera and storage permission checks for ImageSelectFragment. A request proceeds at
 * once if access is held, shows a rationale dialog first when the platform asks for one, or
 * otherwise asks the system directly. Results come back through the fragment's
 * onRequestPermissionsResult and are matched by request code: 5 for camera, 6 for storage. The
 * rationale callbacks hold the fragment weakly, so a dialog that outlives its fragment does
 * nothing on click.
 */
package com.elbelia.fjb.features.imageselect.single;

import permissions.dispatcher.PermissionUtils;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import app.task.Cancellable;

import java.lang.ref.WeakReference;

final class ImageSelectPermissions {

    private static final String[] cameraPermissions = {Manifest.permission.CAMERA};
    private static final String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    static void requestCameraPermission(ImageSelectFragment fragment) {
        FragmentActivity activity = fragment.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, cameraPermissions)) {
            fragment.openCamera();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, cameraPermissions)) {
            fragment.showCameraRationale(new CameraPermissionCallback(fragment));
        } else {
            fragment.requestPermissions(cameraPermissions
                    , 5);
        }
    }

    static void requestStoragePermission(ImageSelectFragment fragment) {
        FragmentActivity activity = fragment.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            fragment.loadImages();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, storagePermissions)) {
            fragment.showStorageRationale(new StoragePermissionCallback(fragment));
        } else {
            fragment.requestPermissions(storagePermissions
                    , 6);
        }
    }

    /**
     * A granted camera result opens the camera; a refused one is left to onResume, which still
     * sees cameraRequested. A refused storage result sets the fragment's denied flag in both
     * branches, so the next onResume shows the settings dialog instead of asking again.
     */
    static void handlePermissionResult(ImageSelectFragment fragment, int requestCode, int[] results) {
        switch (requestCode) {
            case 5:
                if (PermissionUtils.verifyPermissions(results)) {
                    fragment.openCamera();
                }
                break;
            case 6:
                if (PermissionUtils.verifyPermissions(results)) {
                    fragment.loadImages();
                } else {
                    if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, storagePermissions)) {
                        fragment.markPermissionDenied();
                    } else {
                        fragment.markPermissionDeniedPermanently();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Answers the storage rationale: the positive button issues the real storage request, and
     * declining marks access denied so onResume moves on to the settings dialog.
     */
    private static final class StoragePermissionCallback implements Cancellable {

        private final WeakReference<ImageSelectFragment> fragmentRef;

        private StoragePermissionCallback(ImageSelectFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void start() {
            ImageSelectFragment fragment = fragmentRef.get();
            // The fragment may have been collected before the dialog is answered; the click is
            // then dropped.
            if (fragment == null) {
                return;
            }
            fragment.requestPermissions(storagePermissions, 6);
        }

        @Override
        public void cancel() {
            ImageSelectFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            fragment.markPermissionDenied();
        }

    }

    /**
     * Answers the camera rationale: the positive button issues the camera request, and declining
     * does nothing, leaving the grid usable without a photo.
     */
    private static final class CameraPermissionCallback implements Cancellable {
        private final WeakReference<ImageSelectFragment> fragmentRef;

        private CameraPermissionCallback(ImageSelectFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void start() {
            ImageSelectFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            fragment.requestPermissions(cameraPermissions, 5);
        }

        @Override
        public void cancel() {
            //Do nothing
        }
    }
}
