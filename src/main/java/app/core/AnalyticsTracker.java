/*
 * Wraps one Google Analytics Tracker, set up once in the constructor, and sends screen views,
 * events and custom dimensions through it. Blank screen names and blank dimension values are
 * dropped before any hit is built. The baseUrl field is only stored and returned here.
 * ScreenTrackingPresenter reads and writes it through the getter and setter.
 */
package app.core;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import app.util.StringUtils;

public class AnalyticsTracker implements analytics.Tracker {

    private final Tracker tracker;

    private String baseUrl = "";

    public AnalyticsTracker(Context context) {
        tracker = createTracker(context);
    }

    private Tracker createTracker(Context context){

        GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(context);
        // Hits are queued locally and dispatched every 30 seconds.
        googleAnalytics.setLocalDispatchPeriod(30);

        // With dry run off, hits are actually sent instead of only being processed on the device.
        googleAnalytics.setDryRun(false);

        googleAnalytics.getLogger()
                        .setLogLevel(0);

        Tracker newTracker = googleAnalytics.newTracker("UA-000000-0");

        newTracker.setAppVersion("2.16.7");
        newTracker.enableAdvertisingIdCollection(true);
        newTracker.enableExceptionReporting(true);
        // After 300 seconds, five minutes, without a hit, the next hit starts a new session.
        newTracker.setSessionTimeout(300);
        newTracker.setAppName("Example Market");

        return newTracker;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void sendCustomDimension(int key, String value) {


        // A blank value sends nothing at all, so no empty dimension reaches the service.
        if (StringUtils.isBlank(value)) return;

        // A custom dimension has to travel on a hit, so it is attached to a screen-view hit.
        tracker.send(
                new HitBuilders.ScreenViewBuilder()
                        .setCustomDimension(key, value)
                        .build()
        );

    }

    public void sendEvent(String category, String action, String label) {
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());

    }

    public void sendScreenView(String screen) {
        if (StringUtils.isBlank(screen)) {
            return;
        }

        // The screen name is set on the tracker itself, so it stays on later hits, such as events,
        // until another screen is sent.
        tracker.setScreenName(screen);
        tracker.send(new HitBuilders.AppViewBuilder().build());
    }

    /** Later hits carry this user id (Google Analytics' "&uid" field). */
    @Override
    public void identifyUser(String userId, String username) {
        tracker.set("&uid", userId);
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
