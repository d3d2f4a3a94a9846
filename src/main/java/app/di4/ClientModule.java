/*
 * Builds a new ScreenTrackingPresenter from the given Context and AnalyticsTracker on every
 * createClient call, keeping no state of its own.
 */
package app.di4;

import android.content.Context;

import app.core.AnalyticsTracker;
import app.core.ScreenTrackingPresenter;

public class ClientModule {

    ScreenTrackingPresenter createClient(Context context, AnalyticsTracker analyticsTracker) {
        return new ScreenTrackingPresenter(context, analyticsTracker);
    }
}
