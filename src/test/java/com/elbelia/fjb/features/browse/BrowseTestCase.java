/*
 * Helpers for the browsing tests. waitFor polls a condition while moving the main looper's clock,
 * and startMain walks from the launcher intent through splash and onboarding to the main screen.
 * shows and click find a view by the text it displays through findText. click then climbs to the
 * nearest clickable ancestor, so clicking a label inside a row clicks the row.
 */
package com.elbelia.fjb.features.browse;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.MainActivity;
import com.elbelia.fjb.features.onboarding.OnboardingActivity;
import com.elbelia.fjb.features.splash.SplashActivity;
import com.elbelia.fjb.testing.AppTestCase;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The browsing screens' tests: the harness's application and stand-in server, plus looking up and clicking what
 * a screen shows.
 */
public abstract class BrowseTestCase extends AppTestCase {

    /**
     * Like waitUntil, but moves the main looper's clock on each round, so layout passes and delayed work (a typed
     * query's debounce) run too.
     */
    protected static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Gives up after 400 rounds: 400 × 20 ms is 8 seconds of looper time plus about 8 seconds
        // of real sleep, which lets background threads finish their work.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Starts the app as the launcher does (Splash, Onboarding closed) up to the main screen. */
    protected static MainActivity startMain() {
        // Granted before the splash is built, so the flow starts with the storage permission
        // already held.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();
        // The splash starts onboarding; closing onboarding starts the main screen, and the helper
        // returns that activity.
        OnboardingActivity onboarding = nextActivity(splash, OnboardingActivity.class);
        onboarding.findViewById(R.id.txt_close).performClick();
        return nextActivity(onboarding, MainActivity.class);
    }

    /**
     * True when findText finds any view under the decor view showing the text.
     */
    protected static boolean shows(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text) != null;
    }

    /** Clicks the row (or view) that shows the text. */
    protected static void click(Activity activity, String text) {
        // On a miss, the error lists the texts on screen from texts(), which shows what was
        // displayed instead.
        View v = findText(activity.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no view shows \"" + text + "\" in " + texts(activity.getWindow().getDecorView()));
        }
        // Walks up through parents; a parent that is not a View, such as the view root, ends the
        // walk with null.
        while (v != null && !v.isClickable()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            throw new AssertionError("nothing clickable around \"" + text + "\"");
        }
        v.performClick();
        // Moves the looper 20 ms so the click's posted work runs before the caller checks the
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
}
