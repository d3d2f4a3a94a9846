/*
 * Pairs a ChannelRepository with an RxSessionErrorHandler and hands both to DomainModule, exposing
 * the result as the ChannelSessionGuard binding. The static provideLocaleStore is the shared path
 * for get() and for callers that already hold both inputs.
 */
package app.di2;

import app.injection.ChannelSessionGuard;
import app.injection.RxSessionErrorHandler;
import app.repository.ChannelRepository;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ChannelSessionGuard from a ChannelRepository and an RxSessionErrorHandler via
 * DomainModule.newChannelSessionGuard. Every get() builds anew; this class holds no instance.
 */
public final class LocaleStoreFactory implements Provider<ChannelSessionGuard> {
    private final DomainModule module;
    private final Provider<ChannelRepository> firstProvider;
    private final Provider<RxSessionErrorHandler> secondProvider;

    /**
     * Stores references without checks; a null module or provider fails only when get() runs.
     */
    public LocaleStoreFactory(DomainModule module, Provider<ChannelRepository> firstProvider, Provider<RxSessionErrorHandler> secondProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static LocaleStoreFactory create(DomainModule module, Provider<ChannelRepository> firstProvider, Provider<RxSessionErrorHandler> secondProvider) {
        return new LocaleStoreFactory(module, firstProvider, secondProvider);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException if the module returns null.
     */
    public static ChannelSessionGuard provideLocaleStore(DomainModule module, ChannelRepository channelRepository, RxSessionErrorHandler rxSessionErrorHandler) {
        return Preconditions.checkNotNull(module.newChannelSessionGuard(channelRepository, rxSessionErrorHandler));
    }

    @Override // javax.inject.Provider
    public ChannelSessionGuard get() {
        // The repository provider is called before the error-handler provider, following Java's
        // left-to-right argument evaluation.
        return provideLocaleStore(this.module, this.firstProvider.get(), this.secondProvider.get());
    }
}
