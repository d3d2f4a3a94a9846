/*
 * Holds the recipes for the domain-layer objects. Every method takes lower-level repositories,
 * stores or caches, usually with session error handlers, and constructs a new instance with new,
 * passing the arguments in the order received. The class keeps no fields, so there is no shared
 * state and no required call order, and each call yields a fresh object. Any sharing must come
 * from the factories that call it, such as AuthUseCaseFactory, UseCaseFactory2, ModuleZFactory and
 * ZUseCaseFactory, or from their upstream providers. The methods are package-private, so only code
 * in app.di2 can call them.
 */
package app.di2;

import app.network.OAuthClient;
import app.cache.disk.BaseDiskCache;
import app.cache.disk.ThreadDiskCache;
import app.data.reference.CacheDatabaseAccess;
import app.data.reference.ReferenceDataSource;
import app.data.repository.PostRepositoryImpl;
import app.data.repository.UserEventSource;
import app.injection.AddressRepository;
import app.injection.BankListRepository;
import app.injection.ChannelSessionGuard;
import app.injection.CommunityDependencies;
import app.injection.CreatorSessionGuard;
import app.injection.EventSyncCoordinator;
import app.injection.FeedbackRepository;
import app.injection.GeneralDataService;
import app.injection.HotTopicProvider;
import app.injection.LapakPostRepository;
import app.injection.LapakSearchRepository;
import app.injection.PhonePostRepository;
import app.injection.PostCategoryRepository;
import app.injection.PostDataCoordinator;
import app.injection.PostPriceRepository;
import app.injection.PostSearchRepository;
import app.injection.PostStatusRepository;
import app.injection.ProductRepository;
import app.injection.ProfileRepository;
import app.injection.RedeemRepository;
import app.injection.ReportProvider;
import app.injection.RxSessionErrorHandler;
import app.injection.ServiceHolder;
import app.injection.SessionContextProvider;
import app.injection.SessionErrorHandler;
import app.injection.UserSession;
import app.injection.WishlistRepository;
import app.network.headers.ApiHeaderInterceptor;
import app.prefs.SessionStore;
import app.prefs.UserSettingsStore;
import app.repository.AddressNotificationRepository;
import app.repository.AuthRepository;
import app.repository.BankAccountRepository;
import app.repository.BankRepository;
import app.repository.CategoryRepository;
import app.repository.ChannelRepository;
import app.repository.CommunityRepository;
import app.repository.ComplaintRepository;
import app.repository.CounterRepository;
import app.repository.CreatorRepository;
import app.repository.FjbPostRepository;
import app.repository.HotTopicRepository;
import app.repository.MasterDataRepository;
import app.repository.MessageRepository;
import app.repository.NegotiationRepository;
import app.repository.OfferRepository;
import app.repository.PaymentRepository;
import app.repository.PostRepository;
import app.repository.PurchaseRepository;
import app.repository.ReportRepository;
import app.repository.SearchRepository;
import app.repository.ShippingRepository;
import app.repository.StatisticsRepository;
import app.repository.ThreadRepository;
import app.repository.ThreadRepository2;
import app.repository.TransactionRepository;
import app.repository.UserAccountRepository;
import app.repository.VerificationRepository;

public class DomainModule {

    /**
     * Wraps app.repository.ShippingRepository with the Rx handler into
     * app.injection.ShippingRepository; both share a simple name, hence the qualified types.
     */
    app.injection.ShippingRepository newUseCaseA(ShippingRepository repository, RxSessionErrorHandler rxErrorHandler) {
        return new app.injection.ShippingRepository(repository, rxErrorHandler);
    }

    /**
     * The output is app.injection.OfferRepository, but its input is ThreadRepository2, not
     * app.repository.OfferRepository; that one is consumed by newWishlistRepository instead.
     */
    app.injection.OfferRepository newOfferRepository(ThreadRepository2 repository, RxSessionErrorHandler rxErrorHandler, SessionErrorHandler errorHandler) {
        return new app.injection.OfferRepository(repository, rxErrorHandler, errorHandler);
    }

    /**
     * Same five-argument shape as newLapakPostRepository, which takes ThreadRepository in place of
     * PostRepository; both combine master data, address and shipping repositories with the Rx
     * handler.
     */
    app.injection.PostRepository newPostRepository(PostRepository repository, MasterDataRepository masterDataRepository,
                                            AddressNotificationRepository addressRepository, ShippingRepository shippingRepository,
                                            RxSessionErrorHandler rxErrorHandler) {
        return new app.injection.PostRepository(repository, masterDataRepository, addressRepository, shippingRepository, rxErrorHandler);
    }

    /**
     * One of six builders here that receive both the Rx and the plain session error handler; the
     * others are newOfferRepository, newAuthRepository, newPostDataCoordinator,
     * newGeneralDataService and newUseCaseY.
     */
    PhonePostRepository newPhonePostRepository(UserAccountRepository userAccountRepository, MasterDataRepository masterDataRepository, RxSessionErrorHandler rxErrorHandler, SessionErrorHandler errorHandler) {
        return new PhonePostRepository(userAccountRepository, masterDataRepository, rxErrorHandler, errorHandler);
    }

    RedeemRepository newRedeemRepository(StatisticsRepository repository, RxSessionErrorHandler rxErrorHandler) {
        return new RedeemRepository(repository, rxErrorHandler);
    }

    /**
     * Called by AuthUseCaseFactory.provideAuthUseCase; the input is app.repository.AuthRepository,
     * the output app.injection.AuthRepository.
     */
    app.injection.AuthRepository newAuthRepository(AuthRepository repository, RxSessionErrorHandler rxErrorHandler, SessionErrorHandler errorHandler) {
        return new app.injection.AuthRepository(repository, rxErrorHandler, errorHandler);
    }

    /**
     * Input and output are both named BankAccountRepository; the input comes from app.repository,
     * the output from app.injection.
     */
    app.injection.BankAccountRepository newBankAccountRepository(BankAccountRepository repository, RxSessionErrorHandler rxErrorHandler) {
        return new app.injection.BankAccountRepository(repository, rxErrorHandler);
    }

    BankListRepository newBankListRepository(BankRepository repository, RxSessionErrorHandler rxErrorHandler) {
        return new BankListRepository(repository, rxErrorHandler);
    }

    ProductRepository newProductRepository(CounterRepository repository, RxSessionErrorHandler rxErrorHandler) {
        return new ProductRepository(repository, rxErrorHandler);
    }

    /**
     * Takes only the plain SessionErrorHandler and no Rx handler, unlike most builders here.
     */
    app.injection.CategoryRepository newCategoryRepository(CategoryRepository repository, SessionErrorHandler errorHandler) {
        return new app.injection.CategoryRepository(repository, errorHandler);
    }

    ChannelSessionGuard newChannelSessionGuard(ChannelRepository channelRepository, RxSessionErrorHandler rxErrorHandler) {
        return new ChannelSessionGuard(channelRepository, rxErrorHandler);
    }

    /**
     * Builds app.injection.TransactionRepository from PaymentRepository, not from
     * app.repository.TransactionRepository; that type feeds newPostCategoryRepository instead.
     */
    app.injection.TransactionRepository newTransactionRepository(PaymentRepository repository, RxSessionErrorHandler rxErrorHandler) {
        return new app.injection.TransactionRepository(repository, rxErrorHandler);
    }

    /**
     * CommunityDependencies, like CreatorSessionGuard below, gets a SessionContextProvider instead
     * of an error handler.
     */
    CommunityDependencies newCommunityDependencies(CommunityRepository repository, SessionContextProvider sessionContextProvider) {
        return new CommunityDependencies(repository, sessionContextProvider);
    }

    /**
     * Receives the app.repository.OfferRepository that newOfferRepository does not use.
     */
    WishlistRepository newWishlistRepository(OfferRepository offerRepository, RxSessionErrorHandler rxErrorWrapper) {
        return new WishlistRepository(offerRepository, rxErrorWrapper);
    }

    CreatorSessionGuard newCreatorSessionGuard(CreatorRepository creatorRepository, SessionContextProvider sessionContextProvider) {
        return new CreatorSessionGuard(creatorRepository, sessionContextProvider);
    }

    /**
     * Its first two inputs are the types that RepositoryModule.provideRepository and
     * provideUserRepository construct; only the plain SessionErrorHandler is passed.
     */
    EventSyncCoordinator newEventSyncCoordinator(BaseDiskCache repository, UserEventSource eventRepository, SessionErrorHandler errorHandler) {
        return new EventSyncCoordinator(repository, eventRepository, errorHandler);
    }

    ProfileRepository newProfileRepository(ComplaintRepository repository, RxSessionErrorHandler rxErrorWrapper) {
        return new ProfileRepository(repository, rxErrorWrapper);
    }

    FeedbackRepository newFeedbackRepository(VerificationRepository repository, RxSessionErrorHandler rxErrorWrapper) {
        return new FeedbackRepository(repository, rxErrorWrapper);
    }

    ServiceHolder newServiceHolder(FjbPostRepository repository, RxSessionErrorHandler rxErrorWrapper) {
        return new ServiceHolder(repository, rxErrorWrapper);
    }

    /**
     * The widest builder here: a concrete PostRepositoryImpl, the thread disk cache, both error
     * handlers and the session context provider, passed through in that order.
     */
    PostDataCoordinator newPostDataCoordinator(PostRepositoryImpl repository, ThreadDiskCache threadDiskCache,
                                       RxSessionErrorHandler rxErrorWrapper, SessionErrorHandler errorHandler,
                                       SessionContextProvider sessionContextProvider) {
        return new PostDataCoordinator(repository, threadDiskCache, rxErrorWrapper, errorHandler, sessionContextProvider);
    }

    /**
     * Mixes user settings storage and the API header interceptor with master data;
     * MasterDataRepository is its only app.repository input.
     */
    GeneralDataService newGeneralDataService(UserSettingsStore userSettingsStore, ApiHeaderInterceptor apiHeaderInterceptor,
                                             MasterDataRepository masterDataRepository, RxSessionErrorHandler rxErrorWrapper,
                                             SessionErrorHandler errorHandler) {
        return new GeneralDataService(userSettingsStore, apiHeaderInterceptor, masterDataRepository, rxErrorWrapper, errorHandler);
    }

    /**
     * newHotTopicProvider and newUseCaseX each take a single repository and are passed no error
     * handler.
     */
    HotTopicProvider newHotTopicProvider(HotTopicRepository repository) {
        return new HotTopicProvider(repository);
    }

    /**
     * The input here is app.repository.TransactionRepository, while newTransactionRepository
     * builds from PaymentRepository; check parameter types, not method names, when rewiring these
     * two.
     */
    PostCategoryRepository newPostCategoryRepository(TransactionRepository repository, MasterDataRepository masterDataRepository, RxSessionErrorHandler rxErrorWrapper) {
        return new PostCategoryRepository(repository, masterDataRepository, rxErrorWrapper);
    }

    LapakPostRepository newLapakPostRepository(ThreadRepository repository, MasterDataRepository masterDataRepository,
                                               AddressNotificationRepository addressRepository, ShippingRepository shippingRepository,
                                               RxSessionErrorHandler rxErrorWrapper) {
        return new LapakPostRepository(repository, masterDataRepository, addressRepository, shippingRepository, rxErrorWrapper);
    }

    PostStatusRepository newPostStatusRepository(PurchaseRepository repository, RxSessionErrorHandler rxErrorHandler) {
        return new PostStatusRepository(repository, rxErrorHandler);
    }

    /**
     * AddressNotificationRepository is also an input of newPostRepository and
     * newLapakPostRepository; here it is the primary repository.
     */
    AddressRepository newAddressRepository(AddressNotificationRepository repository, MasterDataRepository masterDataRepository, RxSessionErrorHandler rxErrorHandler) {
        return new AddressRepository(repository, masterDataRepository, rxErrorHandler);
    }

    PostPriceRepository newPostPriceRepository(NegotiationRepository negotiationRepository, MasterDataRepository masterDataRepository, RxSessionErrorHandler rxErrorHandler) {
        return new PostPriceRepository(negotiationRepository, masterDataRepository, rxErrorHandler);
    }

    PostSearchRepository newPostSearchRepository(MessageRepository messageRepository, RxSessionErrorHandler rxSessionErrorHandler) {
        return new PostSearchRepository(messageRepository, rxSessionErrorHandler);
    }

    /**
     * Called by ModuleZFactory.provideZ; the parameter is app.repository.ReportRepository, not the
     * api.ReportRepository that RepositoryModule constructs.
     */
    ReportProvider newUseCaseX(ReportRepository repository) {
        return new ReportProvider(repository);
    }

    /**
     * Called by UseCaseFactory2.provideUseCase; categoryRepository is the app.repository type, and
     * all five arguments reach the constructor in the same order.
     */
    LapakSearchRepository newUseCaseY(SearchRepository searchRepository,
                                      MasterDataRepository dataRepository,
                                      CategoryRepository categoryRepository,
                                      RxSessionErrorHandler rxErrorWrapper,
                                      SessionErrorHandler errorHandler) {
        return new LapakSearchRepository(searchRepository, dataRepository, categoryRepository, rxErrorWrapper, errorHandler);
    }

    /**
     * Called by ZUseCaseFactory.provideZUseCase; it uses session and settings storage, the OAuth
     * client, cache database access and reference data, and takes no error handler.
     */
    UserSession newUseCaseZ(SessionStore sessionStore, UserSettingsStore userSettingsStore, OAuthClient authStore,
                            CacheDatabaseAccess databaseAccess, ReferenceDataSource referenceDataSource) {
        return new UserSession(sessionStore, userSettingsStore, authStore, databaseAccess, referenceDataSource);
    }
}
