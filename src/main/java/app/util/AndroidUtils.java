/*
 * Gathers static Android helpers used directly by callers: opening settings, market and chained
 * activity intents, building a device identifier, posting scroll and refresh changes to a view's
 * message queue, hiding or toggling the soft keyboard, checking packages and permissions, and
 * rounding or leniently parsing numbers. No state is kept between calls; each method works only on
 * its arguments and on the platform services reached through the given Context. StringUtils relies
 * on roundDouble for compact number formatting, and the parse helpers rely on StringUtils.isBlank
 * to skip empty input.
 */
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.UUID;

import androidx.core.content.ContextCompat;
import logging.Logger;

public class AndroidUtils {

    static {
        new Rect();
    }

    /**
     * Force user to enable the Android DownloadManager app.
     */
    public static boolean ensureDownloadManagerEnabled(Context context) {
        PackageManager packageManager = context.getPackageManager();

        String downloadAppId = "com.android.providers.downloads";
        int setting = packageManager.getApplicationEnabledSetting(downloadAppId);

        boolean enabled = true;

        int disabledUserState = PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER;
        int disabledState = PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        int disabledUntilUsedState = PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;

        // Any of the three disabled states counts as off. The user then sees a long toast and is
        // sent to the download provider's app details screen, or to the general application list
        // if that screen cannot be resolved. The method returns false in that case and true for
        // every other setting, including the default state.
        if (setting == disabledState || setting == disabledUntilUsedState || setting == disabledUserState) {

            Toast.makeText(context, "Sorry, you must enable Android Download Manager", Toast.LENGTH_LONG).show();

            try {
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + downloadAppId));
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                context.startActivity(new Intent(android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
            }

            enabled = false;
        }

        return enabled;
    }

    public static void tapView(final View view) {
        // The Handler is created on the calling thread, so this must be called from a thread with
        // a Looper. After 200 ms it sends a down event and then an up event at local coordinates
        // (0, 0), which acts as a tap at the view's top-left corner.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_DOWN, 0, 0, 0));
                view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_UP, 0, 0, 0));
            }
        }, 200);
    }

    /**
     * Creates an intent that opens the market page of $appPackage, falling back to the Play Store
     * website when no market app can handle it.
     *
     * @param appPackage  package name of the app
     */
    public static Intent createMarketIntent(Context context, String appPackage) {
        // Tries the market scheme first. A null from resolveActivity means no installed app
        // handles it, so a web URL for the same package id is returned instead.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%s", appPackage)));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            return intent;
        } else {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("https://play.google.com/store/apps/details?id=%s", appPackage)));
        }
    }

    /**
     * Adds up the UTF-16 code values of the string, e.g. "ab" gives 97 + 98 = 195; an empty string
     * gives 0.
     */
    private static int sumChars(String str) {
        int sum = 0;
        char[] chars = str.toCharArray();
        for (char c : chars) {
            sum += c;
        }
        return sum;
    }

    public static String createDeviceId(final Context context) {
        // The six sums are appended as decimal text after a fixed prefix, and only the hash of
        // that text is used, so the id changes if any of these Build fields change.
        String buildParams = "examplecorp" + sumChars(Build.BOARD) + sumChars(Build.BRAND) +
                sumChars(Build.DEVICE) + sumChars(Build.MANUFACTURER) + sumChars(Build.MODEL) +
                sumChars(Build.PRODUCT);
        String uniqueId;
        try {
            // SERIAL is read reflectively; if the field is missing or reading it throws, the catch
            // block builds the id from the secure Android id instead.
            Field field = Build.class.getField("SERIAL");
            String serial = field.get(null).toString();
            // A blank or UNKNOWN serial is replaced by the secure Android id, so devices that hide
            // the serial still get a per-device value.
            if (StringUtils.isBlank(serial) || Build.UNKNOWN.equals(serial)) {
                serial = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            // The build hash fills the most significant 64 bits and the serial hash the least
            // significant 64 bits; both are int hash codes widened to long, so negative hashes are
            // sign-extended.
            UUID deviceUuid = new UUID(buildParams.hashCode(), serial.hashCode());
            uniqueId = "android-" + deviceUuid.toString();

        } catch (Exception ex) {
            String serial = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            UUID deviceUuid = new UUID(buildParams.hashCode(), serial.hashCode());
            uniqueId = "android-" + deviceUuid.toString();
        }
        return uniqueId;
    }

    public static void openOwnAppMarket(Context context) {
        // Passes this app's own package name to openAppMarket.
        openAppMarket(context, context.getPackageName());
    }

    public static void openAppMarket(Context context, String appPackagename) {
        Logger.debug("AndroidUtils appPackagename : " + appPackagename);
        // The intent comes from createMarketIntent, so a device without a market app is sent to
        // the web page instead.
        context.startActivity(createMarketIntent(context, appPackagename));
    }

    /**
     * Navigate to the next activity by firstly using given array of intents.
     *
     * @param context    the {@link android.content.Context} object.
     * @param intent     the intent for which given array of intents are prepended; that is,
     *                   if not empty, given array of intents are opened first while queued.
     * @param intentList the array of intents to be prepended.
     */
    public static void startIntents(final Context context, final Intent intent,
                                    final Intent... intentList) {
        // A missing array, an empty one, or an array holding a single null means there is nothing
        // to prepend, so only the target intent is started.
        if (intentList == null || intentList.length == 0
                || (intentList.length == 1 && intentList[0] == null)) {
            context.startActivity(intent);
            return;
        }

        // The prepended intents keep their order and the target goes last. With startActivities
        // the target therefore ends up on top, with the others beneath it in the back stack; e.g.
        // two prepended intents give an array of three, with the target at index 2.
        final Intent[] intents = new Intent[intentList.length + 1];
        int idx = 0;
        for (final Intent item : intentList) {
            intents[idx++] = item;
        }
        intents[idx] = intent;
        ContextCompat.startActivities(context, intents);
    }

    public static void scrollToPosition(final ScrollView scrollView, final int[] position) {
        if (position != null && scrollView != null) {
            // Posting defers the scroll until pending layout has run, so a position restored right
            // after inflation is not lost. position[0] is x and position[1] is y; a null view or
            // position does nothing.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(position[0], position[1]);
                }
            });
        }
    }

    public static void setRefreshingSafe(final SwipeRefreshLayout layout,
                                         final boolean refreshing) {
        if (layout != null) {
            // Posted to the layout's queue so the change runs on the UI thread after the current
            // pass; a null layout is ignored.
            layout.post(new Runnable() {
                @Override
                public void run() {
                    layout.setRefreshing(refreshing);
                }
            });
        }
    }

    public static void hideKeyboard(Activity act) {
        // Hiding needs a window token from a view; when no view has focus, the window's soft input
        // state is set to hidden instead.
        View v = act.getCurrentFocus();

        if (v != null) {
            hideSoftInput(act, v);
        } else {
            act.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }

    public static void hideSoftInput(Context context, View targetView) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS keeps the keyboard showing if it was shown with SHOW_FORCED.
        inputMethodManager.hideSoftInputFromWindow(targetView.getApplicationWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static boolean isPackageInstalled(Context context, String targetPackage) {
        PackageManager pm = context.getPackageManager();
        try {
            // A NameNotFoundException is the only signal used; any package that is found counts as
            // installed, whether enabled or not.
            pm.getPackageInfo(targetPackage, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    public static boolean hasPermission(Context context, String permission) {
        // Only PERMISSION_GRANTED returns true; any other check result returns false.
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    public static void toggleSoftInput(Context context, View targetView) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Shows the keyboard if it is hidden and hides it if it is shown, using the target view's
        // window token.
        inputMethodManager.toggleSoftInputFromWindow(targetView.getApplicationWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS, 0);
    }

    public static double roundDouble(double value, int scale, RoundingMode mode) {
        // Negative scales are rejected before any rounding.
        if (scale < 0) {
            throw new IllegalArgumentException();
        }
        // valueOf keeps the decimal form of the value, so flooring 2.3 stays 2.3
        BigDecimal bd = BigDecimal.valueOf(value);
        // E.g. 1.25 with scale 1 gives 1.2 with FLOOR and 1.3 with HALF_UP.
        bd = bd.setScale(scale, mode);
        return bd.doubleValue();
    }

    public static float parseFloatOrDefault(String target, float defaultValue) {
        // Blank input, including null and whitespace only, returns the default without logging.
        // Malformed text such as "1,5" is logged and also yields the default.
        if (StringUtils.isBlank(target)) {
            return defaultValue;
        }
        float parsedFloat = defaultValue;
        try {
            parsedFloat = Float.parseFloat(target);
        } catch (NumberFormatException ex) {
            Logger.logException(ex);
        }
        return parsedFloat;
    }

    public static int parseIntOrDefault(String target, int defaultValue) {
        // Same contract as parseFloatOrDefault. Values outside the int range, e.g. "3000000000",
        // and text with surrounding spaces such as " 12" fail to parse and yield the default.
        if (StringUtils.isBlank(target)) {
            return defaultValue;
        }
        int parsedInt = defaultValue;
        try {
            parsedInt = Integer.parseInt(target);
        } catch (NumberFormatException ex) {
            Logger.logException(ex);
        }
        return parsedInt;
    }

    public static long parseLongOrDefault(String target, long defaultValue) {
        // As parseIntOrDefault but for the long range; surrounding spaces are not trimmed, so "
        // 12" is logged and returns the default.
        if (StringUtils.isBlank(target)) {
            return defaultValue;
        }
        long parsedLong = defaultValue;
        try {
            parsedLong = Long.parseLong(target);
        } catch (NumberFormatException ex) {
            Logger.logException(ex);
        }
        return parsedLong;
    }
}
