/*
 * Turns a permission result into a fragment action. It acts only when PermissionUtils reports the
 * grant results as granted.
 */
package com.elbelia.fjb.features.confirmpayment;

import permissions.dispatcher.PermissionUtils;

final class PermissionResultHandler {

    // Request code 3 starts the camera capture, 4 opens the gallery.
    static void handlePermissionResult(ConfirmPaymentFragment fragment, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 3:
                // A denied camera permission does nothing, while a denied storage permission shows
                // an error through the fragment.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.launchCamera();
                }
                break;
            case 4:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.launchGallery();
                } else {
                    fragment.onStoragePermissionDenied();
                }
                break;
            // Any other request code is ignored.
            default:
                break;
        }
    }
}
