/*
 * Supplies four app-wide services to the dependency graph, each wrapped by a Provider factory in
 * this package that null-checks the result. Two of them draw on other bindings: the topic
 * subscriber needs the UserSession, and the error-dialog presenter needs UserPreferences, which
 * provideUserPreferences resolves to the AppPreferences instance itself.
 */
package app.di4;

import android.content.Context;

import app.core.AnalyticsTracker;
import app.core.AppPreferences;
import app.core.ErrorDialogPresenter;
import app.core.FirebaseTopicSubscriber;
import app.core.TopicSubscriber;
import app.core.UserPreferences;
import app.injection.UserSession;

/**
 * The application-level FJB services that app.di3.AppComponent adds on top of ServiceComponent:
 * analytics, FCM topics, the preferences and the error dialogs. Each method builds a new object;
 * DaggerAppComponent2 keeps one of each.
 */
public class ApiModule {

    AnalyticsTracker provideAnalyticsTracker(Context context) {
        return new AnalyticsTracker(context);
    }

    TopicSubscriber provideTopicSubscriber(UserSession userSession) {
        return new FirebaseTopicSubscriber(userSession);
    }

    /** AppPreferences is the UserPreferences implementation. */
    UserPreferences provideUserPreferences(AppPreferences preferences) {
        return preferences;
    }

    /**
     * Receives the interface rather than AppPreferences, so it gets whatever the UserPreferences
     * binding yields.
     */
    ErrorDialogPresenter provideErrorDialogPresenter(UserPreferences preferences) {
        return new ErrorDialogPresenter(preferences);
    }
}
