/*
 * Tracks whether the app has a visible or foreground activity by counting lifecycle callbacks in
 * static counters shared by all instances. Start, stop, resume and pause each only increment their
 * counter, and the two static queries compare them. The remaining callbacks do nothing.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import logging.Logger;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * The counters are never decremented, so only their differences matter. For example, A resumed
     * (1,0), A paused (1,1) and B resumed (2,1) means foreground, because 2 > 1.
     */
    private static int resumedCount;
    private static int pausedCount;
    private static int startedCount;
    private static int stoppedCount;

    /**
     * True while more resumes than pauses have been seen. The check is evaluated twice, once for
     * the log and once for the result.
     */
    public static boolean isInForeground() {
        Logger.debug("lifecycle push foreground : " + (resumedCount>pausedCount));
        return resumedCount>pausedCount;
    }

    public static boolean isVisible() {
        Logger.debug("lifecycle push visible : " + (startedCount>stoppedCount));
        return startedCount>stoppedCount;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
        ++pausedCount;
        Logger.debug("lifecycle foreground : " + isInForeground());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ++resumedCount;
        Logger.debug("lifecycle foreground : " + isInForeground());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        ++startedCount;
        Logger.debug("lifecycle visible : " + isVisible());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ++stoppedCount;
        Logger.debug("lifecycle visible : " + isVisible());
    }

}
