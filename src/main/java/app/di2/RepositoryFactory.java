/*
 * Supplies an api.BankRepository built from an FjbBanksRepository: each get() pulls that
 * repository from its provider and passes it through provideRepository to
 * RepositoryModule.provideCloudBankApi.
 */
package app.di2;

import api.BankRepository;
import app.data.repository.FjbBanksRepository;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Provider {
    private final RepositoryModule module;
    private final Provider<FjbBanksRepository> provider;

    public RepositoryFactory(RepositoryModule module, Provider<FjbBanksRepository> secondProvider) {
        this.module = module;
        this.provider = secondProvider;
    }

    public static RepositoryFactory create(RepositoryModule apiModule, Provider<FjbBanksRepository> provider) {
        return new RepositoryFactory(apiModule, provider);
    }

    public static BankRepository provideRepository(RepositoryModule apiModule, FjbBanksRepository fjbBanksRepository) {
        // FourthRepositoryFactory produces the same api.BankRepository type from a
        // DiskBankDataSource instead. A null result from provideCloudBankApi throws here.
        return Preconditions.checkNotNullFromProvides(apiModule.provideCloudBankApi(fjbBanksRepository));
    }

    @Override
    public BankRepository get() {
        return provideRepository(this.module, this.provider.get());
    }
}
