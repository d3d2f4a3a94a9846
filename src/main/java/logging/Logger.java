package logging;

import android.util.Log;

/**
 * Minimal app logger (only what the core enums call); the fuller shared Logger replaces it.
 */
public final class Logger {

    private static final String TAG = "Elbelia";

    private Logger() {
    }

    /**
     * Logs a debug message built with {@link String#format(String, Object...)}.
     */
    public static void log(String format, Object... args) {
        Log.d(TAG, args == null || args.length == 0 ? format : String.format(format, args));
    }
}
