/*
 * Combines a StatisticsRepository with an RxSessionErrorHandler to obtain the RedeemRepository
 * binding from DomainModule. get() reads both providers and passes them to the static
 * provideTokenStore, which callers already holding the inputs may call without a factory.
 */
package app.di2;

import app.injection.RedeemRepository;
import app.injection.RxSessionErrorHandler;
import app.repository.StatisticsRepository;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies RedeemRepository from a StatisticsRepository and an RxSessionErrorHandler via
 * DomainModule.newRedeemRepository. Nothing is cached, so each get() builds through the
 * module again.
 */
public final class TokenStoreFactory implements Provider<RedeemRepository> {
    private final DomainModule module;
    private final Provider<StatisticsRepository> firstProvider;
    private final Provider<RxSessionErrorHandler> secondProvider;

    /**
     * Holds references only; a null argument surfaces when get() runs.
     */
    public TokenStoreFactory(DomainModule module, Provider<StatisticsRepository> firstProvider, Provider<RxSessionErrorHandler> secondProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static TokenStoreFactory create(DomainModule module, Provider<StatisticsRepository> firstProvider, Provider<RxSessionErrorHandler> secondProvider) {
        return new TokenStoreFactory(module, firstProvider, secondProvider);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException if the module returns null.
     */
    public static RedeemRepository provideTokenStore(DomainModule module, StatisticsRepository statisticsRepository, RxSessionErrorHandler rxSessionErrorHandler) {
        return Preconditions.checkNotNull(module.newRedeemRepository(statisticsRepository, rxSessionErrorHandler));
    }

    @Override // javax.inject.Provider
    public RedeemRepository get() {
        // The statistics repository is fetched before the handler, by Java's left-to-right
        // argument evaluation; a throwing provider stops the call before the module runs.
        return provideTokenStore(this.module, this.firstProvider.get(), this.secondProvider.get());
    }
}
