/*
 * Supplies the disk-backed api.BankAccountApi2: each get() obtains a DiskBankAccountDataSource
 * from its provider and passes it through provideLocalDataSource to
 * RepositoryModule.provideDiskBankAccountApi.
 */
package app.di2;

import api.BankAccountApi2;
import app.cache.disk.DiskBankAccountDataSource;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Returns a different type from ApiModule.getBankAccountApi, which builds
 * com.elbelia.core.data.api.BankAccountApi from an ApiClient rather than from a disk data source.
 */
public final class LocalDataSourceFactory implements Provider {
    private final RepositoryModule module;
    private final Provider<DiskBankAccountDataSource> provider;

    public LocalDataSourceFactory(RepositoryModule module, Provider<DiskBankAccountDataSource> secondProvider) {
        this.module = module;
        this.provider = secondProvider;
    }

    public static LocalDataSourceFactory create(
        RepositoryModule dataSourceModule, Provider<DiskBankAccountDataSource> provider
    ) {
        return new LocalDataSourceFactory(dataSourceModule, provider);
    }

    public static BankAccountApi2 provideLocalDataSource(
        RepositoryModule dataSourceModule, DiskBankAccountDataSource diskBankAccountDataSource
    ) {
        // A null from the module throws here, so get() never returns null.
        return Preconditions.checkNotNullFromProvides(
            dataSourceModule.provideDiskBankAccountApi(diskBankAccountDataSource)
        );
    }

    @Override
    public BankAccountApi2 get() {
        return provideLocalDataSource(this.module, this.provider.get());
    }
}
