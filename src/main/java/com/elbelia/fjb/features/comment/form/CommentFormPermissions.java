/*
 * Gates the camera and gallery actions behind runtime permissions. If the permission is already
 * held, the fragment action runs at once; otherwise it is requested and resumed in
 * onPermissionsResult, which the fragment forwards from onRequestPermissionsResult. The request
 * codes tie each result back to its action.
 */
package com.elbelia.fjb.features.comment.form;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

final class CommentFormPermissions {

    /**
     * These codes match results in onPermissionsResult and are separate from the fragment's
     * activity request codes.
     */
    private static final int PERMISSION_REQUEST_CAMERA = 1;
    private static final int PERMISSION_REQUEST_STORAGE = 2;

    private static final String[] CAMERA_PERMISSIONS = new String[] {
            Manifest.permission.CAMERA
    };

    /**
     * The gallery flow requires WRITE_EXTERNAL_STORAGE.
     */
    private static final String[] STORAGE_PERMISSIONS = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    static void requestCameraPermission(CommentFormFragment fragment) {
        FragmentActivity activity = fragment.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, CAMERA_PERMISSIONS)) {
            fragment.requestCameraImage();
        } else {
            fragment
                    .requestPermissions(CAMERA_PERMISSIONS, PERMISSION_REQUEST_CAMERA);
        }
    }

    static void requestStoragePermission(CommentFormFragment fragment) {
        FragmentActivity activity = fragment.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, STORAGE_PERMISSIONS)) {
            fragment.launchGalleryPicker();
        } else {
            fragment.requestPermissions(STORAGE_PERMISSIONS,
                    PERMISSION_REQUEST_STORAGE);
        }
    }

    /**
     * A denied camera request does nothing, while a denied storage request shows an error. Unknown
     * request codes are ignored.
     */
    static void onPermissionsResult(CommentFormFragment fragment, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.requestCameraImage();
                }
                break;

            case PERMISSION_REQUEST_STORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.launchGalleryPicker();
                } else {
                    fragment.showStoragePermissionDenied();
                }
                break;

            default:
                break;
        }
    }
}
