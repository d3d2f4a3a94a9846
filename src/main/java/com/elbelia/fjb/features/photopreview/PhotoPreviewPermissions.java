/*
 * Routes the fragment's download and share actions through the storage write permission. Each
 * request method runs its action at once when the permission is held. Otherwise it shows the
 * fragment's rationale with a callback when the platform says one is due, or asks the system
 * directly with its own request code. The result method must be fed from the fragment's permission
 * result. It matches the request code and either runs the action or marks the permission pending
 * or denied. The rationale callbacks hold the fragment weakly, and do nothing once it has been
 * collected.
 */
package com.elbelia.fjb.features.photopreview;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.task.Cancellable;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

/**
 * Handles operations requiring permissions in the {@link PhotoPreviewFragment}
 */
final class PhotoPreviewPermissions {

    /**
     * Both arrays hold the same single permission, so the two flows differ only in request code
     * and final action.
     */
    private static final String[] photoPermissions = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    private static final String[] savePermissions = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    /**
     * Request code 10 ties this flow to the first case of onPhotoPermissionResult.
     */
    static void requestPhotoPermissions(@NonNull PhotoPreviewFragment target) {
        FragmentActivity activity = target.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, photoPermissions)) {
            target.downloadCurrentImage();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, photoPermissions)) {
            target.showPermissionRationale(new PhotoPreviewPermissionCallback(target));
        } else {
            target.requestPermissions(photoPermissions, 10);
        }
    }

    /**
     * Callback implementation for {@link Cancellable}
     */
    private static final class PhotoPreviewPermissionCallback implements Cancellable {

        /**
         * A weak reference keeps a pending rationale callback from holding the fragment alive;
         * once the reference is cleared, start and cancel both return without acting.
         */
        private final WeakReference<PhotoPreviewFragment> fragmentRef;

        private PhotoPreviewPermissionCallback(@NonNull PhotoPreviewFragment target) {
            fragmentRef = new WeakReference<>(target);
        }

        @Override
        public void start() {
            PhotoPreviewFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            // Asks again with the same code, so the result still reaches case 10.
            fragment.requestPermissions(photoPermissions, 10);
        }

        @Override
        public void cancel() {
            PhotoPreviewFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            fragment.markStoragePermissionDenied();
        }
    }

    static void onPhotoPermissionResult(@NonNull PhotoPreviewFragment target,
                                        int requestCode,
                                        @NonNull int[] grantResults) {
        switch (requestCode) {
            case 10:
                // A refusal with no rationale due is marked pending; a refusal with a rationale
                // due is marked denied.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.downloadCurrentImage();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, photoPermissions)) {
                    target.markStoragePermissionPending();
                } else {
                    target.markStoragePermissionDenied();
                }
                break;
            case 11:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.shareCurrentImage();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, savePermissions)) {
                    target.markStoragePermissionPending();
                } else {
                    target.markStoragePermissionDenied();
                }
                break;
            // Request codes other than 10 and 11 belong to other flows and are ignored.
            default:
                // No-op
        }
    }

    /**
     * Follows the same decision order as requestPhotoPermissions, but success shares the current
     * image and the request uses code 11.
     */
    static void requestSavePermissions(@NonNull PhotoPreviewFragment target) {
        FragmentActivity activity = target.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, savePermissions)) {
            target.shareCurrentImage();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, savePermissions)) {
            target.showPermissionRationale(new SavePhotoPermissionCallback(target));
        } else {
            target.requestPermissions(savePermissions, 11);
        }
    }

    /**
     * Callback implementation for {@link Cancellable}
     */
    private static final class SavePhotoPermissionCallback implements Cancellable {

        private final WeakReference<PhotoPreviewFragment> fragmentRef;

        private SavePhotoPermissionCallback(@NonNull PhotoPreviewFragment target) {
            fragmentRef = new WeakReference<>(target);
        }

        @Override
        public void start() {
            PhotoPreviewFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            // Code 11 routes the result to the share branch of onPhotoPermissionResult.
            fragment.requestPermissions(savePermissions, 11);
        }

        @Override
        public void cancel() {
            PhotoPreviewFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            fragment.markStoragePermissionDenied();
        }
    }
}
