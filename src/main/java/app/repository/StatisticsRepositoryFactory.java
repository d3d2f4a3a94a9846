/*
 * Supplies StatisticsRepository instances for injection: get() resolves the cloud and disk
 * RewardApi providers and builds a new repository on every call. The two providers share one type,
 * so the order cloud then disk is what keeps them apart, since the @Named qualifiers apply only on
 * injection.
 */
package app.repository;

import api.RewardApi;

import javax.inject.Provider;

public final class StatisticsRepositoryFactory implements Provider {
    private final Provider<RewardApi> cloudService;
    private final Provider<RewardApi> diskService;

    public StatisticsRepositoryFactory(Provider<RewardApi> cloudService, Provider<RewardApi> diskService) {
        this.cloudService = cloudService;
        this.diskService = diskService;
    }

    @Override
    public StatisticsRepository get() {
        return newInstance(cloudService.get(), diskService.get());
    }

    public static StatisticsRepositoryFactory create(
            Provider<RewardApi> cloudService, Provider<RewardApi> diskService) {
        return new StatisticsRepositoryFactory(cloudService, diskService);
    }

    public static StatisticsRepository newInstance(RewardApi cloudService, RewardApi diskService) {
        return new StatisticsRepository(cloudService, diskService);
    }
}
