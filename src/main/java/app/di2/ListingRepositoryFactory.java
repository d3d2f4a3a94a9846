/*
 * Assembles a PostDataCoordinator on demand from five separately provided collaborators through
 * DomainModule.newPostDataCoordinator. The constructor only stores the providers, and nothing is
 * resolved until get(). get() fetches all five values in the order of the module method's
 * parameters and passes them through provideListingRepository. The static create and
 * provideListingRepository let callers build the factory, or the value, without the constructor.
 */
package app.di2;

import app.cache.disk.ThreadDiskCache;
import app.data.repository.PostRepositoryImpl;
import app.injection.PostDataCoordinator;
import app.injection.RxSessionErrorHandler;
import app.injection.SessionContextProvider;
import app.injection.SessionErrorHandler;

import javax.inject.Provider;

/**
 * Supplies PostDataCoordinator from DomainModule.newPostDataCoordinator. It needs five
 * collaborators: the post repository, the thread disk cache, both session error handlers and the
 * session context provider.
 */
public final class ListingRepositoryFactory implements Provider {
    private final DomainModule module;

    /**
     * Supplies the concrete PostRepositoryImpl rather than an interface; it becomes the
     * coordinator's first argument.
     */
    private final Provider<PostRepositoryImpl> provider;

    private final Provider<ThreadDiskCache> threadDiskCacheProvider;

    /**
     * The Rx session error handler; the plain SessionErrorHandler below is a separate type passed
     * as a separate argument.
     */
    private final Provider<RxSessionErrorHandler> rxSessionErrorHandlerProvider;

    private final Provider<SessionErrorHandler> sessionErrorHandlerProvider;

    /**
     * Provider of the session context, resolved last in get().
     */
    private final Provider<SessionContextProvider> sessionContextProvider;
    public ListingRepositoryFactory(DomainModule module, Provider<PostRepositoryImpl> provider,
                                    Provider<ThreadDiskCache> threadDiskCacheProvider,
                                    Provider<RxSessionErrorHandler> rxSessionErrorHandlerProvider,
                                    Provider<SessionErrorHandler> sessionErrorHandlerProvider,
                                    Provider<SessionContextProvider> sessionContextProvider) {
        this.module = module;
        this.provider = provider;
        this.threadDiskCacheProvider = threadDiskCacheProvider;
        this.rxSessionErrorHandlerProvider = rxSessionErrorHandlerProvider;
        this.sessionErrorHandlerProvider = sessionErrorHandlerProvider;
        this.sessionContextProvider = sessionContextProvider;

    }

    @Override
    public PostDataCoordinator get() {
        // Providers are resolved left to right. If one throws, the later ones are never queried
        // and no coordinator is built.
        return provideListingRepository(module, provider.get(), threadDiskCacheProvider.get(), rxSessionErrorHandlerProvider.get(),
                sessionErrorHandlerProvider.get(), sessionContextProvider.get());
    }

    public static ListingRepositoryFactory create(DomainModule module, Provider<PostRepositoryImpl> provider,
                                                  Provider<ThreadDiskCache> threadDiskCacheProvider,
                                                  Provider<RxSessionErrorHandler> rxSessionErrorHandlerProvider,
                                                  Provider<SessionErrorHandler> sessionErrorHandlerProvider,
                                                  Provider<SessionContextProvider> sessionContextProvider) {
        return new ListingRepositoryFactory(module, provider, threadDiskCacheProvider, rxSessionErrorHandlerProvider, sessionErrorHandlerProvider, sessionContextProvider);
    }

    public static PostDataCoordinator provideListingRepository(DomainModule instance,
                                                               PostRepositoryImpl postRepositoryImpl, ThreadDiskCache threadDiskCache,
                                                               RxSessionErrorHandler rxSessionErrorHandler, SessionErrorHandler sessionErrorHandler,
                                                               SessionContextProvider sessionContextProvider) {
        // A null coordinator from the module is rejected with NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.newPostDataCoordinator(postRepositoryImpl,
                threadDiskCache, rxSessionErrorHandler, sessionErrorHandler, sessionContextProvider));
    }

}
