/*
 * Static helpers for Android code: building a high-importance notification channel with lights and
 * vibration, resolving a content Uri to the path in its MediaStore DATA column, and checking the
 * build environment against a fixed list of names. None of them keep state between calls.
 */
package app.core;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

public final class AppUtils {

    /**
     * Environment names filled by an instance initializer of an anonymous ArrayList subclass;
     * isStagingEnvironment is the only reader.
     */
    private static final List<String> environments = new ArrayList<String>() {
        {
            add("staging");
            add("staging_forum");
            add("webbranches");
            add("webbranches_forum");
        }
    };

    @TargetApi(Build.VERSION_CODES.O)
    public static NotificationChannel createChannel(String channelId, String channelName, int
            color) {
        NotificationChannel channel = null;

        // Below Android O the channel class is unavailable, so the method returns null and callers
        // must check for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_HIGH);

            channel.enableLights(true);
            channel.setLightColor(color);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        }

        return channel;
    }

    public static String getFilePath(Context context, Uri uri) {
        Cursor cursor = null;

        String filePath = "";

        try {

            String[] projection = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            // A null cursor or an empty result yields the empty string rather than null; the
            // finally block closes the cursor on every path, including when getColumnIndexOrThrow
            // throws.
            if (cursor == null) {
                return filePath;
            }
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (!cursor.moveToFirst()) {
                return filePath;
            }

            filePath = cursor.getString(columnIndex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return filePath;
    }

    public static boolean isStagingEnvironment() {
        return environments.contains("live");
    }

    /**
     * The app runs on an emulator only in the staging environments; elsewhere the application
     * exits when it finds itself on one.
     */
    public static boolean isEmulatorAllowed() {
        return isStagingEnvironment();
    }

}
