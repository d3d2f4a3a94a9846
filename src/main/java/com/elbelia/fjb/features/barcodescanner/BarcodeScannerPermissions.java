/*
 * Gates the scanner's camera use behind the CAMERA runtime permission. requestCameraPermission
 * starts capture straight away when the permission is held. Otherwise it stores a
 * PermissionCallback in a static field and requests the permission with request code 0. The
 * fragment forwards the result to onPermissionResult. On a grant that method runs the callback to
 * start capture, and on a refusal it closes the scanner. In both cases it then drops the callback.
 */
package com.elbelia.fjb.features.barcodescanner;

import android.Manifest;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;
import app.task.Task;

import java.lang.ref.WeakReference;

final class BarcodeScannerPermissions {

    private static final String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};
    /**
     * Only one callback can wait at a time; a later request replaces an earlier pending one.
     */
    private static Task pendingCallback;

    static void onPermissionResult(BarcodeScannerFragment fragment, int requestCode, int[] grantResults) {
        if (requestCode == 0) {
            // verifyPermissions requires each requested permission to be granted; any other result
            // takes the close path.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                if (pendingCallback != null) {
                    pendingCallback.execute();
                }
            } else {
                fragment.notifyScannerClosed();
            }
            pendingCallback = null;
        }
    }

    // Starts the capture right away when the camera permission is held, otherwise asks for it first
    static void requestCameraPermission(BarcodeScannerFragment fragment, Bundle savedInstanceState) {
        FragmentActivity activity = fragment.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, cameraPermissions)) {
            fragment.startCapture(savedInstanceState);
        } else {
            // The saved state is kept now so capture can be initialised from it once the grant
            // arrives.
            pendingCallback = new PermissionCallback(fragment, savedInstanceState);
            fragment.requestPermissions(cameraPermissions, 0);
        }
    }

    //region Permission callback inner class
    private static final class PermissionCallback implements Task {

        /**
         * Held weakly so the static pending field does not keep the fragment reachable; each
         * method below does nothing once it has been collected.
         */
        private final WeakReference<BarcodeScannerFragment> fragmentRef;
        private final Bundle savedState;

        private PermissionCallback(BarcodeScannerFragment fragment, Bundle savedState) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.savedState = savedState;
        }

        @Override
        public void start() {
            BarcodeScannerFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            fragment.requestPermissions(cameraPermissions, 0);
        }

        @Override
        public void execute() {
            BarcodeScannerFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            fragment.startCapture(savedState);
        }

        @Override
        public void cancel() {
            BarcodeScannerFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            fragment.notifyScannerClosed();
        }
    }
    //endregion
}
