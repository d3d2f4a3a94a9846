/*
 * Builds and hands out the app's service-level object graph with Dagger. The Builder collects a
 * required CoreModule and AppComponent, fills in default DomainModule, RepositoryModule, ApiModule
 * and UseCaseModule objects, and the constructor assigns one Provider field per binding without
 * creating any of the objects themselves. Each object is built on its first get() and, where
 * wrapped in DoubleCheck, kept for the life of this component. Data flows upward in layers: one
 * ApiClient backs every API binding, APIs feed cloud data sources, cloud and local sources feed
 * repositories, and repositories plus validators feed the use cases that the accessor methods
 * return. Context, Gson, SessionManager, LocalDatabase and similar base objects are not built here
 * but fetched from AppComponent through small bridge providers, and the three initProviders
 * methods must run in order because later steps read fields that earlier steps assign.
 */
package app.di;

import android.content.Context;

import app.auth.TokenStore;
import app.base.BaseUserService_MembersInjector;
import app.cache.ChannelCachePolicy_Factory;
import app.cache3.DiskCache;
import app.cache.EventCachePolicy_Factory;
import app.cache.ForumThreadCachePolicy_Factory;
import app.cache.ListCachePolicy_Factory;
import app.client.ApiClient;
import app.cloud.AuthenticationCloudDataSource;
import app.cloud.AuthenticationCloudDataSource_Factory;
import app.cloud.BankAccountCloudDataSource;
import app.cloud.BankAccountCloudDataSource_Factory;
import app.cloud.ChannelCloudDataSource;
import app.cloud.ChannelCloudDataSource_Factory;
import app.cloud.CommonCloudDataSource;
import app.cloud.CommonCloudDataSource_Factory;
import app.cloud.CommunityCloudDataSource;
import app.cloud.CommunityCloudDataSource_Factory;
import app.cloud.ContentCloudDataSource;
import app.cloud.ContentCloudDataSource_Factory;
import app.cloud.CreatorCloudDataSource;
import app.cloud.CreatorCloudDataSource_Factory;
import app.cloud.EventCloudDataSource;
import app.cloud.FjbBankCloudDataSource;
import app.cloud.FjbBankCloudDataSource_Factory;
import app.cloud.FjbCheckoutCloudDataSource;
import app.cloud.FjbCheckoutCloudDataSource_Factory;
import app.cloud.FjbCheckoutItemCloudDataSource;
import app.cloud.FjbCheckoutItemCloudDataSource_Factory;
import app.cloud.FjbComplaintCloudDataSource;
import app.cloud.FjbComplaintCloudDataSource_Factory;
import app.cloud.FjbFeedbackCloudDataSource;
import app.cloud.FjbFeedbackCloudDataSource_Factory;
import app.cloud.FjbInvoiceCloudDataSource;
import app.cloud.FjbInvoiceCloudDataSource_Factory;
import app.cloud.FjbShippingCloudDataSource;
import app.cloud.FjbShippingCloudDataSource_Factory;
import app.cloud.FjbThreadCloudDataSource;
import app.cloud.FjbThreadCloudDataSource_Factory;
import app.cloud.ForumListCloudDataSource;
import app.cloud.ForumListCloudDataSource_Factory;
import app.cloud.ForumThreadCloudDataSource;
import app.cloud.ForumThreadCloudDataSource_Factory;
import app.cloud.HotTopicCloudDataSource;
import app.cloud.HotTopicCloudDataSource_Factory;
import app.cloud.LapakThreadCloudDataSource;
import app.cloud.LapakThreadCloudDataSource_Factory;
import app.cloud.MapCloudDataSource;
import app.cloud.MapCloudDataSource_Factory;
import app.cloud.MyContentCloudDataSource;
import app.cloud.MyContentCloudDataSource_Factory;
import app.cloud.NegotiationCloudDataSource;
import app.cloud.NegotiationCloudDataSource_Factory;
import app.cloud.PmCloudDataSource;
import app.cloud.PmCloudDataSource_Factory;
import app.cloud.ResponseParser;
import app.cloud.ResponseParser_Factory;
import app.cloud.SearchCloudDataSource;
import app.cloud.SearchCloudDataSource_Factory;
import app.cloud.SubscribeCloudDataSource;
import app.cloud.SubscribeCloudDataSource_Factory;
import app.cloud.ThreadCloudDataSource;
import app.cloud.ThreadCloudDataSource_Factory;
import app.cloud.UserCloudDataSource;
import app.cloud.UserCloudDataSource_Factory;
import app.cloud.WalletCloudDataSource;
import app.cloud.WalletCloudDataSource_Factory;
import app.datasource.AuthenticationDataSource;
import app.datasource.BankAccountDataSource;
import app.datasource.ChannelDataSource;
import app.datasource.CommonDataSource;
import app.datasource.CommunityDataSource;
import app.datasource.ContentDataSource;
import app.datasource.CreatorDataSource;
import app.datasource.FjbBankDataSource;
import app.datasource.FjbCheckoutDataSource;
import app.datasource.FjbCheckoutItemDataSource;
import app.datasource.FjbComplaintDataSource;
import app.datasource.FjbFeedbackDataSource;
import app.datasource.FjbInvoiceDataSource;
import app.datasource.FjbShippingDataSource;
import app.datasource.FjbThreadDataSource;
import app.datasource.ForumListDataSource;
import app.datasource.HotTopicDataSource;
import app.datasource.LapakThreadDataSource;
import app.datasource.MapDataSource;
import app.datasource.MyContentDataSource;
import app.datasource.NegotiationDataSource;
import app.datasource.PmDataSource;
import app.datasource.ReportDataSource;
import app.datasource.SearchDataSource;
import app.datasource.SubscribeDataSource;
import app.datasource.ThreadDataSource;
import app.datasource.UserDataSource;
import app.datasource.WalletDataSource;
import app.di2.ApiModule;
import app.di2.ApiModule_ProvideAuthenticationApiFactory;
import app.di2.ApiModule_ProvideBanApiFactory;
import app.di2.ApiModule_ProvideBankAccountApiFactory;
import app.di2.ApiModule_ProvideBlocklistApiFactory;
import app.di2.ApiModule_ProvideChannelApiFactory;
import app.di2.ApiModule_ProvideCognitoApiFactory;
import app.di2.ApiModule_ProvideCommunityApiFactory;
import app.di2.ApiModule_ProvideContentApiFactory;
import app.di2.ApiModule_ProvideCreatorApiFactory;
import app.di2.ApiModule_ProvideDraftApiFactory;
import app.di2.ApiModule_ProvideEventApiFactory;
import app.di2.ApiModule_ProvideFjbApiFactory;
import app.di2.ApiModule_ProvideFjbBanksApiFactory;
import app.di2.ApiModule_ProvideFjbBuyNowApiFactory;
import app.di2.ApiModule_ProvideFjbCheckoutApiFactory;
import app.di2.ApiModule_ProvideFjbCheckoutItemsApiFactory;
import app.di2.ApiModule_ProvideFjbComplaintApiFactory;
import app.di2.ApiModule_ProvideFjbFeedbackApiFactory;
import app.di2.ApiModule_ProvideFjbInvoicesApiFactory;
import app.di2.ApiModule_ProvideFjbLocationApiFactory;
import app.di2.ApiModule_ProvideFjbNotificationApiFactory;
import app.di2.ApiModule_ProvideFjbShippingApiFactory;
import app.di2.ApiModule_ProvideFjbThreadApiFactory;
import app.di2.ApiModule_ProvideForumApiFactory;
import app.di2.ApiModule_ProvideForumListApiFactory;
import app.di2.ApiModule_ProvideForumThreadApiFactory;
import app.di2.ApiModule_ProvideGdpElbeliaApiFactory;
import app.di2.ApiModule_ProvideHotThreadApiFactory;
import app.di2.ApiModule_ProvideHotTopicApiFactory;
import app.di2.ApiModule_ProvideImageApiFactory;
import app.di2.ApiModule_ProvideLapakApiFactory;
import app.di2.ApiModule_ProvideLapakThreadApiFactory;
import app.di2.ApiModule_ProvideLapakinfoApiFactory;
import app.di2.ApiModule_ProvideLatestProductsApiFactory;
import app.di2.ApiModule_ProvideLivePostingApiFactory;
import app.di2.ApiModule_ProvideMapApiFactory;
import app.di2.ApiModule_ProvideMyPostApiFactory;
import app.di2.ApiModule_ProvideMyQuotedPostApiFactory;
import app.di2.ApiModule_ProvideMyThreadApiFactory;
import app.di2.ApiModule_ProvideMyWtbApiFactory;
import app.di2.ApiModule_ProvideMyWtsApiFactory;
import app.di2.ApiModule_ProvideNegotiationApiFactory;
import app.di2.ApiModule_ProvideNotificationApiFactory;
import app.di2.ApiModule_ProvideOtpApiFactory;
import app.di2.ApiModule_ProvidePmApiFactory;
import app.di2.ApiModule_ProvidePmFolderApiFactory;
import app.di2.ApiModule_ProvideReportApiFactory;
import app.di2.ApiModule_ProvideReputationApiFactory;
import app.di2.ApiModule_ProvideSearchApiFactory;
import app.di2.ApiModule_ProvideShortUrlApiFactory;
import app.di2.ApiModule_ProvideSignUpApiFactory;
import app.di2.ApiModule_ProvideSmileyApiFactory;
import app.di2.ApiModule_ProvideSpecialEventApiFactory;
import app.di2.ApiModule_ProvideSubscribeApiFactory;
import app.di2.ApiModule_ProvideThreadApiFactory;
import app.di2.ApiModule_ProvideThreadListApiFactory;
import app.di2.ApiModule_ProvideUserApiFactory;
import app.di2.ApiModule_ProvideVersionsApiFactory;
import app.di2.ApiModule_ProvideWalletApiFactory;
import app.di2.CoreModule;
import app.di2.CoreModule_ProvideApiClientFactory;
import app.di2.CoreModule_ProvideHeaderInterceptorFactory;
import app.di2.CoreModule_ProvideSessionInterceptorFactory;
import app.di2.CoreModule_ProvideTokenStoreFactory;
import app.di2.DomainModule;
import app.di2.DomainModule_ProvideAuthenticationUseCaseFactory;
import app.di2.DomainModule_ProvideBankAccountUseCaseFactory;
import app.di2.DomainModule_ProvideChannelUseCaseFactory;
import app.di2.DomainModule_ProvideCommunityUseCaseFactory;
import app.di2.DomainModule_ProvideContentUseCaseFactory;
import app.di2.DomainModule_ProvideCreatorUseCaseFactory;
import app.di2.DomainModule_ProvideEventUseCaseFactory;
import app.di2.DomainModule_ProvideFjbBankUseCaseFactory;
import app.di2.DomainModule_ProvideFjbCheckoutItemUseCaseFactory;
import app.di2.DomainModule_ProvideFjbCheckoutUseCaseFactory;
import app.di2.DomainModule_ProvideFjbComplaintUseCaseFactory;
import app.di2.DomainModule_ProvideFjbFeedbackUseCaseFactory;
import app.di2.DomainModule_ProvideFjbInvoiceUseCaseFactory;
import app.di2.DomainModule_ProvideFjbShippingUseCaseFactory;
import app.di2.DomainModule_ProvideFjbThreadUseCaseFactory;
import app.di2.DomainModule_ProvideForumListUseCaseFactory;
import app.di2.DomainModule_ProvideForumThreadUseCaseFactory;
import app.di2.DomainModule_ProvideGeneralUseCaseFactory;
import app.di2.DomainModule_ProvideHotTopicUseCaseFactory;
import app.di2.DomainModule_ProvideLapakThreadUseCaseFactory;
import app.di2.DomainModule_ProvideMapUseCaseFactory;
import app.di2.DomainModule_ProvideMyContentUseCaseFactory;
import app.di2.DomainModule_ProvideNegotiationUseCaseFactory;
import app.di2.DomainModule_ProvidePmUseCaseFactory;
import app.di2.DomainModule_ProvideReportUseCaseFactory;
import app.di2.DomainModule_ProvideSearchUseCaseFactory;
import app.di2.DomainModule_ProvideSessionUseCaseFactory;
import app.di2.DomainModule_ProvideSubscribeUseCaseFactory;
import app.di2.DomainModule_ProvideThreadUseCaseFactory;
import app.di2.DomainModule_ProvideUserUseCaseFactory;
import app.di2.DomainModule_ProvideWalletUseCaseFactory;
import app.di2.RepositoryModule;
import app.di2.RepositoryModule_ProvideAuthenticationCloudDataSourceFactory;
import app.di2.RepositoryModule_ProvideBankAccountCloudDataSourceFactory;
import app.di2.RepositoryModule_ProvideBankAccountLocalDataSourceFactory;
import app.di2.RepositoryModule_ProvideChannelCloudDataSourceFactory;
import app.di2.RepositoryModule_ProvideChannelLocalDataSourceFactory;
import app.di2.RepositoryModule_ProvideCommonCloudDataSourceFactory;
import app.di2.RepositoryModule_ProvideCommonLocalDataSourceFactory;
import app.di2.RepositoryModule_ProvideCommunityCloudDataSourceFactory;
import app.di2.RepositoryModule_ProvideCommunityLocalDataSourceFactory;
import app.di2.RepositoryModule_ProvideContentCloudDataSourceFactory;
import app.di2.RepositoryModule_ProvideContentLocalDataSourceFactory;
import app.di2.RepositoryModule_ProvideCreatorCloudDataSourceFactory;
import app.di2.RepositoryModule_ProvideCreatorLocalDataSourceFactory;
import app.di2.RepositoryModule_ProvideEventCloudDataSourceFactory;
import app.di2.RepositoryModule_ProvideEventLocalDataSourceFactory;
import app.di2.RepositoryModule_ProvideFjbBankCloudDataSourceFactory;
import app.di2.RepositoryModule_ProvideFjbBankLocalDataSourceFactory;
import app.di2.RepositoryModule_ProvideFjbCheckoutCloudDataSourceFactory;
import app.di2.RepositoryModule_ProvideFjbCheckoutItemCloudDataSourceFactory;
import app.di2.RepositoryModule_ProvideFjbCheckoutLocalDataSourceFactory;
import app.di2.RepositoryModule_ProvideFjbComplaintCloudDataSourceFactory;
import app.di2.RepositoryModule_ProvideFjbFeedbackCloudDataSourceFactory;
import app.di2.RepositoryModule_ProvideFjbInvoiceCloudDataSourceFactory;
import app.di2.RepositoryModule_ProvideFjbInvoiceLocalDataSourceFactory;
import app.di2.RepositoryModule_ProvideFjbShippingCloudDataSourceFactory;
import app.di2.RepositoryModule_ProvideFjbThreadCloudDataSourceFactory;
import app.di2.RepositoryModule_ProvideFjbThreadLocalDataSourceFactory;
import app.di2.RepositoryModule_ProvideForumListCloudDataSourceFactory;
import app.di2.RepositoryModule_ProvideForumListLocalDataSourceFactory;
import app.di2.RepositoryModule_ProvideHotTopicCloudDataSourceFactory;
import app.di2.RepositoryModule_ProvideLapakThreadCloudDataSourceFactory;
import app.di2.RepositoryModule_ProvideLapakThreadLocalDataSourceFactory;
import app.di2.RepositoryModule_ProvideMapCloudDataSourceFactory;
import app.di2.RepositoryModule_ProvideMyContentCloudDataSourceFactory;
import app.di2.RepositoryModule_ProvideMyContentLocalDataSourceFactory;
import app.di2.RepositoryModule_ProvideNegotiationCloudDataSourceFactory;
import app.di2.RepositoryModule_ProvidePmCloudDataSourceFactory;
import app.di2.RepositoryModule_ProvidePmLocalDataSourceFactory;
import app.di2.RepositoryModule_ProvideReportDataSourceFactory;
import app.di2.RepositoryModule_ProvideSearchCloudDataSourceFactory;
import app.di2.RepositoryModule_ProvideSubscribeCloudDataSourceFactory;
import app.di2.RepositoryModule_ProvideSubscribeLocalDataSourceFactory;
import app.di2.RepositoryModule_ProvideThreadCloudDataSourceFactory;
import app.di2.RepositoryModule_ProvideThreadLocalDataSourceFactory;
import app.di2.RepositoryModule_ProvideUserCloudDataSourceFactory;
import app.di2.RepositoryModule_ProvideUserLocalDataSourceFactory;
import app.di2.RepositoryModule_ProvideWalletCloudDataSourceFactory;
import app.di2.RepositoryModule_ProvideWalletLocalDataSourceFactory;
import app.di2.UseCaseModule;
import app.di2.UseCaseModule_ProvideDiskCacheDirectoryFactory;
import app.di2.UseCaseModule_ProvideDiskCacheFactory;
import app.di2.UseCaseModule_ProvideHttpCacheDirectoryFactory;
import app.filesystem.CacheDirectory;
import app.local.BankAccountLocalDataSource;
import app.local.BankAccountLocalDataSource_Factory;
import app.local.ChannelLocalDataSource;
import app.local.ChannelLocalDataSource_Factory;
import app.local.CommonLocalDataSource;
import app.local.CommonLocalDataSource_Factory;
import app.local.CommunityLocalDataSource;
import app.local.CommunityLocalDataSource_Factory;
import app.local.ContentLocalDataSource;
import app.local.ContentLocalDataSource_Factory;
import app.local.CreatorLocalDataSource;
import app.local.CreatorLocalDataSource_Factory;
import app.local.EventLocalDataSource;
import app.local.FjbBankLocalDataSource;
import app.local.FjbBankLocalDataSource_Factory;
import app.local.FjbCheckoutLocalDataSource;
import app.local.FjbCheckoutLocalDataSource_Factory;
import app.local.FjbInvoiceLocalDataSource;
import app.local.FjbInvoiceLocalDataSource_Factory;
import app.local.FjbThreadLocalDataSource;
import app.local.FjbThreadLocalDataSource_Factory;
import app.local.ForumListLocalDataSource;
import app.local.ForumListLocalDataSource_Factory;
import app.local.ForumThreadLocalDataSource;
import app.local.ForumThreadLocalDataSource_Factory;
import app.local.LapakThreadLocalDataSource;
import app.local.LapakThreadLocalDataSource_Factory;
import app.local.MyContentLocalDataSource;
import app.local.MyContentLocalDataSource_Factory;
import app.local.PmLocalDataSource;
import app.local.PmLocalDataSource_Factory;
import app.local.SubscribeLocalDataSource;
import app.local.SubscribeLocalDataSource_Factory;
import app.local.ThreadLocalDataSource;
import app.local.ThreadLocalDataSource_Factory;
import app.local.UserLocalDataSource;
import app.local.UserLocalDataSource_Factory;
import app.local.WalletLocalDataSource;
import app.local.WalletLocalDataSource_Factory;
import app.manager.ConfigManager;
import app.manager.ResourceManager;
import app.manager.SessionManager;
import app.manager.SettingsManager;
import app.model.FjbPost;
import app.model.ForumPost;
import app.model.LapakPost;
import app.network.HeaderInterceptor;
import app.network.SessionInterceptor;
import app.repository.AuthenticationRepository;
import app.repository.AuthenticationRepository_Factory;
import app.repository.BankAccountRepository;
import app.repository.BankAccountRepository_Factory;
import app.repository.ChannelRepository;
import app.repository.ChannelRepository_Factory;
import app.repository.CommonRepository;
import app.repository.CommonRepository_Factory;
import app.repository.CommunityRepository;
import app.repository.CommunityRepository_Factory;
import app.data.repository.ContentRepository;
import app.repository.ContentRepository_Factory;
import app.repository.CreatorRepository;
import app.repository.CreatorRepository_Factory;
import app.repository.FjbBankRepository;
import app.repository.FjbBankRepository_Factory;
import app.repository.FjbCheckoutItemRepository;
import app.repository.FjbCheckoutItemRepository_Factory;
import app.repository.FjbCheckoutRepository;
import app.repository.FjbCheckoutRepository_Factory;
import app.repository.FjbComplaintRepository;
import app.repository.FjbComplaintRepository_Factory;
import app.repository.FjbFeedbackRepository;
import app.repository.FjbFeedbackRepository_Factory;
import app.repository.FjbInvoiceRepository;
import app.repository.FjbInvoiceRepository_Factory;
import app.repository.FjbShippingRepository;
import app.repository.FjbShippingRepository_Factory;
import app.repository.FjbThreadRepository;
import app.repository.FjbThreadRepository_Factory;
import app.data.repository.ForumListRepository;
import app.repository.ForumListRepository_Factory;
import app.repository.HotTopicRepository;
import app.repository.HotTopicRepository_Factory;
import app.repository.LapakThreadRepository;
import app.repository.LapakThreadRepository_Factory;
import app.repository.MapRepository;
import app.repository.MapRepository_Factory;
import app.repository.MyContentRepository;
import app.repository.MyContentRepository_Factory;
import app.repository.NegotiationRepository;
import app.repository.NegotiationRepository_Factory;
import app.repository.PmRepository;
import app.repository.PmRepository_Factory;
import app.repository.ReportRepository;
import app.repository.ReportRepository_Factory;
import app.repository.SearchRepository;
import app.repository.SearchRepository_Factory;
import app.data.repository.SubscribeRepository;
import app.repository.SubscribeRepository_Factory;
import app.repository.ThreadRepository;
import app.repository.ThreadRepository_Factory;
import app.repository.UserRepository;
import app.repository.UserRepository_Factory;
import app.data.repository.WalletRepository;
import app.repository.WalletRepository_Factory;
import app.schedule.SchedulerProvider;
import app.storage.LocalDatabase;
import app.storage.LocalPreferences;
import app.usecase.AccessValidator;
import app.usecase.AccessValidator_Factory;
import app.usecase.AccountValidator;
import app.usecase.AccountValidator_Factory;
import app.usecase.AuthenticationUseCase;
import app.usecase.BankAccountUseCase;
import app.usecase.ChannelUseCase;
import app.usecase.CommunityUseCase;
import app.usecase.ContentUseCase;
import app.usecase.CreatorUseCase;
import app.usecase.EventUseCase;
import app.usecase.FjbBankUseCase;
import app.usecase.FjbCheckoutItemUseCase;
import app.usecase.FjbCheckoutUseCase;
import app.usecase.FjbComplaintUseCase;
import app.usecase.FjbFeedbackUseCase;
import app.usecase.FjbInvoiceUseCase;
import app.usecase.FjbShippingUseCase;
import app.usecase.FjbThreadUseCase;
import app.usecase.ForumListUseCase;
import app.usecase.ForumThreadUseCase;
import app.usecase.GeneralUseCase;
import app.usecase.HotTopicUseCase;
import app.usecase.JsonParsingUseCase;
import app.usecase.JsonParsingUseCase_Factory;
import app.usecase.LapakThreadUseCase;
import app.usecase.MapUseCase;
import app.usecase.MyContentUseCase;
import app.usecase.NegotiationUseCase;
import app.usecase.PmUseCase;
import app.usecase.ReportUseCase;
import app.usecase.SearchUseCase;
import app.usecase.SessionUseCase;
import app.usecase.SessionValidator;
import app.usecase.SessionValidator_Factory;
import app.usecase.SubscribeUseCase;
import app.usecase.ThreadUseCase;
import app.usecase.UserUseCase;
import app.usecase.WalletUseCase;

import com.google.gson.Gson;
import com.elbelia.core.data.api.AuthenticationApi;
import com.elbelia.core.data.api.BanApi;
import com.elbelia.core.data.api.BankAccountApi;
import com.elbelia.core.data.api.BlocklistApi;
import com.elbelia.core.data.api.ChannelApi;
import com.elbelia.core.data.api.CognitoApi;
import com.elbelia.core.data.api.CommunityApi;
import com.elbelia.core.data.api.ContentApi;
import com.elbelia.core.data.api.CreatorApi;
import com.elbelia.core.data.api.DraftApi;
import com.elbelia.core.data.api.EventApi;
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
import com.elbelia.core.data.api.FjbThreadApi;
import com.elbelia.core.data.api.ForumApi;
import com.elbelia.core.data.api.ForumListApi;
import com.elbelia.core.data.api.ForumThreadApi;
import com.elbelia.core.data.api.GdpElbeliaApi;
import com.elbelia.core.data.api.HotThreadApi;
import com.elbelia.core.data.api.HotTopicApi;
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
import com.elbelia.core.data.api.ReportApi;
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
import com.elbelia.core.data.model.form.FjbPostForm;
import com.elbelia.core.data.model.form.LapakPostForm;
import com.elbelia.core.data.model.form.PostForm;
import com.elbelia.core.service.GetUserIntentService;
import com.elbelia.core.service.GetUserIntentService_MembersInjector;
import com.elbelia.core.service.GetUserOptionsIntentService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ServiceComponent by holding one Provider per binding; the accessors only call get()
 * on the matching provider. Repeated calls on one component therefore return the same memoized use
 * case, while a second component from another build() holds its own separate instances of
 * everything it builds.
 */
public final class DaggerAppComponent2 implements ServiceComponent {
  /**
   * Bridge to appComponent.context(); it is not memoized, so each get() asks AppComponent again
   * and throws if that returns null. Read by both cache-directory factories, the ApiClient factory
   * and all three validators.
   */
  private Provider<Context> contextProvider;

  /**
   * Bridge to AppComponent's SessionManager, read by the token store, the session interceptor,
   * SessionUseCase and the user, common, authentication and channel repositories.
   */
  private Provider<SessionManager> sessionManagerProvider;

  /**
   * Memoized TokenStore built from SessionManager; the ApiClient, UserRepository, SessionUseCase
   * and AuthenticationRepository all receive this same instance.
   */
  private Provider<TokenStore> provideTokenStoreProvider;

  /**
   * Bridge to AppComponent's Gson, the most widely read input here: the ApiClient, the response
   * parser, most local data sources and JsonParsingUseCase take it.
   */
  private Provider<Gson> gsonProvider;

  /**
   * One of two CacheDirectory bindings; this one goes only to the ApiClient, while
   * provideDiskCacheDirectoryProvider feeds DiskCache. Both have the same type, so swapping the
   * two fields in a factory call would compile yet hand over the wrong directory.
   */
  private Provider<CacheDirectory> provideHttpCacheDirectoryProvider;

  private Provider<SessionInterceptor> provideSessionInterceptorProvider;

  private Provider<SettingsManager> settingsManagerProvider;

  /**
   * Memoized header interceptor; the same object is installed in the ApiClient and handed to
   * GeneralUseCase.
   */
  private Provider<HeaderInterceptor> provideHeaderInterceptorProvider;

  /**
   * Memoized client shared by every API binding in this component, so all endpoints go through one
   * client built with the same token store, interceptors and HTTP cache directory.
   */
  private Provider<ApiClient> provideApiClientProvider;

  private Provider<UserApi> provideUserApiProvider;

  private Provider<ReputationApi> provideReputationApiProvider;

  private Provider<LivePostingApi> provideLivePostingApiProvider;

  private Provider<NotificationApi> provideNotificationApiProvider;

  private Provider<BanApi> provideBanApiProvider;

  private Provider<BlocklistApi> provideBlocklistApiProvider;

  private Provider<ResponseParser> responseParserProvider;

  private Provider<UserCloudDataSource> userCloudDataSourceProvider;

  /**
   * Two fields share the type Provider<UserDataSource>: this cloud binding and
   * provideUserLocalDataSourceProvider. The compiler cannot tell them apart, so only argument
   * position keeps their roles straight in the repository factory.
   */
  private Provider<UserDataSource> provideUserCloudDataSourceProvider;

  /**
   * Bridge to AppComponent's LocalDatabase; not memoized here, so each consumer asks AppComponent
   * when it is itself first built.
   */
  private Provider<LocalDatabase> localDatabaseProvider;

  private Provider<UserLocalDataSource> userLocalDataSourceProvider;

  private Provider<UserDataSource> provideUserLocalDataSourceProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<VersionsApi> provideVersionsApiProvider;

  private Provider<ImageApi> provideImageApiProvider;

  private Provider<LapakApi> provideLapakApiProvider;

  private Provider<LapakinfoApi> provideLapakinfoApiProvider;

  private Provider<FjbLocationApi> provideFjbLocationApiProvider;

  private Provider<SpecialEventApi> provideSpecialEventApiProvider;

  private Provider<SmileyApi> provideSmileyApiProvider;

  private Provider<ForumApi> provideForumApiProvider;

  private Provider<ContentApi> provideContentApiProvider;

  private Provider<GdpElbeliaApi> provideGdpElbeliaApiProvider;

  private Provider<CommonCloudDataSource> commonCloudDataSourceProvider;

  private Provider<CommonDataSource> provideCommonCloudDataSourceProvider;

  /**
   * Bridge to AppComponent's LocalPreferences; the forum list, checkout and bank local sources
   * read only this store, with no database.
   */
  private Provider<LocalPreferences> localPreferencesProvider;

  private Provider<CommonLocalDataSource> commonLocalDataSourceProvider;

  private Provider<CommonDataSource> provideCommonLocalDataSourceProvider;

  private Provider<ResourceManager> resourceManagerProvider;

  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<SessionUseCase> provideSessionUseCaseProvider;

  /**
   * Shared SessionValidator; most use cases take it, so building any of them also builds
   * SessionUseCase and, through it, the token store.
   */
  private Provider<SessionValidator> sessionValidatorProvider;

  private Provider<AccountValidator> accountValidatorProvider;

  private Provider<UserUseCase> provideUserUseCaseProvider;

  private Provider<PmApi> providePmApiProvider;

  private Provider<PmFolderApi> providePmFolderApiProvider;

  private Provider<PmCloudDataSource> pmCloudDataSourceProvider;

  private Provider<PmDataSource> providePmCloudDataSourceProvider;

  private Provider<PmLocalDataSource> pmLocalDataSourceProvider;

  private Provider<PmDataSource> providePmLocalDataSourceProvider;

  private Provider<PmRepository> pmRepositoryProvider;

  private Provider<PmUseCase> providePmUseCaseProvider;

  private Provider<ForumListApi> provideForumListApiProvider;

  private Provider<ForumListCloudDataSource> forumListCloudDataSourceProvider;

  private Provider<ForumListDataSource> provideForumListCloudDataSourceProvider;

  private Provider<ForumListLocalDataSource> forumListLocalDataSourceProvider;

  private Provider<ForumListDataSource> provideForumListLocalDataSourceProvider;

  /**
   * Also read by SearchUseCase, so the forum list and search use cases share one repository
   * instance.
   */
  private Provider<ForumListRepository> forumListRepositoryProvider;

  private Provider<ForumListUseCase> provideForumListUseCaseProvider;

  private Provider<FjbApi> provideFjbApiProvider;

  private Provider<LatestProductsApi> provideLatestProductsApiProvider;

  private Provider<HotThreadApi> provideHotThreadApiProvider;

  private Provider<ContentCloudDataSource> contentCloudDataSourceProvider;

  private Provider<ContentDataSource> provideContentCloudDataSourceProvider;

  /**
   * Second CacheDirectory binding, distinct from the HTTP one; it feeds only DiskCache.
   */
  private Provider<CacheDirectory> provideDiskCacheDirectoryProvider;

  /**
   * One DiskCache shared by the content, forum thread, event, channel and creator local sources
   * and by AuthenticationRepository, so they all read and write through the same cache object.
   */
  private Provider<DiskCache> provideDiskCacheProvider;

  private Provider<ContentLocalDataSource> contentLocalDataSourceProvider;

  private Provider<ContentDataSource> provideContentLocalDataSourceProvider;

  private Provider<ContentRepository> contentRepositoryProvider;

  private Provider<ContentUseCase> provideContentUseCaseProvider;

  private Provider<MyPostApi> provideMyPostApiProvider;

  private Provider<MyThreadApi> provideMyThreadApiProvider;

  private Provider<MyWtbApi> provideMyWtbApiProvider;

  private Provider<MyWtsApi> provideMyWtsApiProvider;

  private Provider<MyQuotedPostApi> provideMyQuotedPostApiProvider;

  private Provider<FjbInvoicesApi> provideFjbInvoicesApiProvider;

  private Provider<FjbNotificationApi> provideFjbNotificationApiProvider;

  private Provider<MyContentCloudDataSource> myContentCloudDataSourceProvider;

  private Provider<MyContentDataSource> provideMyContentCloudDataSourceProvider;

  private Provider<MyContentLocalDataSource> myContentLocalDataSourceProvider;

  private Provider<MyContentDataSource> provideMyContentLocalDataSourceProvider;

  /**
   * Reused by the thread and lapak thread use cases as well as MyContentUseCase.
   */
  private Provider<MyContentRepository> myContentRepositoryProvider;

  private Provider<MyContentUseCase> provideMyContentUseCaseProvider;

  private Provider<SubscribeApi> provideSubscribeApiProvider;

  private Provider<SubscribeCloudDataSource> subscribeCloudDataSourceProvider;

  private Provider<SubscribeDataSource> provideSubscribeCloudDataSourceProvider;

  private Provider<SubscribeLocalDataSource> subscribeLocalDataSourceProvider;

  private Provider<SubscribeDataSource> provideSubscribeLocalDataSourceProvider;

  private Provider<SubscribeRepository> subscribeRepositoryProvider;

  private Provider<SubscribeUseCase> provideSubscribeUseCaseProvider;

  private Provider<GeneralUseCase> provideGeneralUseCaseProvider;

  private Provider<SearchApi> provideSearchApiProvider;

  private Provider<SearchCloudDataSource> searchCloudDataSourceProvider;

  private Provider<SearchDataSource> provideSearchCloudDataSourceProvider;

  private Provider<SearchRepository> searchRepositoryProvider;

  private Provider<SearchUseCase> provideSearchUseCaseProvider;

  private Provider<AuthenticationApi> provideAuthenticationApiProvider;

  private Provider<SignUpApi> provideSignUpApiProvider;

  private Provider<OtpApi> provideOtpApiProvider;

  private Provider<CognitoApi> provideCognitoApiProvider;

  private Provider<AuthenticationCloudDataSource> authenticationCloudDataSourceProvider;

  private Provider<AuthenticationDataSource> provideAuthenticationCloudDataSourceProvider;

  private Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private Provider<AuthenticationUseCase> provideAuthenticationUseCaseProvider;

  private Provider<ThreadListApi> provideThreadListApiProvider;

  private Provider<ThreadApi> provideThreadApiProvider;

  private Provider<ShortUrlApi> provideShortUrlApiProvider;

  private Provider<ThreadCloudDataSource> threadCloudDataSourceProvider;

  /**
   * Cloud and local thread bindings both have type ThreadDataSource<ForumPost, PostForm>; as with
   * the user pair, only argument order in ThreadRepository_Factory distinguishes them.
   */
  private Provider<ThreadDataSource<ForumPost, PostForm>> provideThreadCloudDataSourceProvider;

  private Provider<ThreadLocalDataSource> threadLocalDataSourceProvider;

  private Provider<ThreadDataSource<ForumPost, PostForm>> provideThreadLocalDataSourceProvider;

  private Provider<ThreadRepository> threadRepositoryProvider;

  private Provider<FjbShippingApi> provideFjbShippingApiProvider;

  private Provider<FjbShippingCloudDataSource> fjbShippingCloudDataSourceProvider;

  private Provider<FjbShippingDataSource> provideFjbShippingCloudDataSourceProvider;

  /**
   * Cloud-only repository shared by three use cases: thread, lapak thread and FJB shipping.
   */
  private Provider<FjbShippingRepository> fjbShippingRepositoryProvider;

  private Provider<ThreadUseCase> provideThreadUseCaseProvider;

  private Provider<ForumThreadApi> provideForumThreadApiProvider;

  private Provider<DraftApi> provideDraftApiProvider;

  /**
   * Forum thread sources skip the RepositoryModule interface binding and the repository layer;
   * ForumThreadUseCase takes these concrete classes directly.
   */
  private Provider<ForumThreadCloudDataSource> forumThreadCloudDataSourceProvider;

  private Provider<ForumThreadLocalDataSource> forumThreadLocalDataSourceProvider;

  /**
   * Built from the same inputs as the other two validators but assigned in initProvidersB, so only
   * providers created after it (forum thread, creator and community use cases) can take it.
   */
  private Provider<AccessValidator> accessValidatorProvider;

  private Provider<ForumThreadUseCase> provideForumThreadUseCaseProvider;

  private Provider<FjbThreadApi> provideFjbThreadApiProvider;

  private Provider<FjbThreadCloudDataSource> fjbThreadCloudDataSourceProvider;

  private Provider<FjbThreadDataSource<FjbPost, FjbPostForm>> provideFjbThreadCloudDataSourceProvider;

  private Provider<FjbThreadLocalDataSource> fjbThreadLocalDataSourceProvider;

  private Provider<FjbThreadDataSource<FjbPost, FjbPostForm>> provideFjbThreadLocalDataSourceProvider;

  private Provider<FjbThreadRepository> fjbThreadRepositoryProvider;

  private Provider<FjbThreadUseCase> provideFjbThreadUseCaseProvider;

  private Provider<LapakThreadApi> provideLapakThreadApiProvider;

  private Provider<LapakThreadCloudDataSource> lapakThreadCloudDataSourceProvider;

  private Provider<LapakThreadDataSource<LapakPost, LapakPostForm>> provideLapakThreadCloudDataSourceProvider;

  private Provider<LapakThreadLocalDataSource> lapakThreadLocalDataSourceProvider;

  private Provider<LapakThreadDataSource<LapakPost, LapakPostForm>> provideLapakThreadLocalDataSourceProvider;

  private Provider<LapakThreadRepository> lapakThreadRepositoryProvider;

  private Provider<LapakThreadUseCase> provideLapakThreadUseCaseProvider;

  private Provider<FjbShippingUseCase> provideFjbShippingUseCaseProvider;

  private Provider<NegotiationApi> provideNegotiationApiProvider;

  private Provider<NegotiationCloudDataSource> negotiationCloudDataSourceProvider;

  private Provider<NegotiationDataSource> provideNegotiationCloudDataSourceProvider;

  private Provider<NegotiationRepository> negotiationRepositoryProvider;

  private Provider<NegotiationUseCase> provideNegotiationUseCaseProvider;

  private Provider<FjbCheckoutApi> provideFjbCheckoutApiProvider;

  private Provider<FjbBuyNowApi> provideFjbBuyNowApiProvider;

  private Provider<FjbCheckoutCloudDataSource> fjbCheckoutCloudDataSourceProvider;

  private Provider<FjbCheckoutDataSource> provideFjbCheckoutCloudDataSourceProvider;

  private Provider<FjbCheckoutLocalDataSource> fjbCheckoutLocalDataSourceProvider;

  private Provider<FjbCheckoutDataSource> provideFjbCheckoutLocalDataSourceProvider;

  private Provider<FjbCheckoutRepository> fjbCheckoutRepositoryProvider;

  private Provider<FjbCheckoutUseCase> provideFjbCheckoutUseCaseProvider;

  private Provider<FjbInvoiceCloudDataSource> fjbInvoiceCloudDataSourceProvider;

  private Provider<FjbInvoiceDataSource> provideFjbInvoiceCloudDataSourceProvider;

  private Provider<FjbInvoiceLocalDataSource> fjbInvoiceLocalDataSourceProvider;

  private Provider<FjbInvoiceDataSource> provideFjbInvoiceLocalDataSourceProvider;

  private Provider<FjbInvoiceRepository> fjbInvoiceRepositoryProvider;

  private Provider<FjbInvoiceUseCase> provideFjbInvoiceUseCaseProvider;

  private Provider<FjbBanksApi> provideFjbBanksApiProvider;

  private Provider<FjbBankCloudDataSource> fjbBankCloudDataSourceProvider;

  private Provider<FjbBankDataSource> provideFjbBankCloudDataSourceProvider;

  private Provider<FjbBankLocalDataSource> fjbBankLocalDataSourceProvider;

  private Provider<FjbBankDataSource> provideFjbBankLocalDataSourceProvider;

  private Provider<FjbBankRepository> fjbBankRepositoryProvider;

  private Provider<FjbBankUseCase> provideFjbBankUseCaseProvider;

  private Provider<WalletApi> provideWalletApiProvider;

  private Provider<WalletCloudDataSource> walletCloudDataSourceProvider;

  private Provider<WalletDataSource> provideWalletCloudDataSourceProvider;

  private Provider<WalletLocalDataSource> walletLocalDataSourceProvider;

  private Provider<WalletDataSource> provideWalletLocalDataSourceProvider;

  private Provider<WalletRepository> walletRepositoryProvider;

  private Provider<WalletUseCase> provideWalletUseCaseProvider;

  private Provider<JsonParsingUseCase> jsonParsingUseCaseProvider;

  private Provider<BankAccountApi> provideBankAccountApiProvider;

  private Provider<BankAccountCloudDataSource> bankAccountCloudDataSourceProvider;

  private Provider<BankAccountDataSource> provideBankAccountCloudDataSourceProvider;

  private Provider<BankAccountLocalDataSource> bankAccountLocalDataSourceProvider;

  private Provider<BankAccountDataSource> provideBankAccountLocalDataSourceProvider;

  private Provider<BankAccountRepository> bankAccountRepositoryProvider;

  private Provider<BankAccountUseCase> provideBankAccountUseCaseProvider;

  private Provider<FjbCheckoutItemsApi> provideFjbCheckoutItemsApiProvider;

  private Provider<FjbCheckoutItemCloudDataSource> fjbCheckoutItemCloudDataSourceProvider;

  private Provider<FjbCheckoutItemDataSource> provideFjbCheckoutItemCloudDataSourceProvider;

  private Provider<FjbCheckoutItemRepository> fjbCheckoutItemRepositoryProvider;

  private Provider<FjbCheckoutItemUseCase> provideFjbCheckoutItemUseCaseProvider;

  private Provider<FjbComplaintApi> provideFjbComplaintApiProvider;

  private Provider<FjbComplaintCloudDataSource> fjbComplaintCloudDataSourceProvider;

  private Provider<FjbComplaintDataSource> provideFjbComplaintCloudDataSourceProvider;

  private Provider<FjbComplaintRepository> fjbComplaintRepositoryProvider;

  private Provider<FjbComplaintUseCase> provideFjbComplaintUseCaseProvider;

  private Provider<FjbFeedbackApi> provideFjbFeedbackApiProvider;

  private Provider<FjbFeedbackCloudDataSource> fjbFeedbackCloudDataSourceProvider;

  private Provider<FjbFeedbackDataSource> provideFjbFeedbackCloudDataSourceProvider;

  private Provider<FjbFeedbackRepository> fjbFeedbackRepositoryProvider;

  private Provider<FjbFeedbackUseCase> provideFjbFeedbackUseCaseProvider;

  private Provider<MapApi> provideMapApiProvider;

  private Provider<MapCloudDataSource> mapCloudDataSourceProvider;

  private Provider<MapDataSource> provideMapCloudDataSourceProvider;

  private Provider<MapRepository> mapRepositoryProvider;

  private Provider<MapUseCase> provideMapUseCaseProvider;

  /**
   * Event sources come from RepositoryModule methods fed with raw parts rather than from their own
   * class factories, and are typed as the concrete classes because EventUseCase takes them
   * directly.
   */
  private Provider<EventLocalDataSource> provideEventLocalDataSourceProvider;

  private Provider<EventApi> provideEventApiProvider;

  private Provider<EventCloudDataSource> provideEventCloudDataSourceProvider;

  private Provider<EventUseCase> provideEventUseCaseProvider;

  private Provider<ChannelApi> provideChannelApiProvider;

  /**
   * Unscoped, unlike most class providers here: get() builds a new object each time. Its only
   * reader is the memoized RepositoryModule binding, so in practice one instance is built per
   * component, when that binding is first used.
   */
  private Provider<ChannelCloudDataSource> channelCloudDataSourceProvider;

  private Provider<ChannelDataSource> provideChannelCloudDataSourceProvider;

  /**
   * Unscoped as well; its only reader is provideChannelLocalDataSourceProvider, which memoizes the
   * result.
   */
  private Provider<ChannelLocalDataSource> channelLocalDataSourceProvider;

  private Provider<ChannelDataSource> provideChannelLocalDataSourceProvider;

  /**
   * Unscoped repository; only the memoized ChannelUseCase reads it, so a single repository exists
   * unless a new reader is added.
   */
  private Provider<ChannelRepository> channelRepositoryProvider;

  private Provider<ChannelUseCase> provideChannelUseCaseProvider;

  private Provider<ReportApi> provideReportApiProvider;

  private Provider<ReportDataSource> provideReportDataSourceProvider;

  private Provider<ReportRepository> reportRepositoryProvider;

  private Provider<ReportUseCase> provideReportUseCaseProvider;

  private Provider<HotTopicApi> provideHotTopicApiProvider;

  /**
   * Unscoped; only the memoized interface binding below reads it.
   */
  private Provider<HotTopicCloudDataSource> hotTopicCloudDataSourceProvider;

  private Provider<HotTopicDataSource> provideHotTopicCloudDataSourceProvider;

  /**
   * Unscoped; its only reader is the memoized HotTopicUseCase.
   */
  private Provider<HotTopicRepository> hotTopicRepositoryProvider;

  private Provider<HotTopicUseCase> provideHotTopicUseCaseProvider;

  private Provider<CreatorApi> provideCreatorApiProvider;

  /**
   * Unscoped; read only through the memoized interface binding.
   */
  private Provider<CreatorCloudDataSource> creatorCloudDataSourceProvider;

  private Provider<CreatorDataSource> provideCreatorCloudDataSourceProvider;

  /**
   * Unscoped; read only through the memoized interface binding.
   */
  private Provider<CreatorLocalDataSource> creatorLocalDataSourceProvider;

  private Provider<CreatorDataSource> provideCreatorLocalDataSourceProvider;

  private Provider<CreatorRepository> creatorRepositoryProvider;

  private Provider<CreatorUseCase> provideCreatorUseCaseProvider;

  private Provider<CommunityApi> provideCommunityApiProvider;

  private Provider<CommunityCloudDataSource> communityCloudDataSourceProvider;

  private Provider<CommunityDataSource> provideCommunityCloudDataSourceProvider;

  private Provider<CommunityLocalDataSource> communityLocalDataSourceProvider;

  private Provider<CommunityDataSource> provideCommunityLocalDataSourceProvider;

  private Provider<CommunityRepository> communityRepositoryProvider;

  private Provider<CommunityUseCase> provideCommunityUseCaseProvider;

  /**
   * Kept for the three accessors that pass straight through to AppComponent (configManager,
   * context and schedulerProvider); each bridge class holds its own reference as well.
   */
  private final AppComponent appComponent;

  /**
   * Private, so only Builder.build() creates a component, after it has checked that coreModule and
   * appComponent are set. The init calls must stay in the order A, B, C: each factory call copies
   * the current value of the provider fields it is given, so a field read before it is assigned
   * would be passed on as null.
   */
  private DaggerAppComponent2(CoreModule coreModuleParam,
      DomainModule domainModuleParam, RepositoryModule repositoryModuleParam,
      ApiModule apiModuleParam, UseCaseModule useCaseModuleParam, AppComponent appComponent) {
    this.appComponent = appComponent;
    initProvidersA(coreModuleParam, domainModuleParam, repositoryModuleParam, apiModuleParam, useCaseModuleParam, appComponent);
    initProvidersB(coreModuleParam, domainModuleParam, repositoryModuleParam, apiModuleParam, useCaseModuleParam, appComponent);
    initProvidersC(coreModuleParam, domainModuleParam, repositoryModuleParam, apiModuleParam, useCaseModuleParam, appComponent);
  }

  /**
   * Entry point: set coreModule(...) and appComponent(...) before build(), which throws if either
   * is missing.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires the core network stack, then the user, common, PM, forum list, content, my-content,
   * subscribe, general, search and authentication-cloud chains. Each chain assigns its API
   * bindings, then the concrete cloud and local sources, then the RepositoryModule bindings that
   * expose them as interfaces, then the repository and use case, so every argument already holds a
   * provider when it is read. Nothing is constructed yet; DoubleCheck only wraps factories.
   */
  @SuppressWarnings("unchecked")
  private void initProvidersA(final CoreModule coreModuleParam, DomainModule domainModuleParam,
      RepositoryModule repositoryModuleParam, ApiModule apiModuleParam,
      UseCaseModule useCaseModuleParam, final AppComponent appComponent) {
    // Bridges come first because nearly every later factory reads contextProvider,
    // sessionManagerProvider, gsonProvider or settingsManagerProvider.
    this.contextProvider = new ContextProvider(appComponent);

    this.sessionManagerProvider = new SessionManagerProvider(appComponent);

    // DoubleCheck memoizes: the first get() runs the factory under a lock and later calls, from
    // any thread, return that same TokenStore, which makes it a single instance per component.
    this.provideTokenStoreProvider = DoubleCheck.provider(CoreModule_ProvideTokenStoreFactory.create(coreModuleParam, sessionManagerProvider));

    this.gsonProvider = new GsonProvider(appComponent);

    // Derived from Context alone; it must be assigned before the ApiClient factory, which reads
    // it.
    this.provideHttpCacheDirectoryProvider = DoubleCheck.provider(UseCaseModule_ProvideHttpCacheDirectoryFactory.create(useCaseModuleParam, contextProvider));

    this.provideSessionInterceptorProvider = DoubleCheck.provider(CoreModule_ProvideSessionInterceptorFactory.create(coreModuleParam, sessionManagerProvider));

    this.settingsManagerProvider = new SettingsManagerProvider(appComponent);

    this.provideHeaderInterceptorProvider = DoubleCheck.provider(CoreModule_ProvideHeaderInterceptorFactory.create(coreModuleParam, settingsManagerProvider));

    // The ApiClient factory takes six providers, all assigned earlier in this method. The first
    // get() on any API binding builds the client, which in turn builds the token store, HTTP cache
    // directory and both interceptors, and asks AppComponent for Context and Gson.
    this.provideApiClientProvider = DoubleCheck.provider(CoreModule_ProvideApiClientFactory.create(coreModuleParam, contextProvider, provideTokenStoreProvider, gsonProvider, provideHttpCacheDirectoryProvider, provideSessionInterceptorProvider, provideHeaderInterceptorProvider));

    // Every API binding follows this pattern: an ApiModule method applied to the shared client,
    // memoized so each API interface exists once per component however many sources take it.
    this.provideUserApiProvider = DoubleCheck.provider(ApiModule_ProvideUserApiFactory.create(apiModuleParam, provideApiClientProvider));

    this.provideReputationApiProvider = DoubleCheck.provider(ApiModule_ProvideReputationApiFactory.create(apiModuleParam, provideApiClientProvider));

    this.provideLivePostingApiProvider = DoubleCheck.provider(ApiModule_ProvideLivePostingApiFactory.create(apiModuleParam, provideApiClientProvider));

    this.provideNotificationApiProvider = DoubleCheck.provider(ApiModule_ProvideNotificationApiFactory.create(apiModuleParam, provideApiClientProvider));

    this.provideBanApiProvider = DoubleCheck.provider(ApiModule_ProvideBanApiFactory.create(apiModuleParam, provideApiClientProvider));

    this.provideBlocklistApiProvider = DoubleCheck.provider(ApiModule_ProvideBlocklistApiFactory.create(apiModuleParam, provideApiClientProvider));

    // Unscoped: a new parser per request
    this.responseParserProvider = ResponseParser_Factory.create(gsonProvider);

    // The user cloud source takes six APIs and a ResponseParser. Because the parser provider is
    // unscoped, this source gets a parser of its own when first built, separate from those given
    // to the authentication and event cloud sources.
    this.userCloudDataSourceProvider = DoubleCheck.provider(UserCloudDataSource_Factory.create(provideUserApiProvider, provideReputationApiProvider, provideLivePostingApiProvider, provideNotificationApiProvider, provideBanApiProvider, provideBlocklistApiProvider, responseParserProvider));

    // Exposes the concrete UserCloudDataSource as the UserDataSource interface through
    // RepositoryModule; both layers are memoized, so the interface binding is derived from the
    // single concrete instance.
    this.provideUserCloudDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideUserCloudDataSourceFactory.create(repositoryModuleParam, userCloudDataSourceProvider));

    this.localDatabaseProvider = new LocalDatabaseProvider(appComponent);

    // The user local source reads settings, Gson and the database, all fetched from AppComponent
    // when it is first built.
    this.userLocalDataSourceProvider = DoubleCheck.provider(UserLocalDataSource_Factory.create(settingsManagerProvider, gsonProvider, localDatabaseProvider));

    this.provideUserLocalDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideUserLocalDataSourceFactory.create(repositoryModuleParam, userLocalDataSourceProvider));

    // Argument order matters: cloud and local providers share the type Provider<UserDataSource>,
    // so swapping them would still compile but give the repository its sources in reversed roles.
    this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(provideUserCloudDataSourceProvider, provideUserLocalDataSourceProvider, sessionManagerProvider, settingsManagerProvider, provideTokenStoreProvider));

    this.provideVersionsApiProvider = DoubleCheck.provider(ApiModule_ProvideVersionsApiFactory.create(apiModuleParam, provideApiClientProvider));

    this.provideImageApiProvider = DoubleCheck.provider(ApiModule_ProvideImageApiFactory.create(apiModuleParam, provideApiClientProvider));

    this.provideLapakApiProvider = DoubleCheck.provider(ApiModule_ProvideLapakApiFactory.create(apiModuleParam, provideApiClientProvider));

    this.provideLapakinfoApiProvider = DoubleCheck.provider(ApiModule_ProvideLapakinfoApiFactory.create(apiModuleParam, provideApiClientProvider));

    this.provideFjbLocationApiProvider = DoubleCheck.provider(ApiModule_ProvideFjbLocationApiFactory.create(apiModuleParam, provideApiClientProvider));

    this.provideSpecialEventApiProvider = DoubleCheck.provider(ApiModule_ProvideSpecialEventApiFactory.create(apiModuleParam, provideApiClientProvider));

    this.provideSmileyApiProvider = DoubleCheck.provider(ApiModule_ProvideSmileyApiFactory.create(apiModuleParam, provideApiClientProvider));

    this.provideForumApiProvider = DoubleCheck.provider(ApiModule_ProvideForumApiFactory.create(apiModuleParam, provideApiClientProvider));

    this.provideContentApiProvider = DoubleCheck.provider(ApiModule_ProvideContentApiFactory.create(apiModuleParam, provideApiClientProvider));

    this.provideGdpElbeliaApiProvider = DoubleCheck.provider(ApiModule_ProvideGdpElbeliaApiFactory.create(apiModuleParam, provideApiClientProvider));

    // The common cloud source gathers eleven APIs, including BanApi assigned earlier for the user
    // chain. ContentApi, ForumApi and FjbLocationApi are reused by later chains, and since each is
    // memoized, every consumer receives the same API object.
    this.commonCloudDataSourceProvider = DoubleCheck.provider(CommonCloudDataSource_Factory.create(provideVersionsApiProvider, provideImageApiProvider, provideLapakApiProvider, provideLapakinfoApiProvider, provideFjbLocationApiProvider, provideSpecialEventApiProvider, provideSmileyApiProvider, provideForumApiProvider, provideContentApiProvider, provideGdpElbeliaApiProvider, provideBanApiProvider));

    this.provideCommonCloudDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideCommonCloudDataSourceFactory.create(repositoryModuleParam, commonCloudDataSourceProvider));

    this.localPreferencesProvider = new LocalPreferencesProvider(appComponent);

    this.commonLocalDataSourceProvider = DoubleCheck.provider(CommonLocalDataSource_Factory.create(gsonProvider, settingsManagerProvider, localDatabaseProvider, localPreferencesProvider));

    // Same cloud-then-local pattern as the user chain, with both fields typed
    // Provider<CommonDataSource>.
    this.provideCommonLocalDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideCommonLocalDataSourceFactory.create(repositoryModuleParam, commonLocalDataSourceProvider));

    this.resourceManagerProvider = new ResourceManagerProvider(appComponent);

    // One of the most shared objects: the user, my-content, general, search, thread, lapak thread,
    // negotiation and FJB invoice use cases all receive this same memoized repository.
    this.commonRepositoryProvider = DoubleCheck.provider(CommonRepository_Factory.create(provideCommonCloudDataSourceProvider, provideCommonLocalDataSourceProvider, sessionManagerProvider, settingsManagerProvider, resourceManagerProvider, localDatabaseProvider, localPreferencesProvider));

    // SessionUseCase must be assigned before the validators, each of which takes it together with
    // Context.
    this.provideSessionUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideSessionUseCaseFactory.create(domainModuleParam, sessionManagerProvider, settingsManagerProvider, provideTokenStoreProvider, localDatabaseProvider, localPreferencesProvider));

    // Building this validator forces SessionUseCase and, through it, the token store,
    // LocalDatabase and LocalPreferences on first use.
    this.sessionValidatorProvider = DoubleCheck.provider(SessionValidator_Factory.create(contextProvider, provideSessionUseCaseProvider));

    this.accountValidatorProvider = DoubleCheck.provider(AccountValidator_Factory.create(contextProvider, provideSessionUseCaseProvider));

    // Worked chain for the first userUseCase() call: this provider runs DomainModule with the user
    // repository, common repository and both validators; the user repository pulls the user cloud
    // source, which pulls six APIs and so the ApiClient. Later calls skip all of that and return
    // the cached use case.
    this.provideUserUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideUserUseCaseFactory.create(domainModuleParam, userRepositoryProvider, commonRepositoryProvider, sessionValidatorProvider, accountValidatorProvider));

    this.providePmApiProvider = DoubleCheck.provider(ApiModule_ProvidePmApiFactory.create(apiModuleParam, provideApiClientProvider));

    this.providePmFolderApiProvider = DoubleCheck.provider(ApiModule_ProvidePmFolderApiFactory.create(apiModuleParam, provideApiClientProvider));

    // The PM cloud source combines two APIs; both are created only when this source is first
    // built.
    this.pmCloudDataSourceProvider = DoubleCheck.provider(PmCloudDataSource_Factory.create(providePmApiProvider, providePmFolderApiProvider));

    this.providePmCloudDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvidePmCloudDataSourceFactory.create(repositoryModuleParam, pmCloudDataSourceProvider));

    // The PM local source stores through Gson and LocalDatabase.
    this.pmLocalDataSourceProvider = DoubleCheck.provider(PmLocalDataSource_Factory.create(gsonProvider, localDatabaseProvider));

    this.providePmLocalDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvidePmLocalDataSourceFactory.create(repositoryModuleParam, pmLocalDataSourceProvider));

    // Same-type rule as the user repository: both arguments are Provider<PmDataSource>, and the
    // cloud one comes first.
    this.pmRepositoryProvider = DoubleCheck.provider(PmRepository_Factory.create(providePmCloudDataSourceProvider, providePmLocalDataSourceProvider));

    this.providePmUseCaseProvider = DoubleCheck.provider(DomainModule_ProvidePmUseCaseFactory.create(domainModuleParam, pmRepositoryProvider, sessionValidatorProvider));

    this.provideForumListApiProvider = DoubleCheck.provider(ApiModule_ProvideForumListApiFactory.create(apiModuleParam, provideApiClientProvider));

    this.forumListCloudDataSourceProvider = DoubleCheck.provider(ForumListCloudDataSource_Factory.create(provideForumListApiProvider));

    this.provideForumListCloudDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideForumListCloudDataSourceFactory.create(repositoryModuleParam, forumListCloudDataSourceProvider));

    // Forum list local storage reads only LocalPreferences, not the database.
    this.forumListLocalDataSourceProvider = DoubleCheck.provider(ForumListLocalDataSource_Factory.create(localPreferencesProvider));

    this.provideForumListLocalDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideForumListLocalDataSourceFactory.create(repositoryModuleParam, forumListLocalDataSourceProvider));

    this.forumListRepositoryProvider = DoubleCheck.provider(ForumListRepository_Factory.create(provideForumListCloudDataSourceProvider, provideForumListLocalDataSourceProvider));

    this.provideForumListUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideForumListUseCaseFactory.create(domainModuleParam, forumListRepositoryProvider, accountValidatorProvider));

    this.provideFjbApiProvider = DoubleCheck.provider(ApiModule_ProvideFjbApiFactory.create(apiModuleParam, provideApiClientProvider));

    this.provideLatestProductsApiProvider = DoubleCheck.provider(ApiModule_ProvideLatestProductsApiFactory.create(apiModuleParam, provideApiClientProvider));

    this.provideHotThreadApiProvider = DoubleCheck.provider(ApiModule_ProvideHotThreadApiFactory.create(apiModuleParam, provideApiClientProvider));

    // The content cloud source reuses ContentApi and ForumApi from the common chain and adds
    // FjbApi, LatestProductsApi and HotThreadApi; FjbApi is later reused by the FJB thread, lapak
    // thread and checkout cloud sources.
    this.contentCloudDataSourceProvider = DoubleCheck.provider(ContentCloudDataSource_Factory.create(provideContentApiProvider, provideForumApiProvider, provideFjbApiProvider, provideLatestProductsApiProvider, provideHotThreadApiProvider));

    this.provideContentCloudDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideContentCloudDataSourceFactory.create(repositoryModuleParam, contentCloudDataSourceProvider));

    // Derived from Context, like the HTTP directory, but a separate binding that feeds only the
    // DiskCache.
    this.provideDiskCacheDirectoryProvider = DoubleCheck.provider(UseCaseModule_ProvideDiskCacheDirectoryFactory.create(useCaseModuleParam, contextProvider));

    // Memoized, so the first reader creates the DiskCache and every later reader shares it.
    this.provideDiskCacheProvider = DoubleCheck.provider(UseCaseModule_ProvideDiskCacheFactory.create(useCaseModuleParam, provideDiskCacheDirectoryProvider));

    // ListCachePolicy_Factory.create() is passed without DoubleCheck, so the policy binding is
    // unscoped; this source receives its policy when first built, and the creator local source in
    // initProvidersC takes a policy from its own factory call.
    this.contentLocalDataSourceProvider = DoubleCheck.provider(ContentLocalDataSource_Factory.create(gsonProvider, ListCachePolicy_Factory.create(), provideDiskCacheProvider));

    this.provideContentLocalDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideContentLocalDataSourceFactory.create(repositoryModuleParam, contentLocalDataSourceProvider));

    this.contentRepositoryProvider = DoubleCheck.provider(ContentRepository_Factory.create(provideContentCloudDataSourceProvider, provideContentLocalDataSourceProvider));

    this.provideContentUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideContentUseCaseFactory.create(domainModuleParam, contentRepositoryProvider, sessionValidatorProvider));

    this.provideMyPostApiProvider = DoubleCheck.provider(ApiModule_ProvideMyPostApiFactory.create(apiModuleParam, provideApiClientProvider));

    this.provideMyThreadApiProvider = DoubleCheck.provider(ApiModule_ProvideMyThreadApiFactory.create(apiModuleParam, provideApiClientProvider));

    this.provideMyWtbApiProvider = DoubleCheck.provider(ApiModule_ProvideMyWtbApiFactory.create(apiModuleParam, provideApiClientProvider));

    this.provideMyWtsApiProvider = DoubleCheck.provider(ApiModule_ProvideMyWtsApiFactory.create(apiModuleParam, provideApiClientProvider));

    this.provideMyQuotedPostApiProvider = DoubleCheck.provider(ApiModule_ProvideMyQuotedPostApiFactory.create(apiModuleParam, provideApiClientProvider));

    this.provideFjbInvoicesApiProvider = DoubleCheck.provider(ApiModule_ProvideFjbInvoicesApiFactory.create(apiModuleParam, provideApiClientProvider));

    this.provideFjbNotificationApiProvider = DoubleCheck.provider(ApiModule_ProvideFjbNotificationApiFactory.create(apiModuleParam, provideApiClientProvider));

    // The my-content cloud source combines eight APIs, reusing FjbLocationApi from the common
    // chain and sharing FjbInvoicesApi with the invoice cloud source built in initProvidersB.
    this.myContentCloudDataSourceProvider = DoubleCheck.provider(MyContentCloudDataSource_Factory.create(provideMyPostApiProvider, provideMyThreadApiProvider, provideMyWtbApiProvider, provideMyWtsApiProvider, provideMyQuotedPostApiProvider, provideFjbInvoicesApiProvider, provideFjbLocationApiProvider, provideFjbNotificationApiProvider));

    this.provideMyContentCloudDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideMyContentCloudDataSourceFactory.create(repositoryModuleParam, myContentCloudDataSourceProvider));

    this.myContentLocalDataSourceProvider = DoubleCheck.provider(MyContentLocalDataSource_Factory.create(gsonProvider, localDatabaseProvider));

    this.provideMyContentLocalDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideMyContentLocalDataSourceFactory.create(repositoryModuleParam, myContentLocalDataSourceProvider));

    // Must be assigned here, in initProvidersA, because the thread and lapak thread use cases in
    // initProvidersB read this field.
    this.myContentRepositoryProvider = DoubleCheck.provider(MyContentRepository_Factory.create(provideMyContentCloudDataSourceProvider, provideMyContentLocalDataSourceProvider));

    // Takes the common repository as well as its own, so first use may build the common chain too.
    this.provideMyContentUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideMyContentUseCaseFactory.create(domainModuleParam, myContentRepositoryProvider, commonRepositoryProvider, sessionValidatorProvider));

    this.provideSubscribeApiProvider = DoubleCheck.provider(ApiModule_ProvideSubscribeApiFactory.create(apiModuleParam, provideApiClientProvider));

    this.subscribeCloudDataSourceProvider = DoubleCheck.provider(SubscribeCloudDataSource_Factory.create(provideSubscribeApiProvider));

    this.provideSubscribeCloudDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideSubscribeCloudDataSourceFactory.create(repositoryModuleParam, subscribeCloudDataSourceProvider));

    // The subscribe local source stores through Gson and LocalDatabase, like the PM and thread
    // local sources.
    this.subscribeLocalDataSourceProvider = DoubleCheck.provider(SubscribeLocalDataSource_Factory.create(gsonProvider, localDatabaseProvider));

    this.provideSubscribeLocalDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideSubscribeLocalDataSourceFactory.create(repositoryModuleParam, subscribeLocalDataSourceProvider));

    this.subscribeRepositoryProvider = DoubleCheck.provider(SubscribeRepository_Factory.create(provideSubscribeCloudDataSourceProvider, provideSubscribeLocalDataSourceProvider));

    this.provideSubscribeUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideSubscribeUseCaseFactory.create(domainModuleParam, subscribeRepositoryProvider, sessionValidatorProvider, accountValidatorProvider));

    // GeneralUseCase receives the header interceptor itself, the same memoized object installed in
    // the ApiClient, so both work on one interceptor.
    this.provideGeneralUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideGeneralUseCaseFactory.create(domainModuleParam, settingsManagerProvider, provideHeaderInterceptorProvider, commonRepositoryProvider, sessionValidatorProvider, accountValidatorProvider));

    this.provideSearchApiProvider = DoubleCheck.provider(ApiModule_ProvideSearchApiFactory.create(apiModuleParam, provideApiClientProvider));

    this.searchCloudDataSourceProvider = DoubleCheck.provider(SearchCloudDataSource_Factory.create(provideSearchApiProvider));

    this.provideSearchCloudDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideSearchCloudDataSourceFactory.create(repositoryModuleParam, searchCloudDataSourceProvider));

    // Search has no local source, so the repository takes only the cloud binding.
    this.searchRepositoryProvider = DoubleCheck.provider(SearchRepository_Factory.create(provideSearchCloudDataSourceProvider));

    // SearchUseCase takes five inputs, among them forumListRepositoryProvider, which is assigned
    // earlier in this method.
    this.provideSearchUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideSearchUseCaseFactory.create(domainModuleParam, searchRepositoryProvider, commonRepositoryProvider, forumListRepositoryProvider, sessionValidatorProvider, accountValidatorProvider));

    this.provideAuthenticationApiProvider = DoubleCheck.provider(ApiModule_ProvideAuthenticationApiFactory.create(apiModuleParam, provideApiClientProvider));

    this.provideSignUpApiProvider = DoubleCheck.provider(ApiModule_ProvideSignUpApiFactory.create(apiModuleParam, provideApiClientProvider));

    this.provideOtpApiProvider = DoubleCheck.provider(ApiModule_ProvideOtpApiFactory.create(apiModuleParam, provideApiClientProvider));

    this.provideCognitoApiProvider = DoubleCheck.provider(ApiModule_ProvideCognitoApiFactory.create(apiModuleParam, provideApiClientProvider));

    // The last step of initProvidersA; initProvidersB reads this field first, so moving this
    // assignment after that read would hand a null into the interface binding.
    this.authenticationCloudDataSourceProvider = DoubleCheck.provider(AuthenticationCloudDataSource_Factory.create(provideAuthenticationApiProvider, provideSignUpApiProvider, provideOtpApiProvider, provideCognitoApiProvider, responseParserProvider));
  }

  /**
   * Continues with authentication, the forum, FJB and lapak thread families, shipping,
   * negotiation, checkout, invoice, bank, wallet, bank account, checkout items, complaint,
   * feedback, map and the start of event. It reads fields from initProvidersA such as the
   * ApiClient, DiskCache, validators and the common and my-content repositories, so it must run
   * after it.
   */
  @SuppressWarnings("unchecked")
  private void initProvidersB(final CoreModule coreModuleParam, DomainModule domainModuleParam,
      RepositoryModule repositoryModuleParam, ApiModule apiModuleParam,
      UseCaseModule useCaseModuleParam, final AppComponent appComponent) {
    this.provideAuthenticationCloudDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideAuthenticationCloudDataSourceFactory.create(repositoryModuleParam, authenticationCloudDataSourceProvider));

    // AuthenticationRepository takes eight providers, including the DiskCache, LocalDatabase,
    // LocalPreferences, token store and session interceptor, all the same instances other chains
    // receive; it is the only repository here given the session interceptor.
    this.authenticationRepositoryProvider = DoubleCheck.provider(AuthenticationRepository_Factory.create(provideAuthenticationCloudDataSourceProvider, sessionManagerProvider, settingsManagerProvider, provideTokenStoreProvider, localDatabaseProvider, localPreferencesProvider, provideDiskCacheProvider, provideSessionInterceptorProvider));

    // Takes both the session and account validators, like the subscribe, general and search use
    // cases.
    this.provideAuthenticationUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideAuthenticationUseCaseFactory.create(domainModuleParam, authenticationRepositoryProvider, sessionValidatorProvider, accountValidatorProvider));

    this.provideThreadListApiProvider = DoubleCheck.provider(ApiModule_ProvideThreadListApiFactory.create(apiModuleParam, provideApiClientProvider));

    this.provideThreadApiProvider = DoubleCheck.provider(ApiModule_ProvideThreadApiFactory.create(apiModuleParam, provideApiClientProvider));

    this.provideShortUrlApiProvider = DoubleCheck.provider(ApiModule_ProvideShortUrlApiFactory.create(apiModuleParam, provideApiClientProvider));

    // The thread cloud source uses three APIs; ThreadApi is shared with the forum thread cloud
    // source built later in this method.
    this.threadCloudDataSourceProvider = DoubleCheck.provider(ThreadCloudDataSource_Factory.create(provideThreadListApiProvider, provideThreadApiProvider, provideShortUrlApiProvider));

    this.provideThreadCloudDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideThreadCloudDataSourceFactory.create(repositoryModuleParam, threadCloudDataSourceProvider));

    this.threadLocalDataSourceProvider = DoubleCheck.provider(ThreadLocalDataSource_Factory.create(gsonProvider, localDatabaseProvider));

    this.provideThreadLocalDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideThreadLocalDataSourceFactory.create(repositoryModuleParam, threadLocalDataSourceProvider));

    // Both arguments have type ThreadDataSource<ForumPost, PostForm>; the cloud source must stay
    // first.
    this.threadRepositoryProvider = DoubleCheck.provider(ThreadRepository_Factory.create(provideThreadCloudDataSourceProvider, provideThreadLocalDataSourceProvider));

    this.provideFjbShippingApiProvider = DoubleCheck.provider(ApiModule_ProvideFjbShippingApiFactory.create(apiModuleParam, provideApiClientProvider));

    this.fjbShippingCloudDataSourceProvider = DoubleCheck.provider(FjbShippingCloudDataSource_Factory.create(provideFjbShippingApiProvider));

    this.provideFjbShippingCloudDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideFjbShippingCloudDataSourceFactory.create(repositoryModuleParam, fjbShippingCloudDataSourceProvider));

    // The shipping chain is built between the thread repository and ThreadUseCase because that use
    // case reads fjbShippingRepositoryProvider.
    this.fjbShippingRepositoryProvider = DoubleCheck.provider(FjbShippingRepository_Factory.create(provideFjbShippingCloudDataSourceProvider));

    // ThreadUseCase mixes four repositories: thread, common, my-content and shipping; each must
    // already be assigned when this factory is created.
    this.provideThreadUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideThreadUseCaseFactory.create(domainModuleParam, threadRepositoryProvider, commonRepositoryProvider, myContentRepositoryProvider, fjbShippingRepositoryProvider, sessionValidatorProvider));

    this.provideForumThreadApiProvider = DoubleCheck.provider(ApiModule_ProvideForumThreadApiFactory.create(apiModuleParam, provideApiClientProvider));

    this.provideDraftApiProvider = DoubleCheck.provider(ApiModule_ProvideDraftApiFactory.create(apiModuleParam, provideApiClientProvider));

    // The forum thread cloud source takes four APIs, reusing ForumApi from initProvidersA and
    // ThreadApi from earlier in this method.
    this.forumThreadCloudDataSourceProvider = DoubleCheck.provider(ForumThreadCloudDataSource_Factory.create(provideForumThreadApiProvider, provideForumApiProvider, provideThreadApiProvider, provideDraftApiProvider));

    // The forum thread local source uses its own cache policy, unscoped, plus the shared DiskCache
    // and LocalPreferences.
    this.forumThreadLocalDataSourceProvider = DoubleCheck.provider(ForumThreadLocalDataSource_Factory.create(gsonProvider, ForumThreadCachePolicy_Factory.create(), provideDiskCacheProvider, localPreferencesProvider));

    // Assigned after SessionUseCase exists; read by the forum thread use case here and by the
    // creator and community use cases in initProvidersC.
    this.accessValidatorProvider = DoubleCheck.provider(AccessValidator_Factory.create(contextProvider, provideSessionUseCaseProvider));

    // No repository layer: the use case takes the concrete forum thread cloud and local sources
    // directly, plus all three validators.
    this.provideForumThreadUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideForumThreadUseCaseFactory.create(domainModuleParam, forumThreadCloudDataSourceProvider, forumThreadLocalDataSourceProvider, sessionValidatorProvider, accountValidatorProvider, accessValidatorProvider));

    this.provideFjbThreadApiProvider = DoubleCheck.provider(ApiModule_ProvideFjbThreadApiFactory.create(apiModuleParam, provideApiClientProvider));

    // Reuses the FjbApi created for the content chain alongside the FJB thread API.
    this.fjbThreadCloudDataSourceProvider = DoubleCheck.provider(FjbThreadCloudDataSource_Factory.create(provideFjbThreadApiProvider, provideFjbApiProvider));

    this.provideFjbThreadCloudDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideFjbThreadCloudDataSourceFactory.create(repositoryModuleParam, fjbThreadCloudDataSourceProvider));

    this.fjbThreadLocalDataSourceProvider = DoubleCheck.provider(FjbThreadLocalDataSource_Factory.create(gsonProvider, localDatabaseProvider));

    this.provideFjbThreadLocalDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideFjbThreadLocalDataSourceFactory.create(repositoryModuleParam, fjbThreadLocalDataSourceProvider));

    // Cloud and local are both FjbThreadDataSource<FjbPost, FjbPostForm>; cloud stays first.
    this.fjbThreadRepositoryProvider = DoubleCheck.provider(FjbThreadRepository_Factory.create(provideFjbThreadCloudDataSourceProvider, provideFjbThreadLocalDataSourceProvider));

    this.provideFjbThreadUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideFjbThreadUseCaseFactory.create(domainModuleParam, fjbThreadRepositoryProvider, sessionValidatorProvider));

    this.provideLapakThreadApiProvider = DoubleCheck.provider(ApiModule_ProvideLapakThreadApiFactory.create(apiModuleParam, provideApiClientProvider));

    // Like the FJB thread source, the lapak cloud source shares FjbApi.
    this.lapakThreadCloudDataSourceProvider = DoubleCheck.provider(LapakThreadCloudDataSource_Factory.create(provideLapakThreadApiProvider, provideFjbApiProvider));

    this.provideLapakThreadCloudDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideLapakThreadCloudDataSourceFactory.create(repositoryModuleParam, lapakThreadCloudDataSourceProvider));

    this.lapakThreadLocalDataSourceProvider = DoubleCheck.provider(LapakThreadLocalDataSource_Factory.create(gsonProvider, localDatabaseProvider));

    this.provideLapakThreadLocalDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideLapakThreadLocalDataSourceFactory.create(repositoryModuleParam, lapakThreadLocalDataSourceProvider));

    // Both providers are LapakThreadDataSource<LapakPost, LapakPostForm>; cloud stays first.
    this.lapakThreadRepositoryProvider = DoubleCheck.provider(LapakThreadRepository_Factory.create(provideLapakThreadCloudDataSourceProvider, provideLapakThreadLocalDataSourceProvider));

    // Same four-repository mix as ThreadUseCase, with the lapak repository in place of the thread
    // repository.
    this.provideLapakThreadUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideLapakThreadUseCaseFactory.create(domainModuleParam, lapakThreadRepositoryProvider, commonRepositoryProvider, myContentRepositoryProvider, fjbShippingRepositoryProvider, sessionValidatorProvider));

    this.provideFjbShippingUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideFjbShippingUseCaseFactory.create(domainModuleParam, fjbShippingRepositoryProvider, sessionValidatorProvider));

    this.provideNegotiationApiProvider = DoubleCheck.provider(ApiModule_ProvideNegotiationApiFactory.create(apiModuleParam, provideApiClientProvider));

    this.negotiationCloudDataSourceProvider = DoubleCheck.provider(NegotiationCloudDataSource_Factory.create(provideNegotiationApiProvider));

    this.provideNegotiationCloudDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideNegotiationCloudDataSourceFactory.create(repositoryModuleParam, negotiationCloudDataSourceProvider));

    // Negotiation, like search, has only a cloud source.
    this.negotiationRepositoryProvider = DoubleCheck.provider(NegotiationRepository_Factory.create(provideNegotiationCloudDataSourceProvider));

    this.provideNegotiationUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideNegotiationUseCaseFactory.create(domainModuleParam, negotiationRepositoryProvider, commonRepositoryProvider, sessionValidatorProvider));

    this.provideFjbCheckoutApiProvider = DoubleCheck.provider(ApiModule_ProvideFjbCheckoutApiFactory.create(apiModuleParam, provideApiClientProvider));

    this.provideFjbBuyNowApiProvider = DoubleCheck.provider(ApiModule_ProvideFjbBuyNowApiFactory.create(apiModuleParam, provideApiClientProvider));

    // The checkout cloud source takes FjbApi plus the checkout and buy-now APIs.
    this.fjbCheckoutCloudDataSourceProvider = DoubleCheck.provider(FjbCheckoutCloudDataSource_Factory.create(provideFjbApiProvider, provideFjbCheckoutApiProvider, provideFjbBuyNowApiProvider));

    this.provideFjbCheckoutCloudDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideFjbCheckoutCloudDataSourceFactory.create(repositoryModuleParam, fjbCheckoutCloudDataSourceProvider));

    // Checkout local storage uses only LocalPreferences.
    this.fjbCheckoutLocalDataSourceProvider = DoubleCheck.provider(FjbCheckoutLocalDataSource_Factory.create(localPreferencesProvider));

    this.provideFjbCheckoutLocalDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideFjbCheckoutLocalDataSourceFactory.create(repositoryModuleParam, fjbCheckoutLocalDataSourceProvider));

    this.fjbCheckoutRepositoryProvider = DoubleCheck.provider(FjbCheckoutRepository_Factory.create(provideFjbCheckoutCloudDataSourceProvider, provideFjbCheckoutLocalDataSourceProvider));

    this.provideFjbCheckoutUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideFjbCheckoutUseCaseFactory.create(domainModuleParam, fjbCheckoutRepositoryProvider, sessionValidatorProvider));

    // Reuses FjbInvoicesApi, first assigned for the my-content chain in initProvidersA.
    this.fjbInvoiceCloudDataSourceProvider = DoubleCheck.provider(FjbInvoiceCloudDataSource_Factory.create(provideFjbInvoicesApiProvider));

    this.provideFjbInvoiceCloudDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideFjbInvoiceCloudDataSourceFactory.create(repositoryModuleParam, fjbInvoiceCloudDataSourceProvider));

    this.fjbInvoiceLocalDataSourceProvider = DoubleCheck.provider(FjbInvoiceLocalDataSource_Factory.create(gsonProvider, localDatabaseProvider));

    this.provideFjbInvoiceLocalDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideFjbInvoiceLocalDataSourceFactory.create(repositoryModuleParam, fjbInvoiceLocalDataSourceProvider));

    this.fjbInvoiceRepositoryProvider = DoubleCheck.provider(FjbInvoiceRepository_Factory.create(provideFjbInvoiceCloudDataSourceProvider, provideFjbInvoiceLocalDataSourceProvider));

    this.provideFjbInvoiceUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideFjbInvoiceUseCaseFactory.create(domainModuleParam, fjbInvoiceRepositoryProvider, commonRepositoryProvider, sessionValidatorProvider));

    this.provideFjbBanksApiProvider = DoubleCheck.provider(ApiModule_ProvideFjbBanksApiFactory.create(apiModuleParam, provideApiClientProvider));

    this.fjbBankCloudDataSourceProvider = DoubleCheck.provider(FjbBankCloudDataSource_Factory.create(provideFjbBanksApiProvider));

    this.provideFjbBankCloudDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideFjbBankCloudDataSourceFactory.create(repositoryModuleParam, fjbBankCloudDataSourceProvider));

    // Bank local storage, like checkout, uses only LocalPreferences.
    this.fjbBankLocalDataSourceProvider = DoubleCheck.provider(FjbBankLocalDataSource_Factory.create(localPreferencesProvider));

    this.provideFjbBankLocalDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideFjbBankLocalDataSourceFactory.create(repositoryModuleParam, fjbBankLocalDataSourceProvider));

    this.fjbBankRepositoryProvider = DoubleCheck.provider(FjbBankRepository_Factory.create(provideFjbBankCloudDataSourceProvider, provideFjbBankLocalDataSourceProvider));

    this.provideFjbBankUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideFjbBankUseCaseFactory.create(domainModuleParam, fjbBankRepositoryProvider, sessionValidatorProvider));

    this.provideWalletApiProvider = DoubleCheck.provider(ApiModule_ProvideWalletApiFactory.create(apiModuleParam, provideApiClientProvider));

    this.walletCloudDataSourceProvider = DoubleCheck.provider(WalletCloudDataSource_Factory.create(provideWalletApiProvider));

    this.provideWalletCloudDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideWalletCloudDataSourceFactory.create(repositoryModuleParam, walletCloudDataSourceProvider));

    this.walletLocalDataSourceProvider = DoubleCheck.provider(WalletLocalDataSource_Factory.create(gsonProvider, localDatabaseProvider));

    this.provideWalletLocalDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideWalletLocalDataSourceFactory.create(repositoryModuleParam, walletLocalDataSourceProvider));

    this.walletRepositoryProvider = DoubleCheck.provider(WalletRepository_Factory.create(provideWalletCloudDataSourceProvider, provideWalletLocalDataSourceProvider));

    this.provideWalletUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideWalletUseCaseFactory.create(domainModuleParam, walletRepositoryProvider, sessionValidatorProvider));

    // Memoized wrapper around Gson alone; nothing else in this component reads it.
    this.jsonParsingUseCaseProvider = DoubleCheck.provider(JsonParsingUseCase_Factory.create(gsonProvider));

    this.provideBankAccountApiProvider = DoubleCheck.provider(ApiModule_ProvideBankAccountApiFactory.create(apiModuleParam, provideApiClientProvider));

    this.bankAccountCloudDataSourceProvider = DoubleCheck.provider(BankAccountCloudDataSource_Factory.create(provideBankAccountApiProvider));

    this.provideBankAccountCloudDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideBankAccountCloudDataSourceFactory.create(repositoryModuleParam, bankAccountCloudDataSourceProvider));

    this.bankAccountLocalDataSourceProvider = DoubleCheck.provider(BankAccountLocalDataSource_Factory.create(gsonProvider, localDatabaseProvider));

    this.provideBankAccountLocalDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideBankAccountLocalDataSourceFactory.create(repositoryModuleParam, bankAccountLocalDataSourceProvider));

    // Cloud first, then local, both typed Provider<BankAccountDataSource>.
    this.bankAccountRepositoryProvider = DoubleCheck.provider(BankAccountRepository_Factory.create(provideBankAccountCloudDataSourceProvider, provideBankAccountLocalDataSourceProvider));

    this.provideBankAccountUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideBankAccountUseCaseFactory.create(domainModuleParam, bankAccountRepositoryProvider, sessionValidatorProvider));

    this.provideFjbCheckoutItemsApiProvider = DoubleCheck.provider(ApiModule_ProvideFjbCheckoutItemsApiFactory.create(apiModuleParam, provideApiClientProvider));

    this.fjbCheckoutItemCloudDataSourceProvider = DoubleCheck.provider(FjbCheckoutItemCloudDataSource_Factory.create(provideFjbCheckoutItemsApiProvider));

    this.provideFjbCheckoutItemCloudDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideFjbCheckoutItemCloudDataSourceFactory.create(repositoryModuleParam, fjbCheckoutItemCloudDataSourceProvider));

    // Checkout item, complaint, feedback and map chains each end in a cloud-only repository and a
    // use case that takes only it and the session validator.
    this.fjbCheckoutItemRepositoryProvider = DoubleCheck.provider(FjbCheckoutItemRepository_Factory.create(provideFjbCheckoutItemCloudDataSourceProvider));

    this.provideFjbCheckoutItemUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideFjbCheckoutItemUseCaseFactory.create(domainModuleParam, fjbCheckoutItemRepositoryProvider, sessionValidatorProvider));

    this.provideFjbComplaintApiProvider = DoubleCheck.provider(ApiModule_ProvideFjbComplaintApiFactory.create(apiModuleParam, provideApiClientProvider));

    this.fjbComplaintCloudDataSourceProvider = DoubleCheck.provider(FjbComplaintCloudDataSource_Factory.create(provideFjbComplaintApiProvider));

    this.provideFjbComplaintCloudDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideFjbComplaintCloudDataSourceFactory.create(repositoryModuleParam, fjbComplaintCloudDataSourceProvider));

    this.fjbComplaintRepositoryProvider = DoubleCheck.provider(FjbComplaintRepository_Factory.create(provideFjbComplaintCloudDataSourceProvider));

    this.provideFjbComplaintUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideFjbComplaintUseCaseFactory.create(domainModuleParam, fjbComplaintRepositoryProvider, sessionValidatorProvider));

    this.provideFjbFeedbackApiProvider = DoubleCheck.provider(ApiModule_ProvideFjbFeedbackApiFactory.create(apiModuleParam, provideApiClientProvider));

    this.fjbFeedbackCloudDataSourceProvider = DoubleCheck.provider(FjbFeedbackCloudDataSource_Factory.create(provideFjbFeedbackApiProvider));

    this.provideFjbFeedbackCloudDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideFjbFeedbackCloudDataSourceFactory.create(repositoryModuleParam, fjbFeedbackCloudDataSourceProvider));

    this.fjbFeedbackRepositoryProvider = DoubleCheck.provider(FjbFeedbackRepository_Factory.create(provideFjbFeedbackCloudDataSourceProvider));

    this.provideFjbFeedbackUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideFjbFeedbackUseCaseFactory.create(domainModuleParam, fjbFeedbackRepositoryProvider, sessionValidatorProvider));

    this.provideMapApiProvider = DoubleCheck.provider(ApiModule_ProvideMapApiFactory.create(apiModuleParam, provideApiClientProvider));

    this.mapCloudDataSourceProvider = DoubleCheck.provider(MapCloudDataSource_Factory.create(provideMapApiProvider));

    this.provideMapCloudDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideMapCloudDataSourceFactory.create(repositoryModuleParam, mapCloudDataSourceProvider));

    this.mapRepositoryProvider = DoubleCheck.provider(MapRepository_Factory.create(provideMapCloudDataSourceProvider));

    this.provideMapUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideMapUseCaseFactory.create(domainModuleParam, mapRepositoryProvider, sessionValidatorProvider));

    // The event local source is produced by RepositoryModule from Gson, an unscoped event cache
    // policy and the shared DiskCache, instead of by the class's own factory.
    this.provideEventLocalDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideEventLocalDataSourceFactory.create(repositoryModuleParam, gsonProvider, EventCachePolicy_Factory.create(), provideDiskCacheProvider));

    // Assigned at the end of initProvidersB because the event cloud source at the start of
    // initProvidersC reads it.
    this.provideEventApiProvider = DoubleCheck.provider(ApiModule_ProvideEventApiFactory.create(apiModuleParam, provideApiClientProvider));
  }

  /**
   * Finishes event, then the channel, report, hot topic, creator and community chains. It reads
   * fields from both earlier methods, so it must run last; A and B read none of the fields it
   * assigns.
   */
  @SuppressWarnings("unchecked")
  private void initProvidersC(final CoreModule coreModuleParam, DomainModule domainModuleParam,
      RepositoryModule repositoryModuleParam, ApiModule apiModuleParam,
      UseCaseModule useCaseModuleParam, final AppComponent appComponent) {
    // The event cloud source takes UserApi from the user chain, EventApi and the unscoped
    // ResponseParser, so it owns a parser separate from the user and authentication cloud sources.
    this.provideEventCloudDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideEventCloudDataSourceFactory.create(repositoryModuleParam, provideUserApiProvider, provideEventApiProvider, responseParserProvider));

    // EventUseCase takes the two concrete event sources directly and only the account validator.
    this.provideEventUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideEventUseCaseFactory.create(domainModuleParam, provideEventLocalDataSourceProvider, provideEventCloudDataSourceProvider, accountValidatorProvider));

    this.provideChannelApiProvider = DoubleCheck.provider(ApiModule_ProvideChannelApiFactory.create(apiModuleParam, provideApiClientProvider));

    // Left unscoped; the memoized binding on the next step turns it into one instance per
    // component.
    this.channelCloudDataSourceProvider = ChannelCloudDataSource_Factory.create(provideChannelApiProvider);

    this.provideChannelCloudDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideChannelCloudDataSourceFactory.create(repositoryModuleParam, channelCloudDataSourceProvider));

    // The channel local source takes five inputs, including an unscoped channel cache policy and
    // the shared DiskCache; it is unscoped, and only the memoized binding below reads it.
    this.channelLocalDataSourceProvider = ChannelLocalDataSource_Factory.create(localPreferencesProvider, localDatabaseProvider, gsonProvider, ChannelCachePolicy_Factory.create(), provideDiskCacheProvider);

    this.provideChannelLocalDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideChannelLocalDataSourceFactory.create(repositoryModuleParam, channelLocalDataSourceProvider));

    // The repository is unscoped too, so it is created once, when ChannelUseCase is first built;
    // any new direct reader of channelRepositoryProvider would get a fresh repository on each
    // get().
    this.channelRepositoryProvider = ChannelRepository_Factory.create(provideChannelCloudDataSourceProvider, provideChannelLocalDataSourceProvider, sessionManagerProvider);

    this.provideChannelUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideChannelUseCaseFactory.create(domainModuleParam, channelRepositoryProvider, sessionValidatorProvider));

    this.provideReportApiProvider = DoubleCheck.provider(ApiModule_ProvideReportApiFactory.create(apiModuleParam, provideApiClientProvider));

    // The report data source comes straight from ReportApi through RepositoryModule; there is no
    // separate cloud class.
    this.provideReportDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideReportDataSourceFactory.create(repositoryModuleParam, provideReportApiProvider));

    this.reportRepositoryProvider = DoubleCheck.provider(ReportRepository_Factory.create(provideReportDataSourceProvider));

    // ReportUseCase takes only its repository, with no validator.
    this.provideReportUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideReportUseCaseFactory.create(domainModuleParam, reportRepositoryProvider));

    this.provideHotTopicApiProvider = DoubleCheck.provider(ApiModule_ProvideHotTopicApiFactory.create(apiModuleParam, provideApiClientProvider));

    // Same unscoped-inside-memoized pattern as the channel cloud source.
    this.hotTopicCloudDataSourceProvider = HotTopicCloudDataSource_Factory.create(provideHotTopicApiProvider);

    this.provideHotTopicCloudDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideHotTopicCloudDataSourceFactory.create(repositoryModuleParam, hotTopicCloudDataSourceProvider));

    this.hotTopicRepositoryProvider = HotTopicRepository_Factory.create(provideHotTopicCloudDataSourceProvider);

    // Like ReportUseCase, HotTopicUseCase takes no validator.
    this.provideHotTopicUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideHotTopicUseCaseFactory.create(domainModuleParam, hotTopicRepositoryProvider));

    this.provideCreatorApiProvider = DoubleCheck.provider(ApiModule_ProvideCreatorApiFactory.create(apiModuleParam, provideApiClientProvider));

    this.creatorCloudDataSourceProvider = CreatorCloudDataSource_Factory.create(provideCreatorApiProvider);

    this.provideCreatorCloudDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideCreatorCloudDataSourceFactory.create(repositoryModuleParam, creatorCloudDataSourceProvider));

    // Takes ListCachePolicy from its own factory call, the same policy type the content local
    // source uses.
    this.creatorLocalDataSourceProvider = CreatorLocalDataSource_Factory.create(gsonProvider, ListCachePolicy_Factory.create(), provideDiskCacheProvider);

    this.provideCreatorLocalDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideCreatorLocalDataSourceFactory.create(repositoryModuleParam, creatorLocalDataSourceProvider));

    this.creatorRepositoryProvider = DoubleCheck.provider(CreatorRepository_Factory.create(provideCreatorCloudDataSourceProvider, provideCreatorLocalDataSourceProvider));

    // Creator and community use cases take the access validator rather than the session one.
    this.provideCreatorUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideCreatorUseCaseFactory.create(domainModuleParam, creatorRepositoryProvider, accessValidatorProvider));

    this.provideCommunityApiProvider = DoubleCheck.provider(ApiModule_ProvideCommunityApiFactory.create(apiModuleParam, provideApiClientProvider));

    this.communityCloudDataSourceProvider = DoubleCheck.provider(CommunityCloudDataSource_Factory.create(provideCommunityApiProvider));

    this.provideCommunityCloudDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideCommunityCloudDataSourceFactory.create(repositoryModuleParam, communityCloudDataSourceProvider));

    // The community local source's factory takes no providers at all.
    this.communityLocalDataSourceProvider = DoubleCheck.provider(CommunityLocalDataSource_Factory.create());

    this.provideCommunityLocalDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideCommunityLocalDataSourceFactory.create(repositoryModuleParam, communityLocalDataSourceProvider));

    this.communityRepositoryProvider = DoubleCheck.provider(CommunityRepository_Factory.create(provideCommunityCloudDataSourceProvider, provideCommunityLocalDataSourceProvider));

    this.provideCommunityUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideCommunityUseCaseFactory.create(domainModuleParam, communityRepositoryProvider, accessValidatorProvider));
  }

  /**
   * Sets the user use case on an already constructed service and returns that same instance. It
   * calls get() at injection time, so the first injection builds the whole user chain if no
   * accessor has done so yet.
   */
  private GetUserIntentService injectGetUserIntentService(GetUserIntentService instance) {
    GetUserIntentService_MembersInjector.injectUserUseCase(instance, provideUserUseCaseProvider.get());
    return instance;
  }

  /**
   * Injects through BaseUserService_MembersInjector rather than an injector of its own, and
   * receives the same memoized UserUseCase as GetUserIntentService.
   */
  private GetUserOptionsIntentService injectGetUserOptionsIntentService(
      GetUserOptionsIntentService instance) {
    BaseUserService_MembersInjector.injectUserUseCase(instance, provideUserUseCaseProvider.get());
    return instance;
  }

  /**
   * Each use case accessor only calls get() on its memoized provider; the first call builds the
   * use case and any dependencies not yet built, later calls return the same object.
   */
  @Override
  public LapakThreadUseCase lapakThreadUseCase() {
    return provideLapakThreadUseCaseProvider.get();
  }

  @Override
  public FjbShippingUseCase fjbShippingUseCase() {
    return provideFjbShippingUseCaseProvider.get();
  }

  /**
   * Modifies the given service in place; nothing is returned to the caller.
   */
  @Override
  public void inject(GetUserIntentService arg0) {
    injectGetUserIntentService(arg0);
  }

  @Override
  public PmUseCase pmUseCase() {
    return providePmUseCaseProvider.get();
  }

  @Override
  public FjbCheckoutUseCase fjbCheckoutUseCase() {
    return provideFjbCheckoutUseCaseProvider.get();
  }

  @Override
  public FjbFeedbackUseCase fjbFeedbackUseCase() {
    return provideFjbFeedbackUseCaseProvider.get();
  }

  @Override
  public SessionUseCase sessionUseCase() {
    return provideSessionUseCaseProvider.get();
  }

  @Override
  public FjbInvoiceUseCase fjbInvoiceUseCase() {
    return provideFjbInvoiceUseCaseProvider.get();
  }

  @Override
  public FjbComplaintUseCase fjbComplaintUseCase() {
    return provideFjbComplaintUseCaseProvider.get();
  }

  @Override
  public ContentUseCase contentUseCase() {
    return provideContentUseCaseProvider.get();
  }

  @Override
  public WalletUseCase walletUseCase() {
    return provideWalletUseCaseProvider.get();
  }

  @Override
  public NegotiationUseCase negotiationUseCase() {
    return provideNegotiationUseCaseProvider.get();
  }

  /**
   * Passes through to AppComponent on every call without caching; checkNotNullFromComponent throws
   * NullPointerException if AppComponent returns null.
   */
  @Override
  public ConfigManager configManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.configManager());
  }

  /**
   * Same pass-through as ContextProvider.get(); both call appComponent.context() each time.
   */
  @Override
  public Context context() {
    return Preconditions.checkNotNullFromComponent(appComponent.context());
  }

  /**
   * Pass-through with the same null check; schedulers are never built in this component.
   */
  @Override
  public SchedulerProvider schedulerProvider() {
    return Preconditions.checkNotNullFromComponent(appComponent.schedulerProvider());
  }

  /**
   * The first call builds the authentication chain, which also pulls in DiskCache and the session
   * interceptor if they do not yet exist.
   */
  @Override
  public AuthenticationUseCase authenticationUseCase() {
    return provideAuthenticationUseCaseProvider.get();
  }

  @Override
  public SubscribeUseCase subscribeUseCase() {
    return provideSubscribeUseCaseProvider.get();
  }

  @Override
  public MyContentUseCase myContentUseCase() {
    return provideMyContentUseCaseProvider.get();
  }

  @Override
  public ForumListUseCase forumListUseCase() {
    return provideForumListUseCaseProvider.get();
  }

  /**
   * Returns the same instance that both intent services receive on injection.
   */
  @Override
  public UserUseCase userUseCase() {
    return provideUserUseCaseProvider.get();
  }

  @Override
  public BankAccountUseCase bankAccountUseCase() {
    return provideBankAccountUseCaseProvider.get();
  }

  /**
   * Same in-place injection as for GetUserIntentService.
   */
  @Override
  public void inject(GetUserOptionsIntentService arg0) {
    injectGetUserOptionsIntentService(arg0);
  }

  @Override
  public FjbBankUseCase fjbBankUseCase() {
    return provideFjbBankUseCaseProvider.get();
  }

  @Override
  public SearchUseCase searchUseCase() {
    return provideSearchUseCaseProvider.get();
  }

  @Override
  public GeneralUseCase generalUseCase() {
    return provideGeneralUseCaseProvider.get();
  }

  @Override
  public ThreadUseCase threadUseCase() {
    return provideThreadUseCaseProvider.get();
  }

  @Override
  public MapUseCase mapUseCase() {
    return provideMapUseCaseProvider.get();
  }

  @Override
  public FjbCheckoutItemUseCase fjbCheckoutItemUseCase() {
    return provideFjbCheckoutItemUseCaseProvider.get();
  }

  /**
   * Bridge read only by CommonRepository; every get() calls appComponent.resourceManager() afresh,
   * so whether the same object comes back is up to AppComponent.
   */
  private static final class ResourceManagerProvider implements Provider<ResourceManager> {
    private final AppComponent appComponent;

    ResourceManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ResourceManager get() {
      return Preconditions.checkNotNullFromComponent(appComponent.resourceManager());
    }
  }

  /**
   * Bridge for LocalPreferences; it has no memoization, but the sources that read it are memoized
   * and so call it once each.
   */
  private static final class LocalPreferencesProvider implements Provider<LocalPreferences> {
    private final AppComponent appComponent;

    LocalPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LocalPreferences get() {
      return Preconditions.checkNotNullFromComponent(appComponent.localPreferences());
    }
  }

  /**
   * Bridge for LocalDatabase, read by most local sources and by the session use case and several
   * repositories.
   */
  private static final class LocalDatabaseProvider implements Provider<LocalDatabase> {
    private final AppComponent appComponent;

    LocalDatabaseProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LocalDatabase get() {
      return Preconditions.checkNotNullFromComponent(appComponent.localDatabase());
    }
  }

  /**
   * Bridge for SettingsManager, read by the header interceptor, user and common sources and
   * repositories, SessionUseCase, GeneralUseCase and AuthenticationRepository.
   */
  private static final class SettingsManagerProvider implements Provider<SettingsManager> {
    private final AppComponent appComponent;

    SettingsManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SettingsManager get() {
      return Preconditions.checkNotNullFromComponent(appComponent.settingsManager());
    }
  }

  /**
   * Bridge for Gson; each get() asks AppComponent and throws if it returns null.
   */
  private static final class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNullFromComponent(appComponent.gson());
    }
  }

  /**
   * Bridge for SessionManager; unmemoized, so the unscoped channel repository would ask again each
   * time it was built.
   */
  private static final class SessionManagerProvider implements Provider<SessionManager> {
    private final AppComponent appComponent;

    SessionManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionManager get() {
      return Preconditions.checkNotNullFromComponent(appComponent.sessionManager());
    }
  }

  /**
   * Bridge used inside factories; it performs the same call and null check as the public context()
   * accessor.
   */
  private static final class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(appComponent.context());
    }
  }

  /**
   * Collects the required CoreModule and AppComponent; the four other modules have no setters, so
   * build() always creates them with their no-argument constructors.
   */
  public static final class Builder {
    private CoreModule coreModule;

    private DomainModule domainModule;

    private RepositoryModule repositoryModule;

    private ApiModule apiModule;

    private UseCaseModule useCaseModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null at once through checkNotNull; calling it again replaces the earlier module.
     */
    public Builder coreModule(CoreModule coreModule) {
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }

    /**
     * Throws IllegalStateException if coreModule or appComponent was never set. Defaults are
     * stored back into the builder fields, so a second build() yields a component with its own
     * singletons but the same DomainModule, RepositoryModule, ApiModule and UseCaseModule objects.
     */
    public ServiceComponent build() {
      Preconditions.checkBuilderRequirement(coreModule, CoreModule.class);
      if (domainModule == null) {
        domainModule = new DomainModule();
      }
      if (repositoryModule == null) {
        repositoryModule = new RepositoryModule();
      }
      if (apiModule == null) {
        apiModule = new ApiModule();
      }
      if (useCaseModule == null) {
        useCaseModule = new UseCaseModule();
      }
      // Checked after the defaults are filled in, so a builder missing both requirements reports
      // the CoreModule first.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAppComponent2(coreModule, domainModule, repositoryModule, apiModule, useCaseModule, appComponent);
    }

    /**
     * Rejects null at once; the last value set is the one build() uses.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
