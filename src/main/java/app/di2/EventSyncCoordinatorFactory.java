/*
 * Builds an EventSyncCoordinator through DomainModule from three dependencies: a BaseDiskCache, a
 * UserEventSource and a SessionErrorHandler. The first two are the same types that
 * GsonServiceFactory and UserRepositoryFactory supply. get() resolves all three providers and goes
 * through the static provideEventSyncCoordinator.
 */
package app.di2;

import app.cache.disk.BaseDiskCache;
import app.data.repository.UserEventSource;
import app.injection.EventSyncCoordinator;
import app.injection.SessionErrorHandler;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class EventSyncCoordinatorFactory implements Provider<EventSyncCoordinator> {
    private final DomainModule module;
    private final Provider<BaseDiskCache> diskCacheProvider;
    private final Provider<UserEventSource> eventSourceProvider;
    private final Provider<SessionErrorHandler> errorHandlerProvider;

    public EventSyncCoordinatorFactory(DomainModule useCaseModule, Provider<BaseDiskCache> diskCacheProvider, Provider<UserEventSource> eventSourceProvider, Provider<SessionErrorHandler> errorHandlerProvider) {
        this.module = useCaseModule;
        this.diskCacheProvider = diskCacheProvider;
        this.eventSourceProvider = eventSourceProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static EventSyncCoordinatorFactory create(DomainModule useCaseModule, Provider<BaseDiskCache> diskCacheProvider, Provider<UserEventSource> eventSourceProvider, Provider<SessionErrorHandler> errorHandlerProvider) {
        return new EventSyncCoordinatorFactory(useCaseModule, diskCacheProvider, eventSourceProvider, errorHandlerProvider);
    }

    /**
     * The module's result is passed through Preconditions.checkNotNull.
     */
    public static EventSyncCoordinator provideEventSyncCoordinator(DomainModule useCaseModule, BaseDiskCache baseDiskCache, UserEventSource userEventSource, SessionErrorHandler sessionErrorHandler) {
        // Arguments follow newEventSyncCoordinator's order: disk cache, event source, then error
        // handler.
        return Preconditions.checkNotNull(useCaseModule.newEventSyncCoordinator(baseDiskCache, userEventSource, sessionErrorHandler));
    }

    @Override
    public EventSyncCoordinator get() {
        // Each call asks all three providers again, left to right, before the module runs, so the
        // module is called anew on every get() and this class keeps no coordinator.
        return provideEventSyncCoordinator(this.module, this.diskCacheProvider.get(), this.eventSourceProvider.get(), this.errorHandlerProvider.get());
    }
}
