/*
 * Creates FjbBanksRepository instances. get() pulls an FjbBanksApi from the injected provider and
 * passes it to newInstance, so every call builds a fresh repository. The static create builds the
 * factory itself from that provider.
 */
package app.data.repository;

import com.elbelia.core.data.api.FjbBanksApi;

import javax.inject.Provider;

public final class FjbBanksRepositoryFactory implements Provider {
    private final Provider<FjbBanksApi> fjbBanksApiProvider;

    public FjbBanksRepositoryFactory(Provider<FjbBanksApi> fjbBanksApiProvider) {
        this.fjbBanksApiProvider = fjbBanksApiProvider;
    }

    @Override
    public FjbBanksRepository get() {
        return newInstance(fjbBanksApiProvider.get());
    }

    public static FjbBanksRepositoryFactory create(
            Provider<FjbBanksApi> fjbBanksApiProvider) {
        return new FjbBanksRepositoryFactory(fjbBanksApiProvider);
    }

    public static FjbBanksRepository newInstance(FjbBanksApi fjbBanksApi) {
        return new FjbBanksRepository(fjbBanksApi);
    }
}
