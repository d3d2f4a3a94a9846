/*
 * Declares getters for app-wide services on top of ServiceComponent, plus one method that fills a
 * Firebase messaging service.
 */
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
 * Getters are named after the type they return, like those of ServiceComponent.
 */
public interface AppComponent extends ServiceComponent {
    AnalyticsTracker getAnalyticsTracker();
    CacheManager getCacheManager();
    ErrorDialogPresenter getErrorDialogPresenter();
    SearchTracker getSearchTracker();
    UserPreferences getUserPreferences();
    TopicSubscriber getTopicSubscriber();

    /**
     * The only non-getter here; its implementation fills the service from parent values alone.
     */
    void injectFirebaseMessagingService(FjbFirebaseMessagingService service);
}
