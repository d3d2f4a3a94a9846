/*
 * Forwards each screenshot that ScreenshotObserverService reports as a local broadcast built by
 * ScreenshotDetectorBroadcastReceiver.createIntent. Each registered receiver then hands the path
 * and file name to its listener.
 */
package com.elbelia.fjb.service.screenshotdetector;

import com.luseen.screenshotobserver.ScreenshotObserverService;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class ScreenshotDetectorService extends ScreenshotObserverService {

    @Override
    protected void onScreenShotTaken(String imagePath, String fileName) {
        LocalBroadcastManager.getInstance(this)
                .sendBroadcast(ScreenshotDetectorBroadcastReceiver.createIntent(imagePath, fileName));
    }
}
