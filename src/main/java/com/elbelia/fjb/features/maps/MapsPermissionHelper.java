package com.elbelia.fjb.features.maps;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;
import app.task.Task;

import java.lang.ref.WeakReference;

/**
 * Handles permission request and callback process for maps.
 */
final class MapsPermissionHelper {

    private static final String[] LOCATION_PERMISSIONS = new String[] {
            ACCESS_FINE_LOCATION
    };

    /**
     * Holds at most one pending request. A newer request replaces it, and it is cleared after any
     * result carrying request code 7.
     */
    private static Task pendingCallback;

    /**
     * Requests location permission from the user. If the permission has been granted, the flag
     * is passed on to the fragment.
     *
     * @param fragment The current {@link MapsFragment}.
     * @param enabled The flag passed on once the permission has been granted.
     */
    static void requestLocationPermission(@NonNull MapsFragment fragment, boolean enabled) {
        FragmentActivity activity = fragment.requireActivity();

        if (PermissionUtils.hasSelfPermissions(activity, LOCATION_PERMISSIONS)) {
            fragment.setLocationEnabled(enabled);
        } else {
            // The callback keeps only a weak reference, so this static field does not keep the
            // fragment alive.
            pendingCallback = new PermissionCallback(fragment, enabled);
            // 7 is the request code of the location permission.
            fragment.requestPermissions(LOCATION_PERMISSIONS, 7);
        }
    }

    /**
     * Processes the result of the permission request.
     *
     * @param fragment The current {@link MapsFragment}.
     * @param requestCode The request code passed in onRequestPermissionsResult.
     * @param grantResults The grant results for the corresponding permissions.
     */
    static void handlePermissionResult(@NonNull MapsFragment fragment, int requestCode,
                                       @NonNull int[] grantResults) {
        // Results for other request codes return here and leave pendingCallback untouched.
        if (requestCode != 7) {
            return;
        }

        if (PermissionUtils.verifyPermissions(grantResults)) {
            // Execute pending task.
            if (pendingCallback != null) {
                // Runs with the enable flag captured when the permission was first requested.
                pendingCallback.execute();
            }
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, LOCATION_PERMISSIONS)) {
            // Check if user clicked on "Never ask again" button
            fragment.onSearchRequested();
        } else {
            fragment.retryLocation();
        }

        pendingCallback = null;
    }

    private static final class PermissionCallback implements Task {

        /**
         * Every method below does nothing once the fragment has been collected.
         */
        private final WeakReference<MapsFragment> fragmentRef;
        private final boolean enableFlag;

        private PermissionCallback(MapsFragment fragment, boolean enableFlag) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.enableFlag = enableFlag;
        }

        @Override
        public void start() {
            MapsFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            // Asks again with the same code 7, so the result comes back through
            // handlePermissionResult.
            fragment.requestPermissions(LOCATION_PERMISSIONS, 7);
        }

        @Override
        public void execute() {
            MapsFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            fragment.setLocationEnabled(enableFlag);
        }

        @Override
        public void cancel() {
            MapsFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            fragment.retryLocation();
        }
    }
}
