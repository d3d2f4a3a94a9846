package app.di3;

import android.content.Context;

import app.core.CacheManager;
import app.core.SearchTracker;
import app.core.AnalyticsTracker;
import app.core.AppPreferences;
import app.core.AppPreferencesFactory;
import app.core.ErrorDialogPresenter;
import app.core.TopicSubscriber;
import app.core.UserPreferences;
import app.di.ServiceComponent;
import app.di4.ApiModule;
import app.di4.ConverterFactory;
import app.di4.HttpClientFactory;
import app.di4.SerializerFactory;
import app.di4.SessionHandlerFactory;
import app.di4.CacheManagerFactory;
import app.di4.SearchTrackerFactory;
import app.di4.CoreModule;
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
import com.elbelia.core.service.GetUserIntentService;
import com.elbelia.core.service.GetUserIntentServiceInjector;
import com.elbelia.core.service.GetUserOptionsIntentService;
import com.elbelia.fjb.service.fcm.FjbFirebaseMessagingService;
import com.elbelia.fjb.service.fcm.FjbFirebaseMessagingServiceInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Serves AppComponent from three sources. Getters for the required ServiceComponent are forwarded
 * on every call. Bindings from CoreModule and ApiModule go through providers that initialize sets up
 * once, at construction.
 */
public final class DaggerAppComponent2 implements AppComponent {
  /**
   * Kept so the forwarding getters and the inject methods can reach the ServiceComponent after
   * construction. The two adapter providers hold their own reference to it.
   */
  private final ServiceComponent serviceComponent;

  private Provider<Context> contextProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<UserSession> userSessionProvider;

  private Provider<TopicSubscriber> topicSubscriberProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<SearchTracker> searchTrackerProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<ErrorDialogPresenter> errorDialogPresenterProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a null
   * serviceComponentParam.
   */
  private DaggerAppComponent2(CoreModule coreModuleParam, ApiModule apiModuleParam,
      ServiceComponent serviceComponentParam) {
    this.serviceComponent = serviceComponentParam;
    initialize(coreModuleParam, apiModuleParam, serviceComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Each factory receives the provider field as it stands at that moment. So
   * contextProvider, userSessionProvider, appPreferencesProvider and userPreferencesProvider must be
   * assigned before the lines that pass them on. Moving a line up would hand a null provider to
   * its factory.
   */
  private void initialize(final CoreModule coreModuleParam, final ApiModule apiModuleParam,
      final ServiceComponent serviceComponentParam) {
    this.contextProvider = new ContextProvider(serviceComponentParam);
    // DoubleCheck keeps the first result, so every getAnalyticsTracker() call gets the same
    // AnalyticsTracker for the life of this component.
    this.analyticsTrackerProvider = DoubleCheck.provider(HttpClientFactory.create(apiModuleParam, contextProvider));
    this.userSessionProvider = new UserSessionProvider(serviceComponentParam);
    this.topicSubscriberProvider = DoubleCheck.provider(SessionHandlerFactory.create(apiModuleParam, userSessionProvider));
    this.cacheManagerProvider = DoubleCheck.provider(CacheManagerFactory.create(coreModuleParam));
    this.searchTrackerProvider = DoubleCheck.provider(SearchTrackerFactory.create(coreModuleParam));
    // Not wrapped in DoubleCheck, so nothing here caches the AppPreferences. Its only consumer in
    // this class is the DoubleCheck-wrapped userPreferencesProvider on the next line.
    this.appPreferencesProvider = AppPreferencesFactory.create(contextProvider);
    this.userPreferencesProvider = DoubleCheck.provider(ConverterFactory.create(apiModuleParam, appPreferencesProvider));
    this.errorDialogPresenterProvider = DoubleCheck.provider(SerializerFactory.create(apiModuleParam, userPreferencesProvider));
  }

  /**
   * Sets three members on the service and returns the same instance. CacheManager and
   * UserPreferences are the cached values also returned by getCacheManager() and
   * getUserPreferences().
   */
  private FjbFirebaseMessagingService injectFcmService(FjbFirebaseMessagingService instance) {
    FjbFirebaseMessagingServiceInjector.injectCacheManager(instance, cacheManagerProvider.get());
    FjbFirebaseMessagingServiceInjector.injectUserPreferences(instance, userPreferencesProvider.get());
    // UserSession is fetched from serviceComponent at each injection and not cached here. A null result
    // throws NullPointerException before the service is touched further.
    FjbFirebaseMessagingServiceInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(serviceComponent.getUserSession()));
    return instance;
  }

  /**
   * The repository comes from serviceComponent on every call. A null result throws NullPointerException.
   */
  private GetUserIntentService injectUserIntentService(GetUserIntentService instance) {
    GetUserIntentServiceInjector.inject(instance, Preconditions.checkNotNullFromComponent(serviceComponent.getPhonePostRepository()));
    return instance;
  }

  private GetUserOptionsIntentService injectUserOptionsIntentService(GetUserOptionsIntentService instance) {
    GetUserOptionsInjector.setUserOptions(instance, Preconditions.checkNotNullFromComponent(serviceComponent.getPhonePostRepository()));
    return instance;
  }

  @Override
  public LapakPostRepository getLapakPostRepository() {
    // Every forwarding getter follows this shape: ask serviceComponent anew, and throw
    // NullPointerException if it returns null. So these getters never hand out null, and they
    // cache nothing themselves.
    return Preconditions.checkNotNullFromComponent(serviceComponent.getLapakPostRepository());
  }

  @Override
  public ShippingRepository getShippingRepository() {
    return Preconditions.checkNotNullFromComponent(serviceComponent.getShippingRepository());
  }

  @Override
  public void injectFirebaseMessagingService(FjbFirebaseMessagingService arg0) {
    injectFcmService(arg0);
  }

  @Override
  public void injectGetUserIntentService(GetUserIntentService arg0) {
    injectUserIntentService(arg0);
  }

  @Override
  public PostSearchRepository getPostSearchRepository() {
    return Preconditions.checkNotNullFromComponent(serviceComponent.getPostSearchRepository());
  }

  @Override
  public TransactionRepository getTransactionRepository() {
    return Preconditions.checkNotNullFromComponent(serviceComponent.getTransactionRepository());
  }

  @Override
  public AnalyticsTracker getAnalyticsTracker() {
    return analyticsTrackerProvider.get();
  }

  @Override
  public FeedbackRepository getFeedbackRepository() {
    return Preconditions.checkNotNullFromComponent(serviceComponent.getFeedbackRepository());
  }

  @Override
  public CacheManager getCacheManager() {
    // Same cached CacheManager that injectFcmService puts into the messaging service.
    return cacheManagerProvider.get();
  }

  @Override
  public UserSession getUserSession() {
    return Preconditions.checkNotNullFromComponent(serviceComponent.getUserSession());
  }

  @Override
  public PostCategoryRepository getPostCategoryRepository() {
    return Preconditions.checkNotNullFromComponent(serviceComponent.getPostCategoryRepository());
  }

  @Override
  public ProfileRepository getProfileRepository() {
    return Preconditions.checkNotNullFromComponent(serviceComponent.getProfileRepository());
  }

  @Override
  public WishlistRepository getWishlistRepository() {
    return Preconditions.checkNotNullFromComponent(serviceComponent.getWishlistRepository());
  }

  @Override
  public ErrorDialogPresenter getErrorDialogPresenter() {
    return errorDialogPresenterProvider.get();
  }

  @Override
  public RedeemRepository getRedeemRepository() {
    return Preconditions.checkNotNullFromComponent(serviceComponent.getRedeemRepository());
  }

  @Override
  public PostPriceRepository getPostPriceRepository() {
    return Preconditions.checkNotNullFromComponent(serviceComponent.getPostPriceRepository());
  }

  @Override
  public UserSettingsContract getDataStore() {
    return Preconditions.checkNotNullFromComponent(serviceComponent.getDataStore());
  }

  @Override
  public Context getContext() {
    // Same source as ContextProvider: the Context is whatever serviceComponent.getContext() returns.
    return Preconditions.checkNotNullFromComponent(serviceComponent.getContext());
  }

  @Override
  public TransformerFactory getTransformerFactory() {
    return Preconditions.checkNotNullFromComponent(serviceComponent.getTransformerFactory());
  }

  @Override
  public AuthRepository getAuthRepository() {
    return Preconditions.checkNotNullFromComponent(serviceComponent.getAuthRepository());
  }

  @Override
  public OfferRepository getOfferRepository() {
    return Preconditions.checkNotNullFromComponent(serviceComponent.getOfferRepository());
  }

  @Override
  public AddressRepository getAddressRepository() {
    return Preconditions.checkNotNullFromComponent(serviceComponent.getAddressRepository());
  }

  @Override
  public CategoryRepository getCategoryRepository() {
    return Preconditions.checkNotNullFromComponent(serviceComponent.getCategoryRepository());
  }

  @Override
  public PhonePostRepository getPhonePostRepository() {
    return Preconditions.checkNotNullFromComponent(serviceComponent.getPhonePostRepository());
  }

  @Override
  public BankAccountRepository getBankAccountRepository() {
    return Preconditions.checkNotNullFromComponent(serviceComponent.getBankAccountRepository());
  }

  @Override
  public void injectGetUserOptionsService(GetUserOptionsIntentService arg0) {
    injectUserOptionsIntentService(arg0);
  }

  @Override
  public BankListRepository getBankListRepository() {
    return Preconditions.checkNotNullFromComponent(serviceComponent.getBankListRepository());
  }

  @Override
  public LapakSearchRepository getLapakSearchRepository() {
    return Preconditions.checkNotNullFromComponent(serviceComponent.getLapakSearchRepository());
  }

  @Override
  public GeneralDataService getGeneralDataService() {
    return Preconditions.checkNotNullFromComponent(serviceComponent.getGeneralDataService());
  }

  @Override
  public PostRepository getPostRepository() {
    return Preconditions.checkNotNullFromComponent(serviceComponent.getPostRepository());
  }

  @Override
  public PostStatusRepository getPostStatusRepository() {
    return Preconditions.checkNotNullFromComponent(serviceComponent.getPostStatusRepository());
  }

  @Override
  public SearchTracker getSearchTracker() {
    return searchTrackerProvider.get();
  }

  @Override
  public UserPreferences getUserPreferences() {
    // Same cached UserPreferences that injectFcmService uses and that backs the
    // ErrorDialogPresenter from getErrorDialogPresenter().
    return userPreferencesProvider.get();
  }

  @Override
  public ProductRepository getProductRepository() {
    return Preconditions.checkNotNullFromComponent(serviceComponent.getProductRepository());
  }

  @Override
  public TopicSubscriber getTopicSubscriber() {
    return topicSubscriberProvider.get();
  }

  public static final class Builder {
    private CoreModule coreModule;

    private ApiModule apiModule;

    private ServiceComponent serviceComponent;

    private Builder() {
    }

    /**
     * coreModule and apiModule have no setters, so build() always creates default instances of both.
     * serviceComponent has no default: if it was never set, checkBuilderRequirement throws
     * IllegalStateException.
     */
    public AppComponent build() {
      if (coreModule == null) {
        this.coreModule = new CoreModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      Preconditions.checkBuilderRequirement(serviceComponent, ServiceComponent.class);
      return new DaggerAppComponent2(coreModule, apiModule, serviceComponent);
    }

    public Builder serviceComponent(ServiceComponent serviceComponent) {
      // Rejects null here with NullPointerException, so the failure points at the caller instead
      // of surfacing later in build().
      this.serviceComponent = Preconditions.checkNotNull(serviceComponent);
      return this;
    }
  }

  /**
   * Adapts serviceComponent.getUserSession() to a Provider. It keeps nothing between calls, so each
   * get() reaches serviceComponent again. Only the DoubleCheck around topicSubscriberProvider keeps
   * a single result built from it.
   */
  private static final class UserSessionProvider implements Provider<UserSession> {
    private final ServiceComponent serviceComponent;

    UserSessionProvider(ServiceComponent serviceComponent) {
      this.serviceComponent = serviceComponent;
    }

    @Override
    public UserSession get() {
      return Preconditions.checkNotNullFromComponent(serviceComponent.getUserSession());
    }
  }

  /**
   * Adapts serviceComponent.getContext() to a Provider<Context> so factories can take it. No caching:
   * each get() calls through and throws NullPointerException on null.
   */
  private static final class ContextProvider implements Provider<Context> {
    private final ServiceComponent serviceComponent;

    ContextProvider(ServiceComponent serviceComponent) {
      this.serviceComponent = serviceComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(serviceComponent.getContext());
    }
  }
}
