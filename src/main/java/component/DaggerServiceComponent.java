/*
 * Builds, once in the constructor, a graph of Provider fields for the data layer. It starts with
 * API providers over one shared ApiClient. Then, per feature, come a network repository, a disk
 * data source, a repository joining both, and a DomainModule object that adds the session error
 * handlers. The getters and the two inject methods only call get() on the last provider of a
 * chain. Five providers are wrapped in DoubleCheck and so hold one instance for the component's
 * life: the tracker, both CacheConfigs, the ApiClient and the DiskCache. Any other reuse between
 * get() calls is up to the factory behind the provider.
 */
package component;

import android.content.Context;
import api.AddressApi;
import api.AuthApi;
import api.BankAccountApi2;
import api.BankRepository;
import api.ComplaintApi;
import api.ForumPostApi;
import api.LapakApi2;
import api.MasterDataApi;
import api.NegotiationApi2;
import api.OfferApi;
import api.PaymentApi;
import api.PrivateMessageApi;
import api.RewardApi;
import api.SearchHistoryApi;
import api.ShippingApi;
import api.ShippingInfoApi;
import api.SubscriptionApi;
import api.TransactionApi;
import api.UserAccountApi;
import api.UserSearchApi;
import api.WatchlistApi;
import app.cache.disk.DiskBankAccountDataSource;
import app.cache.disk.DiskBankAccountDataSource_Factory;
import app.cache.disk.DiskBankDataSource;
import app.cache.disk.DiskBankDataSource_Factory;
import app.cache.disk.DiskLapakThreadDataSource;
import app.cache.disk.DiskLapakThreadDataSource_Factory;
import app.cache.disk.DiskMarketRepository;
import app.cache.disk.DiskMarketRepositoryFactory;
import app.cache.disk.DiskPostRepository;
import app.cache.disk.DiskPostRepositoryFactory;
import app.cache.disk.DiskPrivateMessageRepositoryFactory;
import app.cache.disk.DiskSubscribedLapakRepository;
import app.cache.disk.DiskSubscribedLapakRepositoryFactory;
import app.cache.disk.DiskSummaryDataSource_Factory;
import app.cache.disk.DiskTipDataSource;
import app.cache.disk.DiskTipDataSource_Factory;
import app.cache.disk.DiskTransactionDataSource;
import app.cache.disk.DiskTransactionDataSource_Factory;
import app.cache.disk.MasterDataDiskCache;
import app.cache.disk.RemoteMarketRepository;
import app.cache.disk.RemoteMarketRepositoryFactory;
import app.cache.disk.UserDisk;
import app.cache.disk.UserDiskFactory;
import app.cache.disk.WalletDisk;
import app.cache.disk.WalletDiskFactory;
import app.cache3.DiskCache;
import app.cache3.ShowcaseKeys;
import app.data.reference.CacheDatabaseAccess;
import app.data.reference.ReferenceDataSource;
import app.data.repository.AuthRepositoryImpl;
import app.data.repository.AuthenticationRepositoryFactory;
import app.data.repository.BankAccountRepository;
import app.data.repository.BankAccountRepositoryFactory;
import app.data.repository.BoundaryRepositoryFactory;
import app.data.repository.CloudAppDataSource;
import app.data.repository.CloudBoundaryRepository;
import app.data.repository.ComplaintRepositoryFactory;
import app.data.repository.ComplaintRepositoryImpl;
import app.data.repository.ConfigRepositoryFactory;
import app.data.repository.ContentRepository;
import app.data.repository.ContentRepositoryFactory;
import app.data.repository.FeedbackRepositoryFactory;
import app.data.repository.FeedbackRepositoryImpl;
import app.data.repository.FjbBanksRepository;
import app.data.repository.FjbBanksRepositoryFactory;
import app.data.repository.FjbCheckoutItemsRepository;
import app.data.repository.FjbCheckoutItemsRepositoryFactory;
import app.data.repository.FjbRepository;
import app.data.repository.FjbRepositoryFactory;
import app.data.repository.GsonInstanceFactory;
import app.data.repository.HttpExceptionMapper;
import app.data.repository.InvoiceRepositoryFactory;
import app.data.repository.LapakThreadRepositoryFactory;
import app.data.repository.LapakThreadRepositoryImpl;
import app.data.repository.MyItemsRepository;
import app.data.repository.MyItemsRepositoryFactory;
import app.data.repository.NegotiationRepository;
import app.data.repository.NegotiationRepositoryFactory;
import app.data.repository.PrivateMessageRepository;
import app.data.repository.PrivateMessageRepositoryFactory;
import app.data.repository.ProfileRepositoryFactory;
import app.data.repository.SearchRepository;
import app.data.repository.SearchRepositoryFactory;
import app.data.repository.ShippingRepository;
import app.data.repository.ShippingRepositoryFactory;
import app.data.repository.SubscribeRepository;
import app.data.repository.SubscribeRepositoryFactory;
import app.data.repository.TransactionRepository;
import app.data.repository.UserRepositoryImpl;
import app.data.repository.WalletRepository;
import app.data.repository.WalletRepositoryFactory;
import app.di.AppComponent;
import app.di.ServiceComponent;
import app.di2.AddressApiFactory;
import app.di2.AddressRepositoryFactory;
import app.di2.ApiClientFactory;
import app.di2.ApiModule;
import app.di2.AppModule;
import app.di2.AuthUseCaseFactory;
import app.di2.AuthenticationApiFactory;
import app.di2.BanApiFactory;
import app.di2.BankAccountApiFactory;
import app.di2.BlocklistApiFactory;
import app.di2.CacheConfigFactory;
import app.di2.CacheModule;
import app.di2.CheckoutRepositoryFactory;
import app.di2.CheckoutStoreFactory;
import app.di2.CloudRepositoryFactory;
import app.di2.CloudThreadFactory;
import app.di2.CognitoApiFactory;
import app.di2.ComplaintApiFactory;
import app.di2.ComplexUseCaseFactory;
import app.di2.ContentApiFactory;
import app.di2.ContextServiceFactory2;
import app.di2.CookieStoreFactory;
import app.di2.CoreInterceptorFactory;
import app.di2.CouponStoreFactory;
import app.di2.DataSourceFactory;
import app.di2.DiskCacheFactory;
import app.di2.DomainModule;
import app.di2.FjbApiFactory;
import app.di2.FjbBanksApiFactory;
import app.di2.FjbBuyNowApiFactory;
import app.di2.FjbCheckoutApiFactory;
import app.di2.FjbCheckoutItemsApiFactory;
import app.di2.FjbComplaintApiFactory;
import app.di2.FjbFeedbackApiFactory;
import app.di2.FjbInvoicesApiFactory;
import app.di2.FjbLocationApiFactory;
import app.di2.FjbNotificationApiFactory;
import app.di2.FjbShippingApiFactory;
import app.di2.ForumApiFactory;
import app.di2.FourthRepositoryFactory;
import app.di2.GdpElbeliaApiFactory;
import app.di2.HeaderStoreFactory;
import app.di2.HistoryDataSourceFactory;
import app.di2.HotThreadApiFactory;
import app.di2.ImageApiFactory;
import app.di2.LapakApiFactory;
import app.di2.LapakPostFormFactory;
import app.di2.LapakPostRepositoryFactory;
import app.di2.LapakThreadApiFactory;
import app.di2.LapakinfoApiFactory;
import app.di2.LatestProductsApiFactory;
import app.di2.LivePostingApiFactory;
import app.di2.LocalCacheFactory;
import app.di2.LocalDataSourceFactory;
import app.di2.LocalRepositoryFactory;
import app.di2.MapApiFactory;
import app.di2.MasterDataApiFactory;
import app.di2.MultiInputUseCaseFactory;
import app.di2.MyPostApiFactory;
import app.di2.MyQuotedPostApiFactory;
import app.di2.MyThreadApiFactory;
import app.di2.MyWtbApiFactory;
import app.di2.MyWtsApiFactory;
import app.di2.NegotiationApiFactory;
import app.di2.NotificationApiFactory;
import app.di2.NotificationDataSourceFactory;
import app.di2.OfferApiFactory;
import app.di2.OrderDataSourceFactory;
import app.di2.OtpApiFactory;
import app.di2.PaymentRepositoryFactory;
import app.di2.PmApiFactory;
import app.di2.PmFolderApiFactory;
import app.di2.PostFormServiceFactory;
import app.di2.PostPriceRepositoryFactory;
import app.di2.PostSearchRepositoryFactory;
import app.di2.PostStatusRepositoryFactory;
import app.di2.PreferenceStoreFactory;
import app.di2.PrivateMessageApiFactory;
import app.di2.ReportStoreFactory;
import app.di2.RepositoryFactory;
import app.di2.RepositoryModule;
import app.di2.ReputationApiFactory;
import app.di2.ReviewStoreFactory;
import app.di2.RewardApiFactory;
import app.di2.SearchApiFactory;
import app.di2.SearchDataSourceFactory;
import app.di2.SecondUseCaseFactory;
import app.di2.SecondaryRepositoryFactory;
import app.di2.SessionStoreFactory;
import app.di2.SessionStoreFactory2;
import app.di2.ShippingApiFactory;
import app.di2.ShippingStoreFactory;
import app.di2.ShortUrlApiFactory;
import app.di2.SignUpApiFactory;
import app.di2.SmileyApiFactory;
import app.di2.SpecialEventApiFactory;
import app.di2.SubscribeApiFactory;
import app.di2.ThirdUseCaseFactory;
import app.di2.ThreadApiFactory;
import app.di2.ThreadFormRepositoryFactory;
import app.di2.ThreadListApiFactory;
import app.di2.TokenStoreFactory;
import app.di2.UseCaseAFactory;
import app.di2.UseCaseFactory;
import app.di2.UseCaseFactory2;
import app.di2.UserAccountApiFactory;
import app.di2.UserApiFactory;
import app.di2.UserSearchApiFactory;
import app.di2.VersionsApiFactory;
import app.di2.ViewStoreFactory;
import app.di2.WalletApiFactory;
import app.di2.WishlistRepositoryFactory;
import app.di2.ZRepositoryFactory;
import app.di2.ZUseCaseFactory;
import app.feed.ForumThread;
import app.feed.ShopItem;
import app.image.network.CacheConfig;
import app.injection.AddressRepository;
import app.injection.ApiProviderFactory;
import app.injection.BankListRepository;
import app.injection.CartProviderFactory;
import app.injection.FeedbackRepository;
import app.injection.GeneralDataService;
import app.injection.LapakPostRepository;
import app.injection.LapakSearchRepository;
import app.injection.OfferRepository;
import app.injection.PhonePostRepository;
import app.injection.PostCategoryRepository;
import app.injection.PostPriceRepository;
import app.injection.PostSearchRepository;
import app.injection.PostStatusRepository;
import app.injection.ProductRepository;
import app.injection.ProfileRepository;
import app.injection.RedeemRepository;
import app.injection.RxSessionErrorHandler;
import app.injection.SessionErrorHandler;
import app.injection.UserSession;
import app.injection.WishlistRepository;
import app.intent.GetUserOptionsInjector;
import app.network.ApiClient;
import app.network.OAuthClient;
import app.network.headers.ApiHeaderInterceptor;
import app.network.headers.CookieInterceptor;
import app.prefs.SessionStore;
import app.prefs.UserAgentStore;
import app.prefs.UserSettingsContract;
import app.prefs.UserSettingsStore;
import app.repo.TransformerFactory;
import app.repository.AddressNotificationRepository;
import app.repository.AddressNotificationRepositoryFactory;
import app.repository.ApiServiceFactory;
import app.repository.AuthRepository;
import app.repository.AuthRepositoryFactory;
import app.repository.BankRepositoryFactory;
import app.repository.CategoryRepository;
import app.data.repository.ForumListRepository;
import app.data.repository.ForumListRepositoryFactory;
import app.cache.disk.DiskCategoryDataSource;
import app.cache.disk.DiskCategoryDataSource_Factory;
import app.di2.CartDataSourceFactory;
import app.di2.ForumListApiFactory;
import app.di2.ThirdRepositoryFactory;
import com.elbelia.core.data.api.ForumListApi;
import app.repository.CategoryRepositoryFactory;
import app.repository.ComplaintRepository;
import app.repository.CounterRepository;
import app.repository.CounterRepositoryFactory;
import app.repository.MasterDataRepository;
import app.repository.MessageRepository;
import app.repository.MessageRepositoryFactory;
import app.repository.OfferRepositoryFactory;
import app.repository.PaymentRepository;
import app.repository.PostRepository;
import app.repository.PostRepositoryFactory;
import app.repository.PurchaseRepository;
import app.repository.PurchaseRepositoryFactory;
import app.repository.SessionRepositoryFactory;
import app.repository.SettingsRepositoryFactory;
import app.repository.StatisticsRepository;
import app.repository.StatisticsRepositoryFactory;
import app.repository.ThreadRepository;
import app.repository.ThreadRepository2;
import app.repository.ThreadRepositoryFactory;
import app.repository.ThreadRepositoryFactory2;
import app.repository.TransactionRepositoryFactory;
import app.repository.UserAccountRepository;
import app.repository.UserAccountRepositoryFactory;
import app.repository.VerificationRepository;
import app.repository.VerificationRepositoryFactory;
import com.elbelia.core.data.api.AuthenticationApi;
import com.elbelia.core.data.api.BanApi;
import com.elbelia.core.data.api.BankAccountApi;
import com.elbelia.core.data.api.BlocklistApi;
import com.elbelia.core.data.api.CognitoApi;
import com.elbelia.core.data.api.ContentApi;
import com.elbelia.core.data.api.FjbApi;
import com.elbelia.core.data.api.FjbBanksApi;
import com.elbelia.core.data.api.FjbBuyNowApi;
import com.elbelia.core.data.api.FjbCheckoutApi;
import com.elbelia.core.data.api.FjbCheckoutItemsApi;
import com.elbelia.core.data.api.FjbComplaintApi;
import com.elbelia.core.data.api.FjbFeedbackApi;
import com.elbelia.core.data.api.FjbInvoicesApi;
import com.elbelia.core.data.api.FjbLocationApi;
import com.elbelia.core.data.api.FjbNotificationApi;
import com.elbelia.core.data.api.FjbShippingApi;
import com.elbelia.core.data.api.ForumApi;
import com.elbelia.core.data.api.GdpElbeliaApi;
import com.elbelia.core.data.api.HotThreadApi;
import com.elbelia.core.data.api.ImageApi;
import com.elbelia.core.data.api.LapakApi;
import com.elbelia.core.data.api.LapakThreadApi;
import com.elbelia.core.data.api.LapakinfoApi;
import com.elbelia.core.data.api.LatestProductsApi;
import com.elbelia.core.data.api.LivePostingApi;
import com.elbelia.core.data.api.MapApi;
import com.elbelia.core.data.api.MyPostApi;
import com.elbelia.core.data.api.MyQuotedPostApi;
import com.elbelia.core.data.api.MyThreadApi;
import com.elbelia.core.data.api.MyWtbApi;
import com.elbelia.core.data.api.MyWtsApi;
import com.elbelia.core.data.api.NegotiationApi;
import com.elbelia.core.data.api.NotificationApi;
import com.elbelia.core.data.api.OtpApi;
import com.elbelia.core.data.api.PmApi;
import com.elbelia.core.data.api.PmFolderApi;
import com.elbelia.core.data.api.ReputationApi;
import com.elbelia.core.data.api.SearchApi;
import com.elbelia.core.data.api.ShortUrlApi;
import com.elbelia.core.data.api.SignUpApi;
import com.elbelia.core.data.api.SmileyApi;
import com.elbelia.core.data.api.SpecialEventApi;
import com.elbelia.core.data.api.SubscribeApi;
import com.elbelia.core.data.api.ThreadApi;
import com.elbelia.core.data.api.ThreadListApi;
import com.elbelia.core.data.api.UserApi;
import com.elbelia.core.data.api.VersionsApi;
import com.elbelia.core.data.api.WalletApi;
import com.elbelia.core.data.model.form.LapakPostForm;
import com.elbelia.core.data.model.form.PostForm;
import com.elbelia.core.service.GetUserIntentService;
import com.elbelia.core.service.GetUserIntentServiceInjector;
import com.elbelia.core.service.GetUserOptionsIntentService;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * ServiceComponent over AppModule, ApiModule, RepositoryModule, DomainModule and CacheModule.
 * What AppModule2 and AndroidModule bind (context, Gson, stores, schedulers) comes from the parent
 * AppComponent, asked anew on every get(). Providers are set up once, in initialize, in dependency
 * order: each factory captures the provider fields as they stand when it is created.
 */
public final class DaggerServiceComponent implements ServiceComponent {
  /**
   * The parent, also passed to initialize, where the providers that read from it are created.
   */
  private final AppComponent appComponent;

  /**
   * Every provider field is assigned exactly once, in initialize, and never reassigned.
   */
  private Provider<Context> contextProvider;
  /**
   * Wrapped in DoubleCheck in initialize, so one tracker serves every user account repository this
   * component hands out.
   */
  private Provider<analytics.Tracker> trackerProvider;
  private Provider<SessionStore> sessionStoreProvider;
  private Provider<OAuthClient> oAuthClientProvider;
  private Provider<Gson> gsonProvider;
  /**
   * Two CacheConfig providers exist. This one, from CacheConfigFactory, feeds only the ApiClient;
   * cacheConfigProvider, from ContextServiceFactory2, feeds only the DiskCache.
   */
  private Provider<CacheConfig> networkCacheConfigProvider;
  private Provider<CookieInterceptor> cookieInterceptorProvider;
  private Provider<UserSettingsStore> userSettingsStoreProvider;
  private Provider<ApiHeaderInterceptor> apiHeaderInterceptorProvider;
  private Provider<ApiClient> apiClientProvider;
  private Provider<MyPostApi> myPostApiProvider;
  private Provider<MyThreadApi> myThreadApiProvider;
  private Provider<MyWtbApi> myWtbApiProvider;
  private Provider<MyWtsApi> myWtsApiProvider;
  private Provider<MyQuotedPostApi> myQuotedPostApiProvider;
  private Provider<FjbInvoicesApi> fjbInvoicesApiProvider;
  private Provider<FjbLocationApi> fjbLocationApiProvider;
  private Provider<FjbNotificationApi> fjbNotificationApiProvider;
  private Provider<MyItemsRepository> myItemsRepositoryProvider;
  /**
   * Cloud and disk providers of one interface come in pairs like this one and
   * diskAddressApiProvider, and the repository of that feature receives both.
   */
  private Provider<AddressApi> cloudAddressApiProvider;
  private Provider<CacheDatabaseAccess> cacheDatabaseAccessProvider;
  private Provider<DiskMarketRepository> diskMarketRepositoryProvider;
  private Provider<AddressApi> diskAddressApiProvider;
  private Provider<AddressNotificationRepository> addressNotificationRepositoryProvider;
  private Provider<VersionsApi> versionsApiProvider;
  private Provider<ImageApi> imageApiProvider;
  private Provider<LapakApi> lapakApiProvider;
  private Provider<LapakinfoApi> lapakinfoApiProvider;
  private Provider<SpecialEventApi> specialEventApiProvider;
  private Provider<SmileyApi> smileyApiProvider;
  private Provider<ForumApi> forumApiProvider;
  private Provider<ContentApi> contentApiProvider;
  private Provider<GdpElbeliaApi> gdpElbeliaApiProvider;
  private Provider<BanApi> banApiProvider;
  private Provider<CloudAppDataSource> cloudAppDataSourceProvider;
  private Provider<MasterDataApi> cloudMasterDataApiProvider;
  private Provider<ReferenceDataSource> referenceDataSourceProvider;
  private Provider<MasterDataDiskCache> masterDataDiskCacheProvider;
  private Provider<MasterDataApi> diskMasterDataApiProvider;
  private Provider<UserAgentStore> userAgentStoreProvider;
  private Provider<MasterDataRepository> masterDataRepositoryProvider;
  private Provider<UserSession> userSessionProvider;
  private Provider<RxSessionErrorHandler> rxSessionErrorHandlerProvider;
  private Provider<AddressRepository> addressRepositoryProvider;
  private Provider<AuthenticationApi> authenticationApiProvider;
  private Provider<SignUpApi> signUpApiProvider;
  private Provider<OtpApi> otpApiProvider;
  private Provider<CognitoApi> cognitoApiProvider;
  private Provider<HttpExceptionMapper> httpExceptionMapperProvider;
  private Provider<AuthRepositoryImpl> authRepositoryImplProvider;
  private Provider<AuthApi> cloudAuthApiProvider;
  private Provider<CacheConfig> cacheConfigProvider;
  private Provider<DiskCache> diskCacheProvider;
  private Provider<AuthRepository> authRepositoryProvider;
  private Provider<SessionErrorHandler> sessionErrorHandlerProvider;
  /**
   * Several types share a simple name across packages, so a numeric suffix on the field tells
   * their providers apart. The getters return authRepository2, bankAccountRepository3,
   * categoryRepository2, postRepository2, shippingRepository3 and transactionRepository3.
   * getOfferRepository, however, returns offerRepositoryProvider, not offerRepository2Provider.
   */
  private Provider<app.injection.AuthRepository> authRepository2Provider;
  private Provider<BankAccountApi> bankAccountApiProvider;
  private Provider<BankAccountRepository> bankAccountRepositoryProvider;
  private Provider<BankAccountApi2> cloudBankAccountApi2Provider;
  private Provider<DiskBankAccountDataSource> diskBankAccountDataSourceProvider;
  private Provider<BankAccountApi2> diskBankAccountApi2Provider;
  private Provider<app.repository.BankAccountRepository> bankAccountRepository2Provider;
  private Provider<app.injection.BankAccountRepository> bankAccountRepository3Provider;
  private Provider<FjbBanksApi> fjbBanksApiProvider;
  private Provider<FjbBanksRepository> fjbBanksRepositoryProvider;
  private Provider<BankRepository> cloudBankRepositoryProvider;
  private Provider<DiskBankDataSource> diskBankDataSourceProvider;
  private Provider<BankRepository> diskBankRepositoryProvider;
  private Provider<app.repository.BankRepository> bankRepositoryProvider;
  private Provider<BankListRepository> bankListRepositoryProvider;
  private Provider<ForumListApi> forumListApiProvider;
  private Provider<ForumListRepository> forumListRepositoryProvider;
  /**
   * Typed by the api.CategoryRepository interface, distinct from the
   * app.repository.CategoryRepository held by categoryRepositoryProvider.
   */
  private Provider<api.CategoryRepository> cloudCategoryApiProvider;
  private Provider<DiskCategoryDataSource> diskCategoryDataSourceProvider;
  private Provider<api.CategoryRepository> diskCategoryApiProvider;
  private Provider<CategoryRepository> categoryRepositoryProvider;
  private Provider<app.injection.CategoryRepository> categoryRepository2Provider;
  private Provider<FjbFeedbackApi> fjbFeedbackApiProvider;
  private Provider<FeedbackRepositoryImpl> feedbackRepositoryImplProvider;
  private Provider<OfferApi> cloudOfferApiProvider;
  private Provider<VerificationRepository> verificationRepositoryProvider;
  private Provider<FeedbackRepository> feedbackRepositoryProvider;
  private Provider<GeneralDataService> generalDataServiceProvider;
  private Provider<LapakThreadApi> lapakThreadApiProvider;
  private Provider<FjbApi> fjbApiProvider;
  private Provider<LapakThreadRepositoryImpl> lapakThreadRepositoryImplProvider;
  /**
   * Generic over ShopItem and LapakPostForm; the cloud and disk providers of lapak threads share
   * this exact type.
   */
  private Provider<LapakApi2<ShopItem, LapakPostForm>> cloudLapakLapakApi2Provider;
  private Provider<DiskLapakThreadDataSource> diskLapakThreadDataSourceProvider;
  private Provider<LapakApi2<ShopItem, LapakPostForm>> diskLapakLapakApi2Provider;
  private Provider<ThreadRepository> threadRepositoryProvider;
  private Provider<FjbShippingApi> fjbShippingApiProvider;
  private Provider<ShippingRepository> shippingRepositoryProvider;
  private Provider<ShippingApi> cloudShippingApiProvider;
  private Provider<app.repository.ShippingRepository> shippingRepository2Provider;
  private Provider<LapakPostRepository> lapakPostRepositoryProvider;
  private Provider<SearchApi> searchApiProvider;
  private Provider<SearchRepository> searchRepositoryProvider;
  private Provider<UserSearchApi> cloudUserSearchApiProvider;
  private Provider<app.repository.SearchRepository> searchRepository2Provider;
  private Provider<LapakSearchRepository> lapakSearchRepositoryProvider;
  private Provider<SubscribeApi> subscribeApiProvider;
  private Provider<SubscribeRepository> subscribeRepositoryProvider;
  private Provider<SubscriptionApi> cloudSubscriptionApiProvider;
  private Provider<DiskSubscribedLapakRepository> diskSubscribedLapakRepositoryProvider;
  private Provider<SubscriptionApi> diskSubscriptionApiProvider;
  private Provider<ThreadRepository2> threadRepository2Provider;
  private Provider<OfferRepository> offerRepositoryProvider;
  private Provider<UserApi> userApiProvider;
  private Provider<ReputationApi> reputationApiProvider;
  private Provider<LivePostingApi> livePostingApiProvider;
  private Provider<NotificationApi> notificationApiProvider;
  private Provider<BlocklistApi> blocklistApiProvider;
  private Provider<UserRepositoryImpl> userRepositoryImplProvider;
  private Provider<UserAccountApi> cloudUserAccountApiProvider;
  private Provider<UserDisk> userDiskProvider;
  private Provider<UserAccountApi> diskUserAccountApiProvider;
  private Provider<UserAccountRepository> userAccountRepositoryProvider;
  private Provider<PhonePostRepository> phonePostRepositoryProvider;
  private Provider<TransactionRepository> transactionRepositoryProvider;
  private Provider<TransactionApi> cloudTransactionApiProvider;
  private Provider<DiskTransactionDataSource> diskTransactionDataSourceProvider;
  private Provider<TransactionApi> diskTransactionApiProvider;
  private Provider<app.repository.TransactionRepository> transactionRepository2Provider;
  private Provider<PostCategoryRepository> postCategoryRepositoryProvider;
  private Provider<NegotiationApi> negotiationApiProvider;
  private Provider<NegotiationRepository> negotiationRepositoryProvider;
  private Provider<NegotiationApi2> cloudNegotiationApi2Provider;
  private Provider<app.repository.NegotiationRepository> negotiationRepository2Provider;
  private Provider<PostPriceRepository> postPriceRepositoryProvider;
  private Provider<ThreadListApi> threadListApiProvider;
  private Provider<ThreadApi> threadApiProvider;
  private Provider<ShortUrlApi> shortUrlApiProvider;
  private Provider<app.data.repository.ThreadRepository> threadRepository3Provider;
  private Provider<ForumPostApi<ForumThread, PostForm>> cloudThreadForumPostApiProvider;
  private Provider<DiskPostRepository> diskPostRepositoryProvider;
  private Provider<ForumPostApi<ForumThread, PostForm>> diskThreadForumPostApiProvider;
  private Provider<PostRepository> postRepositoryProvider;
  private Provider<app.injection.PostRepository> postRepository2Provider;
  private Provider<PmApi> pmApiProvider;
  private Provider<PmFolderApi> pmFolderApiProvider;
  private Provider<PrivateMessageRepository> privateMessageRepositoryProvider;
  private Provider<PrivateMessageApi> cloudPrivateMessageApiProvider;
  private Provider<app.cache.disk.PrivateMessageRepository> privateMessageRepository2Provider;
  private Provider<PrivateMessageApi> diskPrivateMessageApiProvider;
  private Provider<MessageRepository> messageRepositoryProvider;
  private Provider<PostSearchRepository> postSearchRepositoryProvider;
  private Provider<MapApi> mapApiProvider;
  private Provider<CloudBoundaryRepository> cloudBoundaryRepositoryProvider;
  private Provider<ShippingInfoApi> cloudShippingInfoApiProvider;
  private Provider<PurchaseRepository> purchaseRepositoryProvider;
  private Provider<PostStatusRepository> postStatusRepositoryProvider;
  private Provider<FjbCheckoutItemsApi> fjbCheckoutItemsApiProvider;
  private Provider<FjbCheckoutItemsRepository> fjbCheckoutItemsRepositoryProvider;
  private Provider<WatchlistApi> cloudWatchlistApiProvider;
  private Provider<CounterRepository> counterRepositoryProvider;
  private Provider<ProductRepository> productRepositoryProvider;
  private Provider<FjbComplaintApi> fjbComplaintApiProvider;
  private Provider<ComplaintRepositoryImpl> complaintRepositoryImplProvider;
  private Provider<ComplaintApi> cloudComplaintApiProvider;
  private Provider<ComplaintRepository> complaintRepositoryProvider;
  private Provider<ProfileRepository> profileRepositoryProvider;
  private Provider<WalletApi> walletApiProvider;
  private Provider<WalletRepository> walletRepositoryProvider;
  private Provider<RewardApi> cloudRewardApiProvider;
  private Provider<WalletDisk> walletDiskProvider;
  private Provider<RewardApi> diskRewardApiProvider;
  private Provider<StatisticsRepository> statisticsRepositoryProvider;
  private Provider<RedeemRepository> redeemRepositoryProvider;
  private Provider<app.injection.ShippingRepository> shippingRepository3Provider;
  private Provider<FjbCheckoutApi> fjbCheckoutApiProvider;
  private Provider<FjbBuyNowApi> fjbBuyNowApiProvider;
  private Provider<FjbRepository> fjbRepositoryProvider;
  private Provider<PaymentApi> cloudPaymentApiProvider;
  private Provider<DiskTipDataSource> diskTipDataSourceProvider;
  private Provider<PaymentApi> diskPaymentApiProvider;
  private Provider<PaymentRepository> paymentRepositoryProvider;
  private Provider<app.injection.TransactionRepository> transactionRepository3Provider;
  private Provider<LatestProductsApi> latestProductsApiProvider;
  private Provider<HotThreadApi> hotThreadApiProvider;
  private Provider<ContentRepository> contentRepositoryProvider;
  private Provider<SearchHistoryApi> cloudSearchHistoryApiProvider;
  private Provider<ShowcaseKeys> showcaseKeysProvider;
  private Provider<RemoteMarketRepository> remoteMarketRepositoryProvider;
  private Provider<SearchHistoryApi> diskSearchHistoryApiProvider;
  private Provider<app.repository.OfferRepository> offerRepository2Provider;
  private Provider<WishlistRepository> wishlistRepositoryProvider;
  private Provider<TransformerFactory> transformerFactoryProvider;
  private Provider<UserSettingsContract> userSettingsContractProvider;

  /**
   * Private: instances come only from Builder.build(), which has already checked or defaulted
   * every argument.
   */
  private DaggerServiceComponent(AppModule appModuleParam, ApiModule apiModuleParam,
      RepositoryModule repositoryModuleParam, DomainModule domainModuleParam,
      CacheModule cacheModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(appModuleParam, apiModuleParam, repositoryModuleParam, domainModuleParam,
        cacheModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statement order follows the dependency chains: each feature's API, data repository, cloud
   * adapter, disk source, disk adapter, joined repository and DomainModule object appear in that
   * order. Shared inputs such as the client, master data and the error handlers come before their
   * first reader. Moving a line above one of its inputs would pass that input's field while it is
   * still null.
   */
  private void initialize(final AppModule appModuleParam, final ApiModule apiModuleParam, final RepositoryModule repositoryModuleParam, final DomainModule domainModuleParam, final CacheModule cacheModuleParam, final AppComponent appComponentParam) {
    // Context comes first, since the network cache config, the disk cache config, both session
    // error handlers and the tracker all take it.
    this.contextProvider = new ContextProvider(appComponentParam);
    // No module binds analytics.Tracker: the app's Google Analytics wrapper implements it.
    this.trackerProvider = DoubleCheck.provider(
        (Provider<analytics.Tracker>) () -> new app.core.AnalyticsTracker(contextProvider.get()));
    // Read by the OAuth client, cookie interceptor, settings repository, user session, auth
    // repository and user account repository.
    this.sessionStoreProvider = new SessionStoreProvider(appComponentParam);
    // Must stay after the session store line above; swapping the two would hand this factory a
    // null provider.
    this.oAuthClientProvider = CoreInterceptorFactory.create(appModuleParam, sessionStoreProvider);
    // The parent's Gson is reused by the ApiClient, the HTTP exception mapper and every disk data
    // source below.
    this.gsonProvider = new GsonProvider(appComponentParam);
    // DoubleCheck builds this config once from the context, and the ApiClient below is its only
    // reader.
    this.networkCacheConfigProvider = DoubleCheck.provider(CacheConfigFactory.create(cacheModuleParam, contextProvider));
    // The cookie interceptor also goes to the auth repository, besides the client.
    this.cookieInterceptorProvider = CookieStoreFactory.create(appModuleParam, sessionStoreProvider);
    this.userSettingsStoreProvider = new UserSettingsStoreProvider(appComponentParam);
    // Header interceptor over the user settings store; it is also a direct input of the general
    // data service.
    this.apiHeaderInterceptorProvider = HeaderStoreFactory.create(appModuleParam, userSettingsStoreProvider);
    // Needs all six inputs above. DoubleCheck makes the first get() build the client and every
    // later get() return that same one, so all the API providers that follow share one client and
    // one set of interceptors.
    this.apiClientProvider = DoubleCheck.provider(ApiClientFactory.create(appModuleParam, contextProvider, oAuthClientProvider, gsonProvider, networkCacheConfigProvider, cookieInterceptorProvider, apiHeaderInterceptorProvider));
    // Each API provider asks ApiModule for one API over the shared client; none of them is
    // DoubleCheck-wrapped here.
    this.myPostApiProvider = MyPostApiFactory.create(apiModuleParam, apiClientProvider);
    this.myThreadApiProvider = MyThreadApiFactory.create(apiModuleParam, apiClientProvider);
    this.myWtbApiProvider = MyWtbApiFactory.create(apiModuleParam, apiClientProvider);
    this.myWtsApiProvider = MyWtsApiFactory.create(apiModuleParam, apiClientProvider);
    // The post, thread, WTB, WTS and quoted-post APIs are read only by MyItemsRepository a few
    // lines below.
    this.myQuotedPostApiProvider = MyQuotedPostApiFactory.create(apiModuleParam, apiClientProvider);
    this.fjbInvoicesApiProvider = FjbInvoicesApiFactory.create(apiModuleParam, apiClientProvider);
    this.fjbLocationApiProvider = FjbLocationApiFactory.create(apiModuleParam, apiClientProvider);
    this.fjbNotificationApiProvider = FjbNotificationApiFactory.create(apiModuleParam, apiClientProvider);
    // One data repository over eight APIs; the invoices and location APIs passed here are reused
    // later by the transaction and config chains.
    this.myItemsRepositoryProvider = MyItemsRepositoryFactory.create(myPostApiProvider, myThreadApiProvider, myWtbApiProvider, myWtsApiProvider, myQuotedPostApiProvider, fjbInvoicesApiProvider, fjbLocationApiProvider, fjbNotificationApiProvider);
    // RepositoryModule presents MyItemsRepository as the cloud-side AddressApi.
    this.cloudAddressApiProvider = AddressApiFactory.create(repositoryModuleParam, myItemsRepositoryProvider);
    // Cache database access from the parent. Every disk data source given Gson also gets this,
    // except RemoteMarketRepository, which uses the DiskCache instead.
    this.cacheDatabaseAccessProvider = new CacheDatabaseAccessProvider(appComponentParam);
    // DiskMarketRepository is the disk store behind the address chain; both of its inputs come
    // from the parent.
    this.diskMarketRepositoryProvider = DiskMarketRepositoryFactory.create(gsonProvider, cacheDatabaseAccessProvider);
    // ReportStoreFactory supplies the disk-side AddressApi over DiskMarketRepository.
    this.diskAddressApiProvider = ReportStoreFactory.create(repositoryModuleParam, diskMarketRepositoryProvider);
    // Joins the cloud and disk AddressApi; read later by the address, lapak post and post
    // repository chains.
    this.addressNotificationRepositoryProvider = AddressNotificationRepositoryFactory.create(cloudAddressApiProvider, diskAddressApiProvider);
    // The ten API lines from here to the ban API, together with the location API from above, feed
    // the cloud app data source.
    this.versionsApiProvider = VersionsApiFactory.create(apiModuleParam, apiClientProvider);
    this.imageApiProvider = ImageApiFactory.create(apiModuleParam, apiClientProvider);
    this.lapakApiProvider = LapakApiFactory.create(apiModuleParam, apiClientProvider);
    this.lapakinfoApiProvider = LapakinfoApiFactory.create(apiModuleParam, apiClientProvider);
    this.specialEventApiProvider = SpecialEventApiFactory.create(apiModuleParam, apiClientProvider);
    this.smileyApiProvider = SmileyApiFactory.create(apiModuleParam, apiClientProvider);
    this.forumApiProvider = ForumApiFactory.create(apiModuleParam, apiClientProvider);
    this.contentApiProvider = ContentApiFactory.create(apiModuleParam, apiClientProvider);
    this.gdpElbeliaApiProvider = GdpElbeliaApiFactory.create(apiModuleParam, apiClientProvider);
    this.banApiProvider = BanApiFactory.create(apiModuleParam, apiClientProvider);
    // Eleven APIs go into one cloud app data source. The ban API reappears in the user repository,
    // and the content and forum APIs in the content repository.
    this.cloudAppDataSourceProvider = ConfigRepositoryFactory.create(versionsApiProvider, imageApiProvider, lapakApiProvider, lapakinfoApiProvider, fjbLocationApiProvider, specialEventApiProvider, smileyApiProvider, forumApiProvider, contentApiProvider, gdpElbeliaApiProvider, banApiProvider);
    // LocalCacheFactory, with RepositoryModule, gives the cloud-side MasterDataApi.
    this.cloudMasterDataApiProvider = LocalCacheFactory.create(repositoryModuleParam, cloudAppDataSourceProvider);
    // Reference data from the parent, read by master data, the user session, the settings
    // repository, the auth repository and the bank, category and tip disk sources.
    this.referenceDataSourceProvider = new ReferenceDataSourceProvider(appComponentParam);
    // The disk side of master data reads Gson, the user settings store, the cache database and the
    // reference data source.
    this.masterDataDiskCacheProvider = DiskSummaryDataSource_Factory.create(gsonProvider, userSettingsStoreProvider, cacheDatabaseAccessProvider, referenceDataSourceProvider);
    // MasterDataApiFactory turns that disk cache into the disk-side MasterDataApi, the partner of
    // the cloud one.
    this.diskMasterDataApiProvider = MasterDataApiFactory.create(repositoryModuleParam, masterDataDiskCacheProvider);
    // User agent store from the parent; the settings repository is its only reader here.
    this.userAgentStoreProvider = new UserAgentStoreProvider(appComponentParam);
    // Assigned before the eight chains that take it: address, general data, lapak post, lapak
    // search, phone post, post category, post price and post repository.
    this.masterDataRepositoryProvider = SettingsRepositoryFactory.create(cloudMasterDataApiProvider, diskMasterDataApiProvider, sessionStoreProvider, userSettingsStoreProvider, userAgentStoreProvider, cacheDatabaseAccessProvider, referenceDataSourceProvider);
    // Built by DomainModule from the session and settings stores, the OAuth client, the cache
    // database and reference data. Both session error handlers below take it, and getUserSession
    // returns it.
    this.userSessionProvider = ZUseCaseFactory.create(domainModuleParam, sessionStoreProvider, userSettingsStoreProvider, oAuthClientProvider, cacheDatabaseAccessProvider, referenceDataSourceProvider);
    // The Rx error handler, from context and user session. Every DomainModule object that wraps a
    // repository takes it, except the category one; the plain handler built from the same two
    // inputs is added to some of them.
    this.rxSessionErrorHandlerProvider = ApiProviderFactory.create(contextProvider, userSessionProvider);
    this.addressRepositoryProvider = AddressRepositoryFactory.create(domainModuleParam, addressNotificationRepositoryProvider, masterDataRepositoryProvider, rxSessionErrorHandlerProvider);
    // This API and the next three are read only by the auth repository implementation.
    this.authenticationApiProvider = AuthenticationApiFactory.create(apiModuleParam, apiClientProvider);
    this.signUpApiProvider = SignUpApiFactory.create(apiModuleParam, apiClientProvider);
    this.otpApiProvider = OtpApiFactory.create(apiModuleParam, apiClientProvider);
    this.cognitoApiProvider = CognitoApiFactory.create(apiModuleParam, apiClientProvider);
    // One exception mapper over Gson, passed to both the auth and the user repository.
    this.httpExceptionMapperProvider = GsonInstanceFactory.create(gsonProvider);
    // Joins those four APIs with the exception mapper.
    this.authRepositoryImplProvider = AuthenticationRepositoryFactory.create(authenticationApiProvider, signUpApiProvider, otpApiProvider, cognitoApiProvider, httpExceptionMapperProvider);
    // LocalRepositoryFactory gives the cloud-side AuthApi over the auth repository implementation.
    this.cloudAuthApiProvider = LocalRepositoryFactory.create(repositoryModuleParam, authRepositoryImplProvider);
    // A second CacheConfig, separate from the network one, made once and read only by the
    // DiskCache.
    this.cacheConfigProvider = DoubleCheck.provider(ContextServiceFactory2.create(cacheModuleParam, contextProvider));
    // One DiskCache for the component, shared by the auth repository and the remote market
    // repository.
    this.diskCacheProvider = DoubleCheck.provider(DiskCacheFactory.create(cacheModuleParam, cacheConfigProvider));
    // Must follow the DiskCache line. It also receives the cookie interceptor and the OAuth client
    // that the ApiClient uses.
    this.authRepositoryProvider = AuthRepositoryFactory.create(cloudAuthApiProvider, sessionStoreProvider, userSettingsStoreProvider, oAuthClientProvider, cacheDatabaseAccessProvider, referenceDataSourceProvider, diskCacheProvider, cookieInterceptorProvider);
    // The plain session error handler, passed to the auth, category, general data, lapak search,
    // offer and phone post chains.
    this.sessionErrorHandlerProvider = CartProviderFactory.create(contextProvider, userSessionProvider);
    // What getAuthRepository returns: the auth repository with both error handlers.
    this.authRepository2Provider = AuthUseCaseFactory.create(domainModuleParam, authRepositoryProvider, rxSessionErrorHandlerProvider, sessionErrorHandlerProvider);
    // Bank accounts show the layering most features repeat. First come the API, its data
    // repository and a cloud adapter from RepositoryModule. Then a disk data source and its
    // adapter, a repository joining cloud and disk, and a DomainModule object adding the Rx error
    // handler, which the getter returns.
    this.bankAccountApiProvider = BankAccountApiFactory.create(apiModuleParam, apiClientProvider);
    // The app.data.repository factory; the app.repository one of the same name is called fully
    // qualified further down.
    this.bankAccountRepositoryProvider = BankAccountRepositoryFactory.create(bankAccountApiProvider);
    this.cloudBankAccountApi2Provider = CloudRepositoryFactory.create(repositoryModuleParam, bankAccountRepositoryProvider);
    // The disk bank account source works over Gson and the cache database, like most disk sources
    // here.
    this.diskBankAccountDataSourceProvider = DiskBankAccountDataSource_Factory.create(gsonProvider, cacheDatabaseAccessProvider);
    this.diskBankAccountApi2Provider = LocalDataSourceFactory.create(repositoryModuleParam, diskBankAccountDataSourceProvider);
    // Joins the cloud and disk BankAccountApi2 providers.
    this.bankAccountRepository2Provider = app.repository.BankAccountRepositoryFactory.create(cloudBankAccountApi2Provider, diskBankAccountApi2Provider);
    this.bankAccountRepository3Provider = UseCaseFactory.create(domainModuleParam, bankAccountRepository2Provider, rxSessionErrorHandlerProvider);
    this.fjbBanksApiProvider = FjbBanksApiFactory.create(apiModuleParam, apiClientProvider);
    // Bank list: the bank API and its repository become the cloud BankRepository through
    // RepositoryFactory.
    this.fjbBanksRepositoryProvider = FjbBanksRepositoryFactory.create(fjbBanksApiProvider);
    this.cloudBankRepositoryProvider = RepositoryFactory.create(repositoryModuleParam, fjbBanksRepositoryProvider);
    // The bank list's disk side reads the reference data source, not the cache database; the
    // category and tip disk sources do the same.
    this.diskBankDataSourceProvider = DiskBankDataSource_Factory.create(referenceDataSourceProvider);
    this.diskBankRepositoryProvider = FourthRepositoryFactory.create(repositoryModuleParam, diskBankDataSourceProvider);
    // Joins cloud and disk into app.repository.BankRepository, which the bank list object below
    // wraps.
    this.bankRepositoryProvider = BankRepositoryFactory.create(cloudBankRepositoryProvider, diskBankRepositoryProvider);
    this.bankListRepositoryProvider = SecondUseCaseFactory.create(domainModuleParam, bankRepositoryProvider, rxSessionErrorHandlerProvider);
    this.forumListApiProvider = ForumListApiFactory.create(apiModuleParam, apiClientProvider);
    // The forum list API and repository supply the cloud side of categories.
    this.forumListRepositoryProvider = ForumListRepositoryFactory.create(forumListApiProvider);
    this.cloudCategoryApiProvider = ThirdRepositoryFactory.create(repositoryModuleParam, forumListRepositoryProvider);
    this.diskCategoryDataSourceProvider = DiskCategoryDataSource_Factory.create(referenceDataSourceProvider);
    this.diskCategoryApiProvider = CartDataSourceFactory.create(repositoryModuleParam, diskCategoryDataSourceProvider);
    // Categories join cloud and disk here. This app.repository object goes both to the category
    // object and, directly, to lapak search.
    this.categoryRepositoryProvider = CategoryRepositoryFactory.create(cloudCategoryApiProvider, diskCategoryApiProvider);
    // SessionStoreFactory builds the app.injection.CategoryRepository with the plain error handler
    // rather than the Rx one.
    this.categoryRepository2Provider = SessionStoreFactory.create(domainModuleParam, categoryRepositoryProvider, sessionErrorHandlerProvider);
    this.fjbFeedbackApiProvider = FjbFeedbackApiFactory.create(apiModuleParam, apiClientProvider);
    this.feedbackRepositoryImplProvider = FeedbackRepositoryFactory.create(fjbFeedbackApiProvider);
    // Feedback has no disk side: the cloud OfferApi over the feedback repository goes through
    // VerificationRepository to the DomainModule object.
    this.cloudOfferApiProvider = OfferApiFactory.create(repositoryModuleParam, feedbackRepositoryImplProvider);
    this.verificationRepositoryProvider = VerificationRepositoryFactory.create(cloudOfferApiProvider);
    // Fully qualified because app.data.repository.FeedbackRepositoryFactory is imported; this is
    // what getFeedbackRepository returns.
    this.feedbackRepositoryProvider = app.di2.FeedbackRepositoryFactory.create(domainModuleParam, verificationRepositoryProvider, rxSessionErrorHandlerProvider);
    // The general data service takes no feature repository of its own, only the settings store,
    // header interceptor, master data repository and both error handlers.
    this.generalDataServiceProvider = PaymentRepositoryFactory.create(domainModuleParam, userSettingsStoreProvider, apiHeaderInterceptorProvider, masterDataRepositoryProvider, rxSessionErrorHandlerProvider, sessionErrorHandlerProvider);
    this.lapakThreadApiProvider = LapakThreadApiFactory.create(apiModuleParam, apiClientProvider);
    // One FjbApi provider serves the lapak thread, the fjb and the content repositories.
    this.fjbApiProvider = FjbApiFactory.create(apiModuleParam, apiClientProvider);
    // Uses both the lapak thread API and the shared FjbApi.
    this.lapakThreadRepositoryImplProvider = LapakThreadRepositoryFactory.create(lapakThreadApiProvider, fjbApiProvider);
    this.cloudLapakLapakApi2Provider = LapakPostRepositoryFactory.create(repositoryModuleParam, lapakThreadRepositoryImplProvider);
    // Disk side of lapak threads, over Gson and the cache database.
    this.diskLapakThreadDataSourceProvider = DiskLapakThreadDataSource_Factory.create(gsonProvider, cacheDatabaseAccessProvider);
    this.diskLapakLapakApi2Provider = LapakPostFormFactory.create(repositoryModuleParam, diskLapakThreadDataSourceProvider);
    // Joins the cloud and disk LapakApi2 providers over ShopItem and LapakPostForm.
    this.threadRepositoryProvider = ThreadRepositoryFactory.create(cloudLapakLapakApi2Provider, diskLapakLapakApi2Provider);
    this.fjbShippingApiProvider = FjbShippingApiFactory.create(apiModuleParam, apiClientProvider);
    // Shipping has no disk side: the data repository, then its cloud adapter, then
    // app.repository.ShippingRepository.
    this.shippingRepositoryProvider = ShippingRepositoryFactory.create(fjbShippingApiProvider);
    this.cloudShippingApiProvider = ShippingApiFactory.create(repositoryModuleParam, shippingRepositoryProvider);
    // Read by three chains: lapak post, post repository and the shipping object
    // getShippingRepository returns.
    this.shippingRepository2Provider = app.repository.ShippingRepositoryFactory.create(cloudShippingApiProvider);
    // Needs the lapak thread, master data, address and shipping chains, so it comes after all
    // four.
    this.lapakPostRepositoryProvider = LapakPostRepositoryFactory.create(domainModuleParam, threadRepositoryProvider, masterDataRepositoryProvider, addressNotificationRepositoryProvider, shippingRepository2Provider, rxSessionErrorHandlerProvider);
    this.searchApiProvider = SearchApiFactory.create(apiModuleParam, apiClientProvider);
    this.searchRepositoryProvider = SearchRepositoryFactory.create(searchApiProvider);
    this.cloudUserSearchApiProvider = UserSearchApiFactory.create(repositoryModuleParam, searchRepositoryProvider);
    // Search has no disk side.
    this.searchRepository2Provider = app.repository.SearchRepositoryFactory.create(cloudUserSearchApiProvider);
    // Takes the app.repository CategoryRepository directly, not the DomainModule category object,
    // plus both error handlers.
    this.lapakSearchRepositoryProvider = UseCaseFactory2.create(domainModuleParam, searchRepository2Provider, masterDataRepositoryProvider, categoryRepositoryProvider, rxSessionErrorHandlerProvider, sessionErrorHandlerProvider);
    this.subscribeApiProvider = SubscribeApiFactory.create(apiModuleParam, apiClientProvider);
    // Subscriptions: cloud over the subscribe API and repository, disk over
    // DiskSubscribedLapakRepository.
    this.subscribeRepositoryProvider = SubscribeRepositoryFactory.create(subscribeApiProvider);
    this.cloudSubscriptionApiProvider = ZRepositoryFactory.create(repositoryModuleParam, subscribeRepositoryProvider);
    this.diskSubscribedLapakRepositoryProvider = DiskSubscribedLapakRepositoryFactory.create(gsonProvider, cacheDatabaseAccessProvider);
    this.diskSubscriptionApiProvider = ShippingStoreFactory.create(repositoryModuleParam, diskSubscribedLapakRepositoryProvider);
    // Joins the subscription cloud and disk sides into the second thread repository, which the
    // offer object below wraps.
    this.threadRepository2Provider = ThreadRepositoryFactory2.create(cloudSubscriptionApiProvider, diskSubscriptionApiProvider);
    // What getOfferRepository returns.
    this.offerRepositoryProvider = ComplexUseCaseFactory.create(domainModuleParam, threadRepository2Provider, rxSessionErrorHandlerProvider, sessionErrorHandlerProvider);
    // This API and the next four are read only by the user repository implementation.
    this.userApiProvider = UserApiFactory.create(apiModuleParam, apiClientProvider);
    this.reputationApiProvider = ReputationApiFactory.create(apiModuleParam, apiClientProvider);
    this.livePostingApiProvider = LivePostingApiFactory.create(apiModuleParam, apiClientProvider);
    this.notificationApiProvider = NotificationApiFactory.create(apiModuleParam, apiClientProvider);
    this.blocklistApiProvider = BlocklistApiFactory.create(apiModuleParam, apiClientProvider);
    // Reuses the ban API from the config chain and the exception mapper from the auth chain.
    this.userRepositoryImplProvider = ProfileRepositoryFactory.create(userApiProvider, reputationApiProvider, livePostingApiProvider, notificationApiProvider, banApiProvider, blocklistApiProvider, httpExceptionMapperProvider);
    this.cloudUserAccountApiProvider = CloudThreadFactory.create(repositoryModuleParam, userRepositoryImplProvider);
    // Also reads the user settings store, like the master data disk cache.
    this.userDiskProvider = UserDiskFactory.create(userSettingsStoreProvider, gsonProvider, cacheDatabaseAccessProvider);
    this.diskUserAccountApiProvider = UserAccountApiFactory.create(repositoryModuleParam, userDiskProvider);
    // The only reader of trackerProvider in this component; it also takes both stores and the
    // cloud and disk user APIs.
    this.userAccountRepositoryProvider = UserAccountRepositoryFactory.create(cloudUserAccountApiProvider, diskUserAccountApiProvider, sessionStoreProvider, userSettingsStoreProvider, trackerProvider);
    // Read by getPhonePostRepository and, through it, by both intent-service injections.
    this.phonePostRepositoryProvider = CheckoutStoreFactory.create(domainModuleParam, userAccountRepositoryProvider, masterDataRepositoryProvider, rxSessionErrorHandlerProvider, sessionErrorHandlerProvider);
    // Transactions start from the invoices API already given to MyItemsRepository.
    this.transactionRepositoryProvider = InvoiceRepositoryFactory.create(fjbInvoicesApiProvider);
    // ReviewStoreFactory gives the cloud TransactionApi; SessionStoreFactory2 gives the disk one
    // two lines down.
    this.cloudTransactionApiProvider = ReviewStoreFactory.create(repositoryModuleParam, transactionRepositoryProvider);
    this.diskTransactionDataSourceProvider = DiskTransactionDataSource_Factory.create(gsonProvider, cacheDatabaseAccessProvider);
    this.diskTransactionApiProvider = SessionStoreFactory2.create(repositoryModuleParam, diskTransactionDataSourceProvider);
    this.transactionRepository2Provider = TransactionRepositoryFactory.create(cloudTransactionApiProvider, diskTransactionApiProvider);
    // The transaction repository, with master data and the Rx handler, becomes the post category
    // object.
    this.postCategoryRepositoryProvider = CheckoutRepositoryFactory.create(domainModuleParam, transactionRepository2Provider, masterDataRepositoryProvider, rxSessionErrorHandlerProvider);
    this.negotiationApiProvider = NegotiationApiFactory.create(apiModuleParam, apiClientProvider);
    this.negotiationRepositoryProvider = NegotiationRepositoryFactory.create(negotiationApiProvider);
    this.cloudNegotiationApi2Provider = NegotiationApiFactory.create(repositoryModuleParam, negotiationRepositoryProvider);
    // Negotiation has no disk side; SessionRepositoryFactory turns the cloud API into the
    // app.repository.NegotiationRepository.
    this.negotiationRepository2Provider = SessionRepositoryFactory.create(cloudNegotiationApi2Provider);
    // What getPostPriceRepository returns: negotiations with master data and the Rx handler.
    this.postPriceRepositoryProvider = PostPriceRepositoryFactory.create(domainModuleParam, negotiationRepository2Provider, masterDataRepositoryProvider, rxSessionErrorHandlerProvider);
    // The thread list, thread and short URL APIs are read only by the forum thread repository a
    // few lines below.
    this.threadListApiProvider = ThreadListApiFactory.create(apiModuleParam, apiClientProvider);
    this.threadApiProvider = ThreadApiFactory.create(apiModuleParam, apiClientProvider);
    this.shortUrlApiProvider = ShortUrlApiFactory.create(apiModuleParam, apiClientProvider);
    // Fully qualified because app.repository.ThreadRepositoryFactory2, used for subscriptions, is
    // imported under the same simple name.
    this.threadRepository3Provider = app.data.repository.ThreadRepositoryFactory2.create(threadListApiProvider, threadApiProvider, shortUrlApiProvider);
    // ThreadFormRepositoryFactory and PostFormServiceFactory give the cloud and disk ForumPostApi
    // over ForumThread and PostForm.
    this.cloudThreadForumPostApiProvider = ThreadFormRepositoryFactory.create(repositoryModuleParam, threadRepository3Provider);
    this.diskPostRepositoryProvider = DiskPostRepositoryFactory.create(gsonProvider, cacheDatabaseAccessProvider);
    this.diskThreadForumPostApiProvider = PostFormServiceFactory.create(repositoryModuleParam, diskPostRepositoryProvider);
    // Joins them into app.repository.PostRepository, which getPostRepository reaches through the
    // DomainModule object.
    this.postRepositoryProvider = PostRepositoryFactory.create(cloudThreadForumPostApiProvider, diskThreadForumPostApiProvider);
    // Takes the same master data, address and shipping inputs as the lapak post object, over the
    // forum post repository instead.
    this.postRepository2Provider = MultiInputUseCaseFactory.create(domainModuleParam, postRepositoryProvider, masterDataRepositoryProvider, addressNotificationRepositoryProvider, shippingRepository2Provider, rxSessionErrorHandlerProvider);
    this.pmApiProvider = PmApiFactory.create(apiModuleParam, apiClientProvider);
    this.pmFolderApiProvider = PmFolderApiFactory.create(apiModuleParam, apiClientProvider);
    this.privateMessageRepositoryProvider = PrivateMessageRepositoryFactory.create(pmApiProvider, pmFolderApiProvider);
    this.cloudPrivateMessageApiProvider = PrivateMessageApiFactory.create(repositoryModuleParam, privateMessageRepositoryProvider);
    this.privateMessageRepository2Provider = DiskPrivateMessageRepositoryFactory.create(gsonProvider, cacheDatabaseAccessProvider);
    this.diskPrivateMessageApiProvider = ViewStoreFactory.create(repositoryModuleParam, privateMessageRepository2Provider);
    // Private messages: cloud over the PM and PM folder APIs, disk over Gson and the cache
    // database, joined here.
    this.messageRepositoryProvider = MessageRepositoryFactory.create(cloudPrivateMessageApiProvider, diskPrivateMessageApiProvider);
    // What getPostSearchRepository returns: the message repository with the Rx handler.
    this.postSearchRepositoryProvider = PostSearchRepositoryFactory.create(domainModuleParam, messageRepositoryProvider, rxSessionErrorHandlerProvider);
    this.mapApiProvider = MapApiFactory.create(apiModuleParam, apiClientProvider);
    this.cloudBoundaryRepositoryProvider = BoundaryRepositoryFactory.create(mapApiProvider);
    this.cloudShippingInfoApiProvider = CouponStoreFactory.create(repositoryModuleParam, cloudBoundaryRepositoryProvider);
    // Map boundaries have no disk side; they feed the purchase repository and then the post status
    // object.
    this.purchaseRepositoryProvider = PurchaseRepositoryFactory.create(cloudShippingInfoApiProvider);
    this.postStatusRepositoryProvider = PostStatusRepositoryFactory.create(domainModuleParam, purchaseRepositoryProvider, rxSessionErrorHandlerProvider);
    this.fjbCheckoutItemsApiProvider = FjbCheckoutItemsApiFactory.create(apiModuleParam, apiClientProvider);
    this.fjbCheckoutItemsRepositoryProvider = FjbCheckoutItemsRepositoryFactory.create(fjbCheckoutItemsApiProvider);
    this.cloudWatchlistApiProvider = DataSourceFactory.create(repositoryModuleParam, fjbCheckoutItemsRepositoryProvider);
    this.counterRepositoryProvider = CounterRepositoryFactory.create(cloudWatchlistApiProvider);
    // Example of a full chain: the object getProductRepository returns depends on the counter
    // repository, the cloud adapter, the checkout items repository and its API, down to the one
    // ApiClient. Of all those links, only the client and its network CacheConfig are shared with
    // other chains.
    this.productRepositoryProvider = ThirdUseCaseFactory.create(domainModuleParam, counterRepositoryProvider, rxSessionErrorHandlerProvider);
    this.fjbComplaintApiProvider = FjbComplaintApiFactory.create(apiModuleParam, apiClientProvider);
    this.complaintRepositoryImplProvider = ComplaintRepositoryFactory.create(fjbComplaintApiProvider);
    this.cloudComplaintApiProvider = ComplaintApiFactory.create(repositoryModuleParam, complaintRepositoryImplProvider);
    // Joins nothing: it wraps the single cloud ComplaintApi.
    this.complaintRepositoryProvider = ApiServiceFactory.create(cloudComplaintApiProvider);
    // Complaints have no disk side; the profile object is built on them.
    this.profileRepositoryProvider = app.di2.ProfileRepositoryFactory.create(domainModuleParam, complaintRepositoryProvider, rxSessionErrorHandlerProvider);
    this.walletApiProvider = WalletApiFactory.create(apiModuleParam, apiClientProvider);
    this.walletRepositoryProvider = WalletRepositoryFactory.create(walletApiProvider);
    this.cloudRewardApiProvider = SecondaryRepositoryFactory.create(repositoryModuleParam, walletRepositoryProvider);
    this.walletDiskProvider = WalletDiskFactory.create(gsonProvider, cacheDatabaseAccessProvider);
    this.diskRewardApiProvider = RewardApiFactory.create(repositoryModuleParam, walletDiskProvider);
    // Wallet: the cloud reward API over the wallet repository and the disk reward API over
    // WalletDisk, joined into the statistics repository that backs the redeem object.
    this.statisticsRepositoryProvider = StatisticsRepositoryFactory.create(cloudRewardApiProvider, diskRewardApiProvider);
    this.redeemRepositoryProvider = TokenStoreFactory.create(domainModuleParam, statisticsRepositoryProvider, rxSessionErrorHandlerProvider);
    // No new data source: the shipping repository shared with the lapak post and post chains,
    // wrapped with the Rx handler.
    this.shippingRepository3Provider = UseCaseAFactory.create(domainModuleParam, shippingRepository2Provider, rxSessionErrorHandlerProvider);
    this.fjbCheckoutApiProvider = FjbCheckoutApiFactory.create(apiModuleParam, apiClientProvider);
    // The checkout and buy-now APIs are read only by the fjb repository.
    this.fjbBuyNowApiProvider = FjbBuyNowApiFactory.create(apiModuleParam, apiClientProvider);
    // Joins the shared FjbApi with the checkout and buy-now APIs.
    this.fjbRepositoryProvider = FjbRepositoryFactory.create(fjbApiProvider, fjbCheckoutApiProvider, fjbBuyNowApiProvider);
    // OrderDataSourceFactory gives the cloud PaymentApi over the fjb repository.
    this.cloudPaymentApiProvider = OrderDataSourceFactory.create(repositoryModuleParam, fjbRepositoryProvider);
    this.diskTipDataSourceProvider = DiskTipDataSource_Factory.create(referenceDataSourceProvider);
    // The payment disk side is the tip data source over reference data.
    this.diskPaymentApiProvider = NotificationDataSourceFactory.create(repositoryModuleParam, diskTipDataSourceProvider);
    // Fully qualified to avoid the imported app.di2.PaymentRepositoryFactory, which builds the
    // general data service instead.
    this.paymentRepositoryProvider = app.repository.PaymentRepositoryFactory.create(cloudPaymentApiProvider, diskPaymentApiProvider);
    // PreferenceStoreFactory wraps payments into the object getTransactionRepository returns.
    this.transactionRepository3Provider = PreferenceStoreFactory.create(domainModuleParam, paymentRepositoryProvider, rxSessionErrorHandlerProvider);
    this.latestProductsApiProvider = LatestProductsApiFactory.create(apiModuleParam, apiClientProvider);
    this.hotThreadApiProvider = HotThreadApiFactory.create(apiModuleParam, apiClientProvider);
    // Built only on APIs, three of them already created for other chains; the latest products and
    // hot thread APIs are new here.
    this.contentRepositoryProvider = ContentRepositoryFactory.create(contentApiProvider, forumApiProvider, fjbApiProvider, latestProductsApiProvider, hotThreadApiProvider);
    // SearchDataSourceFactory gives the cloud SearchHistoryApi over the content repository.
    this.cloudSearchHistoryApiProvider = SearchDataSourceFactory.create(repositoryModuleParam, contentRepositoryProvider);
    // A lambda rather than a factory, and not DoubleCheck-wrapped, so every get() makes a new
    // ShowcaseKeys.
    this.showcaseKeysProvider = () -> new ShowcaseKeys();
    // Takes the shared DiskCache instead of the cache database.
    this.remoteMarketRepositoryProvider = RemoteMarketRepositoryFactory.create(gsonProvider, showcaseKeysProvider, diskCacheProvider);
    // HistoryDataSourceFactory gives the disk SearchHistoryApi over the remote market repository.
    this.diskSearchHistoryApiProvider = HistoryDataSourceFactory.create(repositoryModuleParam, remoteMarketRepositoryProvider);
    this.offerRepository2Provider = OfferRepositoryFactory.create(cloudSearchHistoryApiProvider, diskSearchHistoryApiProvider);
    // Search history: the content repository for the cloud side and the remote market repository
    // for the disk side, joined into the app.repository.OfferRepository behind the wishlist
    // object.
    this.wishlistRepositoryProvider = WishlistRepositoryFactory.create(domainModuleParam, offerRepository2Provider, rxSessionErrorHandlerProvider);
    // Assigned last, since no provider above takes these two; they feed only getTransformerFactory
    // and getDataStore.
    this.transformerFactoryProvider = new TransformerFactoryProvider(appComponentParam);
    this.userSettingsContractProvider = new UserSettingsContractProvider(appComponentParam);
  }

  /**
   * getPhonePostRepository() is called anew here, so the service gets whatever that provider
   * returns on this call.
   */
  private GetUserIntentService injectUserIntentService(GetUserIntentService instance) {
    GetUserIntentServiceInjector.inject(instance, getPhonePostRepository());
    return instance;
  }

  private GetUserOptionsIntentService injectUserOptionsIntentService(
      GetUserOptionsIntentService instance) {
    // The options service receives the same kind of object as the user service.
    GetUserOptionsInjector.setUserOptions(instance, getPhonePostRepository());
    return instance;
  }

  /**
   * Fills the service's fields from this component, so call it before the service uses them.
   */
  @Override
  public void injectGetUserIntentService(GetUserIntentService service) {
    injectUserIntentService(service);
  }

  @Override
  public void injectGetUserOptionsService(GetUserOptionsIntentService service) {
    injectUserOptionsIntentService(service);
  }

  @Override
  public AddressRepository getAddressRepository() {
    // Each getter below just calls get() on its chain's last provider. None of those providers is
    // DoubleCheck-wrapped, so whether two calls share one object is up to the factory.
    return addressRepositoryProvider.get();
  }
  @Override
  public app.injection.AuthRepository getAuthRepository() {
    // Built on the auth repository, which holds the component's DiskCache and the client's cookie
    // interceptor.
    return authRepository2Provider.get();
  }
  @Override
  public app.injection.BankAccountRepository getBankAccountRepository() {
    // Bank accounts: the cloud API plus a disk source over Gson and the cache database, with the
    // Rx handler.
    return bankAccountRepository3Provider.get();
  }
  @Override
  public BankListRepository getBankListRepository() {
    // Bank list: the cloud bank API plus a disk source over reference data.
    return bankListRepositoryProvider.get();
  }
  @Override
  public app.injection.CategoryRepository getCategoryRepository() {
    // The only getter whose object carries the plain session handler and not the Rx one.
    return categoryRepository2Provider.get();
  }
  @Override
  public FeedbackRepository getFeedbackRepository() {
    // Feedback, with no disk source behind it.
    return feedbackRepositoryProvider.get();
  }
  @Override
  public GeneralDataService getGeneralDataService() {
    // Built from stores, headers and master data rather than from one feature repository.
    return generalDataServiceProvider.get();
  }
  @Override
  public LapakPostRepository getLapakPostRepository() {
    // Pulls in four chains: lapak threads, master data, address and shipping.
    return lapakPostRepositoryProvider.get();
  }
  @Override
  public LapakSearchRepository getLapakSearchRepository() {
    // Reads categories through the app.repository object, not the one getCategoryRepository
    // returns.
    return lapakSearchRepositoryProvider.get();
  }
  @Override
  public OfferRepository getOfferRepository() {
    // Subscriptions, through the second thread repository.
    return offerRepositoryProvider.get();
  }
  @Override
  public PhonePostRepository getPhonePostRepository() {
    // The same provider the two inject methods above use.
    return phonePostRepositoryProvider.get();
  }
  @Override
  public PostCategoryRepository getPostCategoryRepository() {
    // Transactions with master data; the object getTransactionRepository returns is a separate
    // chain over payments.
    return postCategoryRepositoryProvider.get();
  }
  @Override
  public PostPriceRepository getPostPriceRepository() {
    return postPriceRepositoryProvider.get();
  }
  @Override
  public app.injection.PostRepository getPostRepository() {
    return postRepository2Provider.get();
  }
  @Override
  public PostSearchRepository getPostSearchRepository() {
    return postSearchRepositoryProvider.get();
  }
  @Override
  public PostStatusRepository getPostStatusRepository() {
    // Map boundaries, through the purchase repository.
    return postStatusRepositoryProvider.get();
  }
  @Override
  public ProductRepository getProductRepository() {
    // Checkout item counts, through the counter repository.
    return productRepositoryProvider.get();
  }
  @Override
  public ProfileRepository getProfileRepository() {
    return profileRepositoryProvider.get();
  }
  @Override
  public RedeemRepository getRedeemRepository() {
    // Wallet, through the statistics repository.
    return redeemRepositoryProvider.get();
  }
  @Override
  public app.injection.ShippingRepository getShippingRepository() {
    return shippingRepository3Provider.get();
  }
  @Override
  public app.injection.TransactionRepository getTransactionRepository() {
    return transactionRepository3Provider.get();
  }
  @Override
  public WishlistRepository getWishlistRepository() {
    // Search history, joined over the content and remote market repositories.
    return wishlistRepositoryProvider.get();
  }
  @Override
  public TransformerFactory getTransformerFactory() {
    // Delegates straight to the parent through TransformerFactoryProvider.
    return transformerFactoryProvider.get();
  }
  @Override
  public UserSession getUserSession() {
    // The same provider both session error handlers were built from.
    return userSessionProvider.get();
  }
  @Override
  public UserSettingsContract getDataStore() {
    // Returns the parent's UserSettingsContract, read again on every call.
    return userSettingsContractProvider.get();
  }
  @Override
  public Context getContext() {
    // The parent's context, null-checked on every call.
    return contextProvider.get();
  }

  /**
   * Collects the modules and the parent before build(), and each setter rejects null at once.
   */
  public static final class Builder {
    private AppModule appModule;

    /**
     * Optional, like the next two modules; build() puts a new instance in place if unset.
     */
    private ApiModule apiModule;

    private RepositoryModule repositoryModule;

    private DomainModule domainModule;

    private CacheModule cacheModule;

    /**
     * Required like AppModule: build() fails without it.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    /** AppModule has no default: it carries the client key, secret and API host. */
    public Builder appModule(AppModule appModule) {
      // checkNotNull throws NullPointerException here, so null never reaches build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder domainModule(DomainModule domainModule) {
      this.domainModule = Preconditions.checkNotNull(domainModule);
      return this;
    }

    public Builder cacheModule(CacheModule cacheModule) {
      this.cacheModule = Preconditions.checkNotNull(cacheModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * ApiModule, RepositoryModule, DomainModule and CacheModule hold no state and get default instances.
     * AppModule and the parent AppComponent must have been set.
     */
    public ServiceComponent build() {
      // Throws IllegalStateException if appModule(...) was never called, and nothing is built.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (domainModule == null) {
        this.domainModule = new DomainModule();
      }
      if (cacheModule == null) {
        this.cacheModule = new CacheModule();
      }
      // Checked after the defaults are filled in; a missing parent also throws
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerServiceComponent(appModule, apiModule, repositoryModule, domainModule,
          cacheModule, appComponent);
    }
  }

  /** Reads getContext() from the parent on every get(); nothing is kept here. */
  private static final class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      // checkNotNullFromComponent throws NullPointerException if the parent returns null, so no
      // factory ever receives a null Context.
      return Preconditions.checkNotNullFromComponent(appComponent.getContext());
    }
  }
  /** Reads getSessionStore() from the parent on every get(); nothing is kept here. */
  private static final class SessionStoreProvider implements Provider<SessionStore> {
    private final AppComponent appComponent;

    SessionStoreProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionStore get() {
      // A null from the parent throws here on each get(), not when the component is built.
      return Preconditions.checkNotNullFromComponent(appComponent.getSessionStore());
    }
  }
  /** Reads getGson() from the parent on every get(); nothing is kept here. */
  private static final class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getGson());
    }
  }
  /** Reads getUserSettingsStore() from the parent on every get(); nothing is kept here. */
  private static final class UserSettingsStoreProvider implements Provider<UserSettingsStore> {
    private final AppComponent appComponent;

    UserSettingsStoreProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserSettingsStore get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getUserSettingsStore());
    }
  }
  /** Reads getCacheDatabaseAccess() from the parent on every get(); nothing is kept here. */
  private static final class CacheDatabaseAccessProvider implements Provider<CacheDatabaseAccess> {
    private final AppComponent appComponent;

    CacheDatabaseAccessProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CacheDatabaseAccess get() {
      // Every disk data source that takes the cache database reads it through this provider.
      return Preconditions.checkNotNullFromComponent(appComponent.getCacheDatabaseAccess());
    }
  }
  /** Reads getReferenceDataSource() from the parent on every get(); nothing is kept here. */
  private static final class ReferenceDataSourceProvider implements Provider<ReferenceDataSource> {
    private final AppComponent appComponent;

    ReferenceDataSourceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ReferenceDataSource get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getReferenceDataSource());
    }
  }
  /** Reads getUserAgentStore() from the parent on every get(); nothing is kept here. */
  private static final class UserAgentStoreProvider implements Provider<UserAgentStore> {
    private final AppComponent appComponent;

    UserAgentStoreProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserAgentStore get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getUserAgentStore());
    }
  }
  /** Reads getTransformerFactory() from the parent on every get(); nothing is kept here. */
  private static final class TransformerFactoryProvider implements Provider<TransformerFactory> {
    private final AppComponent appComponent;

    TransformerFactoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TransformerFactory get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getTransformerFactory());
    }
  }
  /** Reads getUserSettingsContract() from the parent on every get(); nothing is kept here. */
  private static final class UserSettingsContractProvider implements Provider<UserSettingsContract> {
    private final AppComponent appComponent;

    UserSettingsContractProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserSettingsContract get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getUserSettingsContract());
    }
  }
}
