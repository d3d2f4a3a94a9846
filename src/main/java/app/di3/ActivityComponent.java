/*
 * Declares field injection for the app's activities and two extra accessors, on top of every
 * AppComponent getter. DaggerAppComponent implements it and writes five base fields into each
 * activity before any screen-specific ones.
 */
package app.di3;

import com.elbelia.fjb.base.BaseActivity;
import com.elbelia.fjb.features.MainActivity;
import com.elbelia.fjb.features.feedback.list.FeedbackListActivity;
import com.elbelia.fjb.features.nego.list.NegoListActivity;
import com.elbelia.fjb.features.pm.list.PrivateMessageListActivity;
import com.elbelia.fjb.features.postedproduct.PostedProductPagerActivity;
import com.elbelia.fjb.features.recommendedforyou.RecommendedForYouActivity;
import com.elbelia.fjb.features.search.SearchPagerActivity;
import com.elbelia.fjb.features.splash.SplashActivity;

import app.core.PushNotificationStore;
import app.core.ScreenTrackingPresenter;

public interface ActivityComponent extends AppComponent {
    /**
     * Sets only the base fields. Java picks an overload from the declared type, so a subclass
     * passed here gets none of its own fields.
     */
    void injectBase(BaseActivity activity);

    void inject(FeedbackListActivity activity);
    void inject(NegoListActivity activity);
    void inject(PostedProductPagerActivity activity);
    void inject(PrivateMessageListActivity activity);
    void inject(RecommendedForYouActivity activity);
    void inject(SearchPagerActivity activity);
    void inject(SplashActivity activity);


    ScreenTrackingPresenter getScreenTrackingPresenter();

    /** The stored pushes; a list screen removes the ones it shows. */
    PushNotificationStore notificationStore();

    void inject(MainActivity mainActivity);
}
