/*
 * Builds the ActivityComponent on top of a parent AppComponent. Most getters forward to the parent
 * through Preconditions.checkNotNullFromComponent, which throws a NullPointerException when the
 * parent returns null. Three objects are held locally instead: the screen-tracking presenter, the
 * splash presenter and the private-message list presenter. Each is wrapped in DoubleCheck, so one
 * instance is made per component and then reused. The public inject methods hand each activity or
 * service to a private helper that writes fields through the injector classes, base-activity
 * fields first. A component is made only through Builder, which requires the parent.
 */
package app.di3;

import android.content.Context;

import com.elbelia.core.service.GetUserIntentService;
import com.elbelia.core.service.GetUserIntentServiceInjector;
import com.elbelia.core.service.GetUserOptionsIntentService;
import com.elbelia.fjb.base.BaseActivity;
import com.elbelia.fjb.base.BaseActivityInjector;
import com.elbelia.fjb.features.MainActivity;
import com.elbelia.fjb.features.MainActivityMembersInjector;
import com.elbelia.fjb.features.feedback.list.FeedbackListActivity;
import com.elbelia.fjb.features.nego.list.NegoListActivity;
import com.elbelia.fjb.features.pm.list.PrivateMessageListActivity;
import com.elbelia.fjb.features.pm.list.PrivateMessageListInjector;
import com.elbelia.fjb.features.pm.list.PrivateMessageListPresenter;
import com.elbelia.fjb.features.pm.list.PrivateMessageListPresenterImpl;
import com.elbelia.fjb.features.pm.list.PrivateMessageListPresenterImpl_Factory;
import com.elbelia.fjb.features.postedproduct.PostedProductPagerActivity;
import com.elbelia.fjb.features.recommendedforyou.RecommendedForYouActivity;
import com.elbelia.fjb.features.recommendedforyou.RecommendedForYouActivityMembersInjector;
import com.elbelia.fjb.features.search.SearchPagerActivity;
import com.elbelia.fjb.features.search.SearchPagerInjector;
import com.elbelia.fjb.features.splash.SplashActivity;
import com.elbelia.fjb.features.splash.SplashInjector;
import com.elbelia.fjb.features.splash.SplashPresenter;
import com.elbelia.fjb.features.splash.SplashPresenterImpl;
import com.elbelia.fjb.features.splash.SplashPresenterImpl_Factory;
import com.elbelia.fjb.service.fcm.FjbFirebaseMessagingService;
import com.elbelia.fjb.service.fcm.FjbFirebaseMessagingServiceInjector;

import app.core.AnalyticsTracker;
import app.core.ErrorDialogPresenter;
import app.core.PushNotificationStore;
import app.core.ScreenTrackingPresenter;
import app.core.TopicSubscriber;
import app.core.UserPreferences;
import app.di4.ClientFactory;
import app.di4.ClientModule;
import app.di4.PmListPresenterFactory;
import app.di4.PresenterBindingModule;
import app.di4.SplashPresenterFactory;
import app.injection.AddressRepository;
import app.injection.AuthRepository;
import app.injection.BankAccountRepository;
import app.injection.BankListRepository;
import app.injection.CategoryRepository;
import app.injection.FeedbackRepository;
import app.injection.GeneralDataService;
import app.injection.LapakPostRepository;
import app.injection.LapakSearchRepository;
import app.injection.OfferRepository;
import app.injection.PhonePostRepository;
import app.injection.PostCategoryRepository;
import app.injection.PostPriceRepository;
import app.injection.PostRepository;
import app.injection.PostSearchRepository;
import app.injection.PostStatusRepository;
import app.injection.ProductRepository;
import app.injection.ProfileRepository;
import app.injection.RedeemRepository;
import app.injection.ShippingRepository;
import app.injection.TransactionRepository;
import app.injection.UserSession;
import app.injection.WishlistRepository;
import app.intent.GetUserOptionsInjector;
import app.prefs.UserSettingsContract;
import app.repo.TransformerFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.core.CacheManager;
import app.core.SearchTracker;

import javax.inject.Provider;

public final class DaggerAppComponent
        implements ActivityComponent
{
    /**
     * The parent read by every forwarding getter and by every base-field injection; the five
     * provider adapters built in initialize capture it too.
     */
    private final AppComponent component;

    /**
     * These providers are assigned only in initialize. Some are inputs to others, so the order of
     * assignment there matters.
     */
    private Provider<Context> contextProvider;
    private Provider<AnalyticsTracker> analyticsTrackerProvider;
    private Provider<ScreenTrackingPresenter> screenTrackingPresenterProvider;
    private Provider<TransformerFactory> transformerFactoryProvider;
    private Provider<GeneralDataService> generalDataServiceProvider;
    /**
     * Raw factory, used only as input to splashPresenterProvider; injection always goes through
     * the wrapped provider.
     */
    private Provider<SplashPresenterImpl> splashPresenterFactory;
    private Provider<SplashPresenter> splashPresenterProvider;
    private Provider<PostSearchRepository> postSearchRepositoryProvider;
    /**
     * Raw factory, used only as input to pmListPresenterProvider.
     */
    private Provider<PrivateMessageListPresenterImpl> pmListPresenterFactory;
    private Provider<PrivateMessageListPresenter> pmListPresenterProvider;

    private DaggerAppComponent(ClientModule clientModule, PresenterBindingModule presenterBindingModule, AppComponent component)
    {
        // The parent is stored before initialize runs, so the forwarding getters can use it;
        // initialize also receives it as an argument for the adapters.
        this.component = component;
        this.initialize(clientModule, presenterBindingModule, component);
    }

    /**
     * The only way to get a component, since the constructor is private.
     */
    public static Builder builder()
    {
        return new DaggerAppComponent.Builder();
    }

    private void initialize(final ClientModule clientModule, final PresenterBindingModule presenterBindingModule,
                            final AppComponent component)
    {
        // The parent-backed adapters must be assigned before the factories below are created. Java
        // passes the fields' current values, so assigning them later would hand null providers to
        // ClientFactory.
        this.contextProvider = new ContextProvider(component);
        this.analyticsTrackerProvider = new AnalyticsTrackerProvider(component);
        // The screen-tracking presenter is built from the context and the analytics tracker and
        // wrapped by DoubleCheck.provider. getScreenTrackingPresenter and every activity injection
        // go through this same provider.
        this.screenTrackingPresenterProvider =
                DoubleCheck.provider(ClientFactory.create(clientModule, this.contextProvider, this.analyticsTrackerProvider));
        // The same TransformerFactory adapter feeds both presenter factories below; it reads the
        // parent on each get().
        this.transformerFactoryProvider = new TransformerFactoryProvider(component);
        this.generalDataServiceProvider = new GeneralDataServiceProvider(component);
        // The splash presenter takes the TransformerFactory and GeneralDataService providers.
        this.splashPresenterFactory = SplashPresenterImpl_Factory.create(this.transformerFactoryProvider, this.generalDataServiceProvider);
        // DoubleCheck keeps the first SplashPresenter made here, so every SplashActivity injected
        // through this component receives that same presenter.
        this.splashPresenterProvider =
                DoubleCheck.provider(SplashPresenterFactory.create(presenterBindingModule, this.splashPresenterFactory));
        // Needed only as an input to the private-message presenter factory.
        this.postSearchRepositoryProvider = new PostSearchRepositoryProvider(component);
        // The private-message presenter takes the TransformerFactory and PostSearchRepository
        // providers.
        this.pmListPresenterFactory =
                PrivateMessageListPresenterImpl_Factory.create(this.transformerFactoryProvider, this.postSearchRepositoryProvider);
        // As with the splash presenter, one PrivateMessageListPresenter is kept per component and
        // shared by every PrivateMessageListActivity injected here.
        this.pmListPresenterProvider =
                DoubleCheck.provider(PmListPresenterFactory.create(presenterBindingModule, this.pmListPresenterFactory));
    }

    /**
     * Forwards to the parent; a null answer throws NullPointerException here instead of reaching
     * the caller. The other forwarding getters follow the same pattern.
     */
    @Override
    public CategoryRepository getCategoryRepository()
    {
        return Preconditions.checkNotNullFromComponent(this.component.getCategoryRepository());
    }

    /**
     * The screen-tracking presenter gets its tracker through analyticsTrackerProvider, which reads
     * this same parent getter.
     */
    @Override
    public AnalyticsTracker getAnalyticsTracker()
    {
        return Preconditions.checkNotNullFromComponent(this.component.getAnalyticsTracker());
    }

    @Override
    public ScreenTrackingPresenter getScreenTrackingPresenter()
    {
        // Comes from the local DoubleCheck provider, not the parent. The first call, or the first
        // activity injection, builds the presenter, and later calls return that same instance.
        return this.screenTrackingPresenterProvider.get();
    }

    @Override
    public PushNotificationStore notificationStore()
    {
        // A new PushNotificationStore is created on every call and the component keeps no
        // reference, so two callers never receive the same object.
        return new PushNotificationStore();
    }

    /**
     * These are the five base fields every activity receives: injectTransformerFactory gets
     * getTransformerFactory, injectDialogHelper gets getErrorDialogPresenter, injectUserManager gets
     * getUserSession, and injectUserPreferences gets getUserPreferences.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance)
    {
        // The tracker comes from the local scoped provider and is the same object for every
        // injection by this component. The other four values come from the parent, and any null
        // throws before the field is written.
        BaseActivityInjector.injectTracker(instance, this.screenTrackingPresenterProvider.get());
        BaseActivityInjector
                .injectTransformerFactory(instance, Preconditions.checkNotNullFromComponent(this.component.getTransformerFactory()));
        BaseActivityInjector
                .injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(this.component.getErrorDialogPresenter()));
        BaseActivityInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(this.component.getUserSession()));
        BaseActivityInjector
                .injectUserPreferences(instance, Preconditions.checkNotNullFromComponent(this.component.getUserPreferences()));
        // The public injectBase ignores this return value.
        return instance;
    }

    /**
     * FeedbackListActivity gets the base fields only, in the same order as injectBaseActivity, and
     * nothing screen-specific.
     */
    private FeedbackListActivity injectFeedbackListActivity(FeedbackListActivity instance)
    {
        BaseActivityInjector.injectTracker(instance, this.screenTrackingPresenterProvider.get());
        BaseActivityInjector
                .injectTransformerFactory(instance, Preconditions.checkNotNullFromComponent(this.component.getTransformerFactory()));
        BaseActivityInjector
                .injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(this.component.getErrorDialogPresenter()));
        BaseActivityInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(this.component.getUserSession()));
        BaseActivityInjector
                .injectUserPreferences(instance, Preconditions.checkNotNullFromComponent(this.component.getUserPreferences()));
        return instance;
    }

    /**
     * NegoListActivity likewise gets only the five base fields.
     */
    private NegoListActivity injectNegoListActivity(NegoListActivity instance)
    {
        BaseActivityInjector.injectTracker(instance, this.screenTrackingPresenterProvider.get());
        BaseActivityInjector
                .injectTransformerFactory(instance, Preconditions.checkNotNullFromComponent(this.component.getTransformerFactory()));
        BaseActivityInjector
                .injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(this.component.getErrorDialogPresenter()));
        BaseActivityInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(this.component.getUserSession()));
        BaseActivityInjector
                .injectUserPreferences(instance, Preconditions.checkNotNullFromComponent(this.component.getUserPreferences()));
        return instance;
    }

    /**
     * PostedProductPagerActivity also gets only the five base fields.
     */
    private PostedProductPagerActivity injectPostedProductPagerActivity(PostedProductPagerActivity instance)
    {
        BaseActivityInjector.injectTracker(instance, this.screenTrackingPresenterProvider.get());
        BaseActivityInjector
                .injectTransformerFactory(instance, Preconditions.checkNotNullFromComponent(this.component.getTransformerFactory()));
        BaseActivityInjector
                .injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(this.component.getErrorDialogPresenter()));
        BaseActivityInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(this.component.getUserSession()));
        BaseActivityInjector
                .injectUserPreferences(instance, Preconditions.checkNotNullFromComponent(this.component.getUserPreferences()));
        return instance;
    }

    /**
     * Receives the five base fields, then its presenter and getUserPreferences a second time.
     */
    private PrivateMessageListActivity injectPrivateMessageListActivity(PrivateMessageListActivity instance)
    {
        // As in every activity helper here, the base fields come first and the screen-specific
        // fields follow.
        BaseActivityInjector.injectTracker(instance, this.screenTrackingPresenterProvider.get());
        BaseActivityInjector
                .injectTransformerFactory(instance, Preconditions.checkNotNullFromComponent(this.component.getTransformerFactory()));
        BaseActivityInjector
                .injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(this.component.getErrorDialogPresenter()));
        BaseActivityInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(this.component.getUserSession()));
        BaseActivityInjector
                .injectUserPreferences(instance, Preconditions.checkNotNullFromComponent(this.component.getUserPreferences()));
        // The first get() on this component builds the presenter from the TransformerFactory and
        // PostSearchRepository adapters; later PrivateMessageListActivity injections reuse it.
        PrivateMessageListInjector.injectPresenter(instance, this.pmListPresenterProvider.get());
        // The parent's getUserPreferences is called again for this activity's own field. Whether
        // both fields hold the same object depends on what the parent returns on each call.
        PrivateMessageListInjector
                .injectPreferences(instance, Preconditions.checkNotNullFromComponent(this.component.getUserPreferences()));
        return instance;
    }

    /**
     * Receives the five base fields, then getUserPreferences a second time.
     */
    private RecommendedForYouActivity injectRecommendedForYouActivity(RecommendedForYouActivity instance)
    {
        BaseActivityInjector.injectTracker(instance, this.screenTrackingPresenterProvider.get());
        BaseActivityInjector
                .injectTransformerFactory(instance, Preconditions.checkNotNullFromComponent(this.component.getTransformerFactory()));
        BaseActivityInjector
                .injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(this.component.getErrorDialogPresenter()));
        BaseActivityInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(this.component.getUserSession()));
        BaseActivityInjector
                .injectUserPreferences(instance, Preconditions.checkNotNullFromComponent(this.component.getUserPreferences()));
        // A second call to the parent's getUserPreferences, written through this activity's own
        // injector.
        RecommendedForYouActivityMembersInjector
                .injectUserPreferences(instance, Preconditions.checkNotNullFromComponent(this.component.getUserPreferences()));
        return instance;
    }

    /**
     * Receives the five base fields, then getUserPreferences a second time.
     */
    private SearchPagerActivity injectSearchPagerActivity(SearchPagerActivity instance)
    {
        BaseActivityInjector.injectTracker(instance, this.screenTrackingPresenterProvider.get());
        BaseActivityInjector
                .injectTransformerFactory(instance, Preconditions.checkNotNullFromComponent(this.component.getTransformerFactory()));
        BaseActivityInjector
                .injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(this.component.getErrorDialogPresenter()));
        BaseActivityInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(this.component.getUserSession()));
        BaseActivityInjector
                .injectUserPreferences(instance, Preconditions.checkNotNullFromComponent(this.component.getUserPreferences()));
        // A second call to the parent's getUserPreferences, written through SearchPagerInjector.
        SearchPagerInjector.injectUserPreferences(instance, Preconditions.checkNotNullFromComponent(this.component.getUserPreferences()));
        return instance;
    }

    /**
     * Receives the five base fields, then the splash presenter, getUserPreferences, and
     * getTopicSubscriber as the startup manager.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance)
    {
        BaseActivityInjector.injectTracker(instance, this.screenTrackingPresenterProvider.get());
        BaseActivityInjector
                .injectTransformerFactory(instance, Preconditions.checkNotNullFromComponent(this.component.getTransformerFactory()));
        BaseActivityInjector
                .injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(this.component.getErrorDialogPresenter()));
        BaseActivityInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(this.component.getUserSession()));
        BaseActivityInjector
                .injectUserPreferences(instance, Preconditions.checkNotNullFromComponent(this.component.getUserPreferences()));
        // Every SplashActivity injected by this component receives the same presenter instance
        // from the DoubleCheck provider.
        SplashInjector.setPresenter(instance, this.splashPresenterProvider.get());
        SplashInjector
                .setPreferences(instance, Preconditions.checkNotNullFromComponent(this.component.getUserPreferences()));
        // SplashActivity is the only activity here that receives the TopicSubscriber.
        SplashInjector
                .setTopicSubscriber(instance, Preconditions.checkNotNullFromComponent(this.component.getTopicSubscriber()));
        return instance;
    }

    /**
     * A service, not a BaseActivity, so none of the base fields apply. It receives
     * getCacheManager, getUserPreferences and getUserSession.
     */
    private FjbFirebaseMessagingService injectFirebaseService
            (FjbFirebaseMessagingService instance)
    {
        // Only parent-backed values are used, so injecting the service never creates any of the
        // local presenters.
        FjbFirebaseMessagingServiceInjector
                .injectCacheManager(instance, Preconditions.checkNotNullFromComponent(this.component.getCacheManager()));
        FjbFirebaseMessagingServiceInjector
                .injectUserPreferences(instance, Preconditions.checkNotNullFromComponent(this.component.getUserPreferences()));
        FjbFirebaseMessagingServiceInjector
                .injectUserSession(instance, Preconditions.checkNotNullFromComponent(this.component.getUserSession()));
        return instance;
    }

    /**
     * Receives getPhonePostRepository, which returns PhonePostRepository.
     */
    private GetUserIntentService injectUserIntentService(GetUserIntentService instance)
    {
        // The null check runs while the argument is evaluated, so a null from the parent throws
        // before the injector touches the service.
        GetUserIntentServiceInjector
                .inject(instance, Preconditions.checkNotNullFromComponent(this.component.getPhonePostRepository()));
        return instance;
    }

    /**
     * Receives getPhonePostRepository, which returns PhonePostRepository.
     */
    private GetUserOptionsIntentService injectUserOptionsService
            (GetUserOptionsIntentService instance)
    {
        // The same parent getter as for GetUserIntentService, written through
        // GetUserOptionsInjector.setUserOptions.
        GetUserOptionsInjector.setUserOptions(instance, Preconditions.checkNotNullFromComponent(this.component.getPhonePostRepository()));
        return instance;
    }

    /**
     * Receives the five base fields, then getUserPreferences a second time.
     */
    private MainActivity injectMainActivity(MainActivity instance)
    {
        BaseActivityInjector.injectTracker(instance, this.screenTrackingPresenterProvider.get());
        BaseActivityInjector
                .injectTransformerFactory(instance, Preconditions.checkNotNullFromComponent(this.component.getTransformerFactory()));
        BaseActivityInjector
                .injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(this.component.getErrorDialogPresenter()));
        BaseActivityInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(this.component.getUserSession()));
        BaseActivityInjector
                .injectUserPreferences(instance, Preconditions.checkNotNullFromComponent(this.component.getUserPreferences()));
        // A second call to the parent's getUserPreferences, for MainActivity's own field.
        MainActivityMembersInjector
                .injectPreferences(instance, Preconditions.checkNotNullFromComponent(this.component.getUserPreferences()));
        return instance;
    }

    @Override
    public ShippingRepository getShippingRepository()
    {
        return Preconditions.checkNotNullFromComponent(this.component.getShippingRepository());
    }

    @Override
    public SearchTracker getSearchTracker()
    {
        return Preconditions.checkNotNullFromComponent(this.component.getSearchTracker());
    }

    @Override
    public PostStatusRepository getPostStatusRepository()
    {
        return Preconditions.checkNotNullFromComponent(this.component.getPostStatusRepository());
    }

    /**
     * Reads the same parent getter as every base-field injection. Code holding the component sees
     * what the activities received only if the parent returns the same object on each call.
     */
    @Override
    public UserPreferences getUserPreferences()
    {
        return Preconditions.checkNotNullFromComponent(this.component.getUserPreferences());
    }

    @Override
    public ErrorDialogPresenter getErrorDialogPresenter()
    {
        return Preconditions.checkNotNullFromComponent(this.component.getErrorDialogPresenter());
    }

    @Override
    public OfferRepository getOfferRepository()
    {
        return Preconditions.checkNotNullFromComponent(this.component.getOfferRepository());
    }

    /**
     * The same parent value also fills each activity's user manager field and the messaging
     * service's session field.
     */
    @Override
    public UserSession getUserSession()
    {
        return Preconditions.checkNotNullFromComponent(this.component.getUserSession());
    }

    @Override
    public GeneralDataService getGeneralDataService()
    {
        return Preconditions.checkNotNullFromComponent(this.component.getGeneralDataService());
    }

    @Override
    public UserSettingsContract getDataStore()
    {
        return Preconditions.checkNotNullFromComponent(this.component.getDataStore());
    }

    @Override
    public PostCategoryRepository getPostCategoryRepository()
    {
        return Preconditions.checkNotNullFromComponent(this.component.getPostCategoryRepository());
    }

    @Override
    public WishlistRepository getWishlistRepository()
    {
        return Preconditions.checkNotNullFromComponent(this.component.getWishlistRepository());
    }

    @Override
    public RedeemRepository getRedeemRepository()
    {
        return Preconditions.checkNotNullFromComponent(this.component.getRedeemRepository());
    }

    @Override
    public AddressRepository getAddressRepository()
    {
        return Preconditions.checkNotNullFromComponent(this.component.getAddressRepository());
    }

    @Override
    public TransactionRepository getTransactionRepository()
    {
        return Preconditions.checkNotNullFromComponent(this.component.getTransactionRepository());
    }

    @Override
    public PostPriceRepository getPostPriceRepository()
    {
        return Preconditions.checkNotNullFromComponent(this.component.getPostPriceRepository());
    }

    @Override
    public PostRepository getPostRepository()
    {
        return Preconditions.checkNotNullFromComponent(this.component.getPostRepository());
    }

    @Override
    public LapakPostRepository getLapakPostRepository()
    {
        return Preconditions.checkNotNullFromComponent(this.component.getLapakPostRepository());
    }

    /**
     * Also supplies both intent services.
     */
    @Override
    public PhonePostRepository getPhonePostRepository()
    {
        return Preconditions.checkNotNullFromComponent(this.component.getPhonePostRepository());
    }

    @Override
    public FeedbackRepository getFeedbackRepository()
    {
        return Preconditions.checkNotNullFromComponent(this.component.getFeedbackRepository());
    }

    @Override
    public Context getContext()
    {
        // The same parent getter backs contextProvider, an input to the screen-tracking presenter.
        return Preconditions.checkNotNullFromComponent(this.component.getContext());
    }

    @Override
    public AuthRepository getAuthRepository()
    {
        return Preconditions.checkNotNullFromComponent(this.component.getAuthRepository());
    }

    @Override
    public BankListRepository getBankListRepository()
    {
        return Preconditions.checkNotNullFromComponent(this.component.getBankListRepository());
    }

    @Override
    public TransformerFactory getTransformerFactory()
    {
        // The same parent value that transformerFactoryProvider passes to both presenter factories
        // and that every activity receives.
        return Preconditions.checkNotNullFromComponent(this.component.getTransformerFactory());
    }

    @Override
    public TopicSubscriber getTopicSubscriber()
    {
        // Apart from this getter, only SplashActivity receives the TopicSubscriber.
        return Preconditions.checkNotNullFromComponent(this.component.getTopicSubscriber());
    }

    @Override
    public LapakSearchRepository getLapakSearchRepository()
    {
        return Preconditions.checkNotNullFromComponent(this.component.getLapakSearchRepository());
    }

    @Override
    public ProductRepository getProductRepository()
    {
        return Preconditions.checkNotNullFromComponent(this.component.getProductRepository());
    }

    @Override
    public CacheManager getCacheManager()
    {
        // Apart from this getter, only the messaging service receives the CacheManager.
        return Preconditions.checkNotNullFromComponent(this.component.getCacheManager());
    }

    @Override
    public PostSearchRepository getPostSearchRepository()
    {
        // Also reached through postSearchRepositoryProvider when the private-message presenter is
        // built.
        return Preconditions.checkNotNullFromComponent(this.component.getPostSearchRepository());
    }

    @Override
    public ProfileRepository getProfileRepository()
    {
        return Preconditions.checkNotNullFromComponent(this.component.getProfileRepository());
    }

    @Override
    public BankAccountRepository getBankAccountRepository()
    {
        return Preconditions.checkNotNullFromComponent(this.component.getBankAccountRepository());
    }

    @Override
    public void injectBase(BaseActivity activity)
    {
        // Because inject is overloaded, callers holding a subclass must call the matching inject
        // method to get its extra fields; passing it here sets just the five base fields.
        injectBaseActivity(activity);
    }

    @Override
    public void inject(SplashActivity activity)
    {
        // Sets the base fields, then the presenter, preferences and topic subscriber, in that
        // order.
        injectSplashActivity(activity);
    }

    @Override
    public void inject(RecommendedForYouActivity activity)
    {
        injectRecommendedForYouActivity(activity);
    }

    @Override
    public void inject(PostedProductPagerActivity activity)
    {
        injectPostedProductPagerActivity(activity);
    }

    @Override
    public void inject(MainActivity mainActivity)
    {
        // Handled like the other screens: base fields first, then a second preferences field.
        injectMainActivity(mainActivity);
    }

    @Override
    public void inject(NegoListActivity activity)
    {
        injectNegoListActivity(activity);
    }

    @Override
    public void inject(SearchPagerActivity activity)
    {
        injectSearchPagerActivity(activity);
    }

    /**
     * Declared in an inherited component interface, along with injectGetUserOptionsService.
     */
    @Override
    public void injectGetUserIntentService(GetUserIntentService service)
    {
        // Service injection uses only parent values, never this component's own providers.
        injectUserIntentService(service);
    }

    @Override
    public void injectGetUserOptionsService(GetUserOptionsIntentService service)
    {
        injectUserOptionsService(service);
    }

    @Override
    public void injectFirebaseMessagingService(FjbFirebaseMessagingService service)
    {
        // Declared in AppComponent. The service gets three parent values and none of the activity
        // base fields.
        injectFirebaseService(service);
    }

    @Override
    public void inject(FeedbackListActivity activity)
    {
        injectFeedbackListActivity(activity);
    }

    @Override
    public void inject(PrivateMessageListActivity activity)
    {
        injectPrivateMessageListActivity(activity);
    }

    /**
     * Holds the inputs for one or more build() calls. Only the parent component has a setter here,
     * and both modules are created during build().
     */
    public static final class Builder
    {
        /**
         * Null until build() creates it. The field keeps that instance, so later build() calls on
         * the same Builder reuse the same module objects.
         */
        private ClientModule clientModule;
        private PresenterBindingModule presenterBindingModule;
        private AppComponent component;

        /**
         * Private, so Builder instances come only from DaggerAppComponent.builder().
         */
        private Builder()
        {
        }

        public DaggerAppComponent.Builder component(AppComponent component
        )
        {
            // Rejects null at once with a NullPointerException, so a missing parent is caught here
            // and not at the first getter call. Calling it again replaces the stored parent.
            this.component = Preconditions.<AppComponent>checkNotNull(component);
            return this;
        }

        /**
         * Each call creates a new component with its own provider graph. checkBuilderRequirement
         * covers the case where component was never called.
         */
        public ActivityComponent build()
        {
            // Created only when no module is stored yet. The new instance stays in the field, so a
            // second build() passes the same ClientModule.
            if (this.clientModule == null) {
                this.clientModule = new ClientModule();
            }

            if (this.presenterBindingModule == null) {
                this.presenterBindingModule = new PresenterBindingModule();
            }

            // Throws IllegalStateException when component(...) was never called. The modules
            // cannot trigger it, because they were defaulted just above.
            Preconditions.checkBuilderRequirement(this.component, AppComponent.class);
            // Returned as ActivityComponent. Providers belong to each instance, so two built
            // components never share presenters, even when they share the parent and the modules.
            return new DaggerAppComponent(this.clientModule, this.presenterBindingModule, this.component);
        }
    }

    /**
     * Reads getPostSearchRepository from the parent on every get(). Nothing is cached at this level.
     */
    private static final class PostSearchRepositoryProvider implements Provider<PostSearchRepository>
    {
        /**
         * The parent this adapter reads on each get().
         */
        private final AppComponent component;

        PostSearchRepositoryProvider(AppComponent component)
        {
            this.component = component;
        }

        public PostSearchRepository get()
        {
            // A null from the parent throws at this get() call, not when the adapter is
            // constructed.
            return Preconditions.checkNotNullFromComponent(this.component.getPostSearchRepository());
        }
    }

    /**
     * Reads getGeneralDataService from the parent on every get().
     */
    private static final class GeneralDataServiceProvider implements Provider<GeneralDataService>
    {
        private final AppComponent component;

        GeneralDataServiceProvider(AppComponent component)
        {
            this.component = component;
        }

        public GeneralDataService get()
        {
            // A null from the parent throws at this get() call, not during initialize.
            return Preconditions.checkNotNullFromComponent(this.component.getGeneralDataService());
        }
    }

    /**
     * Reads getTransformerFactory from the parent on every get().
     */
    private static final class TransformerFactoryProvider implements Provider<TransformerFactory>
    {
        private final AppComponent component;

        TransformerFactoryProvider(AppComponent component)
        {
            this.component = component;
        }

        public TransformerFactory get()
        {
            // Called whenever a presenter factory asks for a TransformerFactory; the parent is
            // read again each time.
            return Preconditions.checkNotNullFromComponent(this.component.getTransformerFactory());
        }
    }

    /**
     * Reads getAnalyticsTracker from the parent on every get().
     */
    private static final class AnalyticsTrackerProvider implements Provider<AnalyticsTracker>
    {
        private final AppComponent component;

        AnalyticsTrackerProvider(AppComponent component)
        {
            this.component = component;
        }

        public AnalyticsTracker get()
        {
            // A null from the parent throws here, at the moment the tracker is requested.
            return Preconditions.checkNotNullFromComponent(this.component.getAnalyticsTracker());
        }
    }

    /**
     * Reads getContext from the parent on each get(); used only as an input to the screen-tracking
     * presenter.
     */
    private static final class ContextProvider implements Provider<Context>
    {
        private final AppComponent component;

        ContextProvider(AppComponent component)
        {
            this.component = component;
        }

        public Context get()
        {
            return Preconditions.checkNotNullFromComponent(this.component.getContext());
        }
    }
}
