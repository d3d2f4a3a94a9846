package app.di2;

import app.injection.ChannelSessionGuard;
import app.injection.RxSessionErrorHandler;
import app.repository.ChannelRepository;
import util.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ChannelSessionGuard from a ChannelRepository and an RxSessionErrorHandler via
 * UseCaseModule.provideChannelSessionGuard. Every get() builds anew; this class holds no instance.
 */
public final class LocaleStoreFactory implements Provider<ChannelSessionGuard> {
    private final UseCaseModule module;
    private final Provider<ChannelRepository> firstProvider;
    private final Provider<RxSessionErrorHandler> secondProvider;

    public LocaleStoreFactory(UseCaseModule module, Provider<ChannelRepository> firstProvider, Provider<RxSessionErrorHandler> secondProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static LocaleStoreFactory create(UseCaseModule module, Provider<ChannelRepository> firstProvider, Provider<RxSessionErrorHandler> secondProvider) {
        return new LocaleStoreFactory(module, firstProvider, secondProvider);
    }

    public static ChannelSessionGuard provideLocaleStore(UseCaseModule module, ChannelRepository channelRepository, RxSessionErrorHandler rxSessionErrorHandler) {
        return Preconditions.checkNotNull(module.provideChannelSessionGuard(channelRepository, rxSessionErrorHandler));
    }

    @Override // javax.inject.Provider
    public ChannelSessionGuard get() {
        // The repository provider is queried before the error-handler provider, following
        // left-to-right argument evaluation.
        return provideLocaleStore(this.module, this.firstProvider.get(), this.secondProvider.get());
    }
}
