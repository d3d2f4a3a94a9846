package com.elbelia.fjb.service.screenshotdetector;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class ScreenshotDetectorBroadcastReceiver extends BroadcastReceiver {

    /**
     * Action string shared by createIntent and createFilter. Both must use the same value or
     * nothing is delivered.
     */
    private static final String INTENT = "SHOW_SCREENSHOT_DIALOG";

    private static final String EXTRA_FIELD_FILE_NAME =
            "com.elbelia.fjb.extras.FILE_NAME";
    private static final String EXTRA_FIELD_IMAGE_PATH =
            "com.elbelia.fjb.extras.IMAGE_PATH";

    private final ScreenshotListener listener;

    public ScreenshotDetectorBroadcastReceiver(ScreenshotListener listener) {
        this.listener = listener;
    }

    /**
     * Creates an intent that will be handled by this class.
     *
     * @param imagePath the path of the image file
     * @param fileName  the file name of the file
     * @return intent
     */
    public static Intent createIntent(String imagePath, String fileName) {
        Intent intent = new Intent(INTENT);
        intent.putExtra(EXTRA_FIELD_IMAGE_PATH, imagePath);
        intent.putExtra(EXTRA_FIELD_FILE_NAME, fileName);
        return intent;
    }

    /**
     * Creates an intent filter for this broadcast receiver
     *
     * @return intent filter
     */
    public static IntentFilter createFilter() {
        IntentFilter filter = new IntentFilter(INTENT);
        // An intent with no categories still matches a filter that declares extra categories, so
        // intents from createIntent are received.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String fileName = intent.getStringExtra(EXTRA_FIELD_FILE_NAME);
        String imagePath = intent.getStringExtra(EXTRA_FIELD_IMAGE_PATH);

        listener.onScreenshotTaken(fileName, imagePath);
    }

    /**
     * An interface to handle what to do after a broadcast is received.
     */
    public interface ScreenshotListener {
        void onScreenshotTaken(String fileName, String filePath);
    }
}
