/*
 * Supplies api.RewardApi: each get() pulls a WalletRepository from its provider and passes it
 * through provideSecondaryRepository to RepositoryModule.provideCloudRewardApi.
 */
package app.di2;

import api.RewardApi;
import app.data.repository.WalletRepository;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class SecondaryRepositoryFactory implements Provider {
    private final RepositoryModule module;
    private final Provider<WalletRepository> provider;

    public SecondaryRepositoryFactory(RepositoryModule module, Provider<WalletRepository> secondProvider) {
        this.module = module;
        this.provider = secondProvider;
    }

    public static SecondaryRepositoryFactory create(RepositoryModule data, Provider<WalletRepository> data2) {
        return new SecondaryRepositoryFactory(data, data2);
    }

    public static RewardApi provideSecondaryRepository(RepositoryModule data, WalletRepository walletRepository) {
        // A null RewardApi from the module throws a NullPointerException here, so get() never
        // returns null.
        return Preconditions.checkNotNullFromProvides(data.provideCloudRewardApi(walletRepository));
    }

    @Override
    public RewardApi get() {
        return provideSecondaryRepository(this.module, this.provider.get());
    }
}
