package app.di3;

import com.elbelia.fjb.service.fcm.FjbFirebaseMessagingService;

import app.core.AnalyticsTracker;
import app.core.ErrorDialogPresenter;
import app.core.TopicSubscriber;
import app.core.UserPreferences;
import app.di.ServiceComponent;
import app.core.CacheManager;
import app.core.SearchTracker;

/**
 * Getters here are known by their return type. For example, getPreferences returns
 * ErrorDialogPresenter and getConfig returns TopicSubscriber.
 */
public interface AppComponent extends ServiceComponent {
    AnalyticsTracker getUserService();
    CacheManager getFcmTokenManager();
    ErrorDialogPresenter getPreferences();
    SearchTracker getAnalytics();
    UserPreferences getUserPreferences();
    TopicSubscriber getConfig();

    void injectFirebaseMessagingService(FjbFirebaseMessagingService service);
}
