/*
 * Supplies an api.BankRepository backed by disk: each get() obtains a DiskBankDataSource from its
 * provider and passes it through provideFourthRepository to RepositoryModule.provideDiskBankApi.
 */
package app.di2;

import api.BankRepository;
import app.cache.disk.DiskBankDataSource;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class FourthRepositoryFactory implements Provider {
    private final RepositoryModule module;
    private final Provider<DiskBankDataSource> provider;

    public FourthRepositoryFactory(RepositoryModule module, Provider<DiskBankDataSource> secondProvider) {
        this.module = module;
        this.provider = secondProvider;
    }

    public static FourthRepositoryFactory create(RepositoryModule data, Provider<DiskBankDataSource> data2) {
        return new FourthRepositoryFactory(data, data2);
    }

    public static BankRepository provideFourthRepository(RepositoryModule data, DiskBankDataSource diskBankDataSource) {
        // RepositoryFactory returns the same api.BankRepository type, built instead from an
        // FjbBanksRepository by provideCloudBankApi. A null result from the module throws here.
        return Preconditions.checkNotNullFromProvides(data.provideDiskBankApi(diskBankDataSource));
    }

    @Override
    public BankRepository get() {
        return provideFourthRepository(this.module, this.provider.get());
    }
}
