/*
 * Turns the provided disk cache into the MasterDataApi binding with one module call per request,
 * and stores only the module and the provider.
 */
package app.di2;

import app.cache.disk.MasterDataDiskCache;
import api.MasterDataApi;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Supplies MasterDataApi backed by a MasterDataDiskCache, via
 * RepositoryModule.provideDiskMasterDataApi.
 */
public final class MasterDataApiFactory implements Provider<MasterDataApi> {
    private final RepositoryModule module;
    private final Provider<MasterDataDiskCache> provider;

    public MasterDataApiFactory(RepositoryModule repositoryModule, Provider<MasterDataDiskCache> provider) {
        this.module = repositoryModule;
        this.provider = provider;
    }

    public static MasterDataApiFactory create(RepositoryModule repositoryModule, Provider<MasterDataDiskCache> provider) {
        return new MasterDataApiFactory(repositoryModule, provider);
    }

    public static MasterDataApi provideMasterDataApi(RepositoryModule repositoryModule, MasterDataDiskCache masterDataDiskCache) {
        // Throws NullPointerException through checkNotNull if provideDiskMasterDataApi returns
        // null.
        return Preconditions.checkNotNull(repositoryModule.provideDiskMasterDataApi(masterDataDiskCache));
    }

    @Override
    public MasterDataApi get() {
        // The disk cache is requested anew on each get(), so whether callers share it depends on
        // that provider's scope.
        return provideMasterDataApi(this.module, this.provider.get());
    }
}
