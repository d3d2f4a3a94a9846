/*
 * Tracks the soft keyboard's height from the activity window's layout and reports when the
 * keyboard appears or disappears. The constructor attaches a global layout listener to the decor
 * root view. On each layout pass it measures the height through getKeyboardHeight and forwards
 * only a change between shown and hidden: first to an internal saver that writes the shown height
 * to the private "keyboard" preferences, then to the optional listener from setListener.
 * getSavedKeyboardHeight reads that stored value back, and the show/hide methods pass straight
 * through to the input method manager.
 */
package com.elbelia.fjb.widget.keyboard;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

/**
 * Class that observes the keyboard and notifies the listener when the keyboard's visibility changes.
 */
public class KeyboardHeightObserver {
    // saved keyboard height key
    private static final String KEY_KEYBOARD_HEIGHT = "keyboard_height";

    private final Activity activity;
    private final InputMethodManager inputMethodManager;
    private final SharedPreferences preferences;

    private OnKeyboardVisibilityListener listener;
    private final OnKeyboardVisibilityListener defaultListener;

    public KeyboardHeightObserver(@NonNull final Activity activity) {
        this.activity = activity;
        this.inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        this.preferences = activity.getSharedPreferences("keyboard", Activity.MODE_PRIVATE);
        // This default listener is always called before the external one, so the height is stored
        // even when no listener has been set.
        this.defaultListener = new KeyboardHeightSaver();

        // The layout listener is attached during construction, so calling setListener later only
        // changes who else is notified.
        registerLayoutListener();
    }

    /**
     * Gives the navigation bar height as real display height minus usable height, or 0 when the
     * real height is not larger; for example 1920 minus 1794 gives 126. getRealMetrics needs API
     * 17, and the only caller here runs this on API 18 or later.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private int getNavigationBarHeight(Context context) {
        DisplayMetrics usableMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(usableMetrics);
        int usableHeight = usableMetrics.heightPixels;
        // The same metrics object is reused; this is fine because the usable height was already
        // copied into an int.
        windowManager.getDefaultDisplay().getRealMetrics(usableMetrics);
        int realHeight = usableMetrics.heightPixels;
        if (realHeight > usableHeight) {
            return (realHeight - usableHeight);
        } else {
            return 0;
        }
    }

    private void registerLayoutListener() {
        final View activityRootView = activity.getWindow().getDecorView().getRootView();
        ViewTreeObserver viewTreeObserver = activityRootView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts as false, so a first layout pass with the keyboard hidden reports nothing.
            private boolean wasKeyboardShown;

            @Override
            public void onGlobalLayout() {
                // Layout passes are ignored while the input method is in fullscreen mode, so
                // nothing is measured or reported then.
                if (inputMethodManager.isFullscreenMode()) {
                    return;
                }

                int keyboardHeight = getKeyboardHeight();

                boolean isKeyboardShown = keyboardHeight > 0;
                // Only transitions are reported, so a height change while the keyboard stays open
                // is neither forwarded nor saved.
                if (isKeyboardShown == wasKeyboardShown) {
                    return;
                }

                wasKeyboardShown = isKeyboardShown;

                if (!isKeyboardShown) {
                    // The measured value can be negative when the keyboard is hidden, so it is
                    // reported as 0.
                    keyboardHeight = 0;
                }

                defaultListener.onKeyboardVisibilityChanged(isKeyboardShown, keyboardHeight);
                if (listener != null) {
                    listener.onKeyboardVisibilityChanged(isKeyboardShown, keyboardHeight);
                }
            }
        });
    }

    /**
     * Subtracts the bottom of the visible window frame from the root view height, and on API 18
     * and later also subtracts the navigation bar. For example, 1920 minus 1100 minus 126 gives
     * 694. The result can be zero or negative when no keyboard is open.
     */
    public int getKeyboardHeight() {
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

        if (Build.VERSION.SDK_INT < 18) {
            return (activity.getWindow().getDecorView().getRootView().getHeight() - r.bottom);
        } else {
            return (activity.getWindow().getDecorView().getRootView().getHeight() - r.bottom - getNavigationBarHeight(activity));
        }
    }

    public int getSavedKeyboardHeight(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("keyboard", Activity.MODE_PRIVATE);
        // The fallback is 300dp in pixels, rounded to the nearest pixel: at density 2.0 this is
        // 600.5, truncated to 600. The same "keyboard" preferences file as the constructor is
        // read.
        int defaultHeight = (int) (300 * activity.getResources().getDisplayMetrics().density + 0.5f);
        return prefs.getInt(KEY_KEYBOARD_HEIGHT, defaultHeight);
    }

    public void hideSoftInput(View view) {
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Measures the layout afresh instead of reading the listener's last known state.
     */
    public boolean isKeyboardShown() {
        return getKeyboardHeight() > 0;
    }

    public void setListener(@NonNull OnKeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    public void showSoftInput(View view) {
        inputMethodManager.showSoftInput(view, 0);
    }

    public interface OnKeyboardVisibilityListener {
        void onKeyboardVisibilityChanged(boolean keyboardShown, int keyboardHeight);
    }

    /**
     * Writes only when the keyboard is shown, so the 0 sent on hide never overwrites the stored
     * height; apply() writes in the background.
     */
    private class KeyboardHeightSaver implements OnKeyboardVisibilityListener {
        @Override
        public void onKeyboardVisibilityChanged(boolean keyboardShown, int keyboardHeight) {
            if (keyboardShown) {
                preferences.edit().putInt(KEY_KEYBOARD_HEIGHT, keyboardHeight).apply();
            }
        }
    }
}
