/*
 * Declares which concrete data sources stand behind the api interfaces, each under a javax.inject
 * @Named qualifier. Qualifiers tell the app.cache.disk variants ("DISK", "DISK_THREAD",
 * "DISK_FJB", "DISK_LAPAK") from the app.data.repository variants ("CLOUD", "CLOUD_THREAD",
 * "CLOUD_FJB", "CLOUD_LAPAK"). Every qualified method returns its argument typed as the interface,
 * adding no behaviour and creating no object. The three unqualified methods at the top construct
 * new objects instead. The module keeps no fields, and factories such as CloudRepositoryFactory,
 * LocalRepositoryFactory and ZRepositoryFactory call its methods and null-check the result.
 */
package app.di2;

import api.AddressApi;
import api.AuthApi;
import api.BankAccountApi2;
import api.BankRepository;
import api.CacheGateway;
import api.CategoryRepository;
import api.CommunityRepository;
import api.ComplaintApi;
import api.CreatorRepository;
import api.FjbPostApi;
import api.ForumPostApi;
import api.HotTopicRepository;
import api.LapakApi2;
import api.MasterDataApi;
import api.NegotiationApi2;
import api.OfferApi;
import api.PaymentApi;
import api.PrivateMessageApi;
import api.ReportRepository;
import api.RewardApi;
import api.SearchHistoryApi;
import api.ShippingApi;
import api.ShippingInfoApi;
import api.SubscriptionApi;
import api.TransactionApi;
import api.UserAccountApi;
import api.UserSearchApi;
import api.WatchlistApi;
import app.cache.disk.BaseDiskCache;
import app.cache.disk.DiskBankAccountDataSource;
import app.cache.disk.DiskBankDataSource;
import app.cache.disk.DiskCacheGateway;
import app.cache.disk.DiskCategoryDataSource;
import app.cache.disk.DiskEmptyDataSource;
import app.cache.disk.DiskFjbRepository;
import app.cache.disk.DiskLapakThreadDataSource;
import app.cache.disk.DiskMarketRepository;
import app.cache.disk.DiskPostRepository;
import app.cache.disk.DiskSubscribedLapakRepository;
import app.cache.disk.DiskTipDataSource;
import app.cache.disk.DiskTransactionDataSource;
import app.cache.disk.MasterDataDiskCache;
import app.cache.disk.MiscDiskCache;
import app.cache.disk.RemoteMarketRepository;
import app.cache.disk.UserDisk;
import app.cache.disk.WalletDisk;
import app.cache3.DiskCache;
import app.cache3.UserCacheKeyBuilder;
import app.data.repository.AuthRepositoryImpl;
import app.data.repository.BankAccountRepository;
import app.data.repository.ChannelRepositoryImpl;
import app.data.repository.CloudAppDataSource;
import app.data.repository.CloudBoundaryRepository;
import app.data.repository.CloudCreatorDataSource;
import app.data.repository.CloudHotTopicDataSource;
import app.data.repository.CloudPostRepository;
import app.data.repository.CommunityRepositoryImpl;
import app.data.repository.ComplaintRepositoryImpl;
import app.data.repository.ContentRepository;
import app.data.repository.FeedbackRepositoryImpl;
import app.data.repository.FjbBanksRepository;
import app.data.repository.FjbCheckoutItemsRepository;
import app.data.repository.FjbRepository;
import app.data.repository.ForumListRepository;
import app.data.repository.HttpExceptionMapper;
import app.data.repository.LapakThreadRepositoryImpl;
import app.data.repository.MyItemsRepository;
import app.data.repository.NegotiationRepository;
import app.data.repository.ReportRepositoryImpl;
import app.data.repository.SearchRepository;
import app.data.repository.ShippingRepository;
import app.data.repository.SubscribeRepository;
import app.data.repository.ThreadRepository;
import app.data.repository.TransactionRepository;
import app.data.repository.UserEventSource;
import app.data.repository.UserRepositoryImpl;
import app.data.repository.WalletRepository;
import app.data.repository.PrivateMessageRepository;
import app.feed.FjbThread;
import app.feed.ForumThread;
import app.feed.ShopItem;
import com.google.gson.Gson;
import com.elbelia.core.data.api.EventApi;
import com.elbelia.core.data.api.ReportApi;
import com.elbelia.core.data.api.UserApi;
import com.elbelia.core.data.model.form.FjbPostForm;
import com.elbelia.core.data.model.form.LapakPostForm;
import com.elbelia.core.data.model.form.PostForm;
import javax.inject.Named;

public class RepositoryModule {

    /**
     * Builds a new BaseDiskCache on every call from Gson, the per-user cache key builder and the
     * disk cache; nothing here keeps it, so any sharing depends on how callers scope it.
     */
    BaseDiskCache provideRepository(Gson gson, UserCacheKeyBuilder cacheKeyBuilder, DiskCache diskCache) {
        return new BaseDiskCache(gson, cacheKeyBuilder, diskCache);
    }

    /**
     * Combines the user and event APIs with the HTTP exception mapper into a new UserEventSource
     * on each call.
     */
    UserEventSource provideUserRepository(UserApi userApi, EventApi eventApi, HttpExceptionMapper mapper) {
        return new UserEventSource(userApi, eventApi, mapper);
    }

    /**
     * Returns the api.ReportRepository interface, not the app.repository.ReportRepository that
     * DomainModule.newUseCaseX takes.
     */
    ReportRepository provideReportRepository(ReportApi reportApi) {
        return new ReportRepositoryImpl(reportApi);
    }

    // CLOUD
    @Named("CLOUD_THREAD")
    ForumPostApi<ForumThread, PostForm> provideCloudThreadPostApi(ThreadRepository repository) {
        // ThreadFormRepositoryFactory calls this method. ForumPostApi<ForumThread, PostForm> is
        // also bound under "DISK_THREAD" to DiskPostRepository, and the two distinct names keep
        // the pair apart.
        return repository;
    }

    /**
     * UserAccountApi appears twice here, with UserRepositoryImpl under this name and with UserDisk
     * under "DISK"; without distinct qualifiers the two methods would offer the same type with no
     * way to choose between them.
     */
    @Named("CLOUD")
    UserAccountApi provideCloudUserAccountApi(UserRepositoryImpl repository) {
        return repository;
    }

    @Named("CLOUD")
    RewardApi provideCloudRewardApi(WalletRepository repository) {
        return repository;
    }


    // DISK
    @Named("DISK")
    BankAccountApi2 provideDiskBankAccountApi(DiskBankAccountDataSource repository) {
        return repository;
    }

    /**
     * BankRepository and CategoryRepository here are the api interfaces, not the app.repository
     * types of the same names that DomainModule uses.
     */
    @Named("DISK")
    BankRepository provideDiskBankApi(DiskBankDataSource repository) {
        return repository;
    }

    @Named("DISK")
    CategoryRepository provideDiskCategoryApi(DiskCategoryDataSource repository) {
        return repository;
    }

    @Named("DISK")
    CacheGateway provideDiskCacheGateway(DiskCacheGateway repository) {
        return repository;
    }

    @Named("DISK")
    PaymentApi provideDiskPaymentApi(DiskTipDataSource repository) {
        return repository;
    }

    /**
     * The "DISK" CommunityRepository is backed by DiskEmptyDataSource.
     */
    @Named("DISK")
    CommunityRepository provideDiskCommunityApi(DiskEmptyDataSource repository) {
        return repository;
    }

    /**
     * The "DISK" SearchHistoryApi is a class in app.cache.disk named RemoteMarketRepository; the
     * qualifier, not the class name, decides which binding a consumer gets.
     */
    @Named("DISK")
    SearchHistoryApi provideDiskSearchHistoryApi(RemoteMarketRepository repository) {
        return repository;
    }

    @Named("DISK")
    CreatorRepository provideDiskCreatorApi(MiscDiskCache repository) {
        return repository;
    }

    @Named("DISK_FJB")
    FjbPostApi<FjbThread, FjbPostForm> provideDiskFjbPostApi(DiskFjbRepository repository) {
        return repository;
    }

    @Named("DISK")
    MasterDataApi provideDiskMasterDataApi(MasterDataDiskCache repository) {
        return repository;
    }

    @Named("DISK")
    TransactionApi provideDiskTransactionApi(DiskTransactionDataSource repository) {
        return repository;
    }

    /**
     * LapakApi2 follows the same pattern with "DISK_LAPAK" and "CLOUD_LAPAK".
     */
    @Named("DISK_LAPAK")
    LapakApi2<ShopItem, LapakPostForm> provideDiskLapakThreadApi(DiskLapakThreadDataSource repository) {
        return repository;
    }

    @Named("DISK")
    AddressApi provideDiskAddressApi(DiskMarketRepository repository) {
        return repository;
    }

    /**
     * Fully qualified because two classes are named PrivateMessageRepository: this app.cache.disk
     * one backs "DISK", while the imported app.data.repository one backs "CLOUD" further down.
     */
    @Named("DISK")
    PrivateMessageApi provideDiskPrivateMessageApi(app.cache.disk.PrivateMessageRepository repository) {
        return repository;
    }

    @Named("DISK")
    SubscriptionApi provideDiskSubscriptionApi(DiskSubscribedLapakRepository repository) {
        return repository;
    }

    @Named("DISK_THREAD")
    ForumPostApi<ForumThread, PostForm> provideDiskThreadPostApi(DiskPostRepository repository) {
        return repository;
    }

    @Named("DISK")
    UserAccountApi provideDiskUserAccountApi(UserDisk repository) {
        return repository;
    }

    @Named("DISK")
    RewardApi provideDiskRewardApi(WalletDisk repository) {
        return repository;
    }

    // CLOUD
    @Named("CLOUD")
    AuthApi provideCloudAuthApi(AuthRepositoryImpl repository) {
        // LocalRepositoryFactory calls this method; AuthApi has no "DISK" counterpart in this
        // module.
        return repository;
    }

    /**
     * CloudRepositoryFactory calls this method; the "DISK" BankAccountApi2 is
     * DiskBankAccountDataSource.
     */
    @Named("CLOUD")
    BankAccountApi2 provideCloudBankAccountApi(BankAccountRepository repository) {
        return repository;
    }

    @Named("CLOUD")
    BankRepository provideCloudBankApi(FjbBanksRepository repository) {
        return repository;
    }

    /**
     * WatchlistApi, ComplaintApi, OfferApi, HotTopicRepository, ShippingInfoApi, NegotiationApi2,
     * UserSearchApi and ShippingApi are likewise bound only under "CLOUD" in this module.
     */
    @Named("CLOUD")
    WatchlistApi provideCloudWatchlistApi(FjbCheckoutItemsRepository repository) {
        return repository;
    }

    @Named("CLOUD")
    CategoryRepository provideCloudCategoryApi(ForumListRepository repository) {
        return repository;
    }

    /**
     * The "CLOUD" CacheGateway is ChannelRepositoryImpl, while the "DISK" one is DiskCacheGateway.
     */
    @Named("CLOUD")
    CacheGateway provideCloudCacheGateway(ChannelRepositoryImpl repository) {
        return repository;
    }

    @Named("CLOUD")
    PaymentApi provideCloudPaymentApi(FjbRepository repository) {
        return repository;
    }

    @Named("CLOUD")
    CommunityRepository provideCloudCommunityApi(CommunityRepositoryImpl repository) {
        return repository;
    }

    @Named("CLOUD")
    SearchHistoryApi provideCloudSearchHistoryApi(ContentRepository repository) {
        return repository;
    }

    @Named("CLOUD")
    CreatorRepository provideCloudCreatorApi(CloudCreatorDataSource repository) {
        return repository;
    }

    @Named("CLOUD")
    ComplaintApi provideCloudComplaintApi(ComplaintRepositoryImpl repository) {
        return repository;
    }

    @Named("CLOUD")
    OfferApi provideCloudOfferApi(FeedbackRepositoryImpl repository) {
        return repository;
    }

    @Named("CLOUD_FJB")
    FjbPostApi<FjbThread, FjbPostForm> provideCloudFjbPostApi(CloudPostRepository repository) {
        return repository;
    }

    @Named("CLOUD")
    MasterDataApi provideCloudMasterDataApi(CloudAppDataSource repository) {
        return repository;
    }

    @Named("CLOUD")
    HotTopicRepository provideCloudHotTopicApi(CloudHotTopicDataSource repository) {
        return repository;
    }

    @Named("CLOUD")
    TransactionApi provideCloudTransactionApi(TransactionRepository repository) {
        return repository;
    }

    @Named("CLOUD_LAPAK")
    LapakApi2<ShopItem, LapakPostForm> provideCloudLapakThreadApi(LapakThreadRepositoryImpl repository) {
        return repository;
    }

    @Named("CLOUD")
    ShippingInfoApi provideCloudShippingInfoApi(CloudBoundaryRepository repository) {
        return repository;
    }

    @Named("CLOUD")
    AddressApi provideCloudAddressApi(MyItemsRepository repository) {
        return repository;
    }

    @Named("CLOUD")
    NegotiationApi2 provideCloudNegotiationApi(NegotiationRepository repository) {
        return repository;
    }

    @Named("CLOUD")
    PrivateMessageApi provideCloudPrivateMessageApi(PrivateMessageRepository repository) {
        return repository;
    }

    @Named("CLOUD")
    UserSearchApi provideCloudUserSearchApi(SearchRepository repository) {
        return repository;
    }

    @Named("CLOUD")
    ShippingApi provideCloudShippingApi(ShippingRepository repository) {
        return repository;
    }

    /**
     * ZRepositoryFactory calls this method; the "DISK" SubscriptionApi is
     * DiskSubscribedLapakRepository.
     */
    @Named("CLOUD")
    SubscriptionApi provideCloudSubscriptionApi(SubscribeRepository repository) {
        return repository;
    }
}
