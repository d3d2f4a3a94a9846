/*
 * Static logging helpers that send every message under one tag at debug, info or error level. A
 * message is formatted with String.format only when arguments are given. A single instance exists
 * so that Kotlin can call log through it.
 */
package logging;

import android.util.Log;

/**
 * The app's logger. Messages are format strings ({@link String#format}) when arguments are given.
 * Timber is not on the class path here, so it logs through {@link android.util.Log}.
 */
public final class Logger {

    private static final String TAG = "Elbelia";

    /** For Kotlin callers: {@code Logger.instance.log(..)}. */
    public static final Logger instance = new Logger();

    private Logger() {
    }

    /**
     * A null format logs "null". With no arguments the text is returned unformatted, so "50%" is
     * logged as is rather than failing in String.format.
     */
    private static String format(String format, Object... args) {
        if (format == null) {
            return "null";
        }
        return args == null || args.length == 0 ? format : String.format(format, args);
    }

    public static void d(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    public static void debug(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    public static void info(String format, Object... args) {
        Log.i(TAG, format(format, args));
    }

    public static void log(String message) {
        Log.d(TAG, format(message));
    }

    public static void log(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    /** Instance form of {@link #log(String)}, called from Kotlin through {@link #instance}. */
    public void log(CharSequence message) {
        log(String.valueOf(message));
    }

    public static void e(String format, Object... args) {
        Log.e(TAG, format(format, args));
    }

    /**
     * The message is passed unformatted, and the throwable's stack trace goes with it.
     */
    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    /**
     * The throwable's toString is the message, so a null throwable logs "null".
     */
    public static void logException(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }
}
