/*
 * Converts a CloudCreatorDataSource into the api.CreatorRepository binding through
 * RepositoryModule, with the static provideSettingsDataSource shared by get() and by any caller
 * already holding the data source.
 */
package app.di2;

import api.CreatorRepository;
import app.data.repository.CloudCreatorDataSource;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CreatorRepository by passing a CloudCreatorDataSource to
 * RepositoryModule.provideCloudCreatorApi. Each get() requests the data source again and keeps nothing
 * between calls.
 */
public final class SettingsDataSourceFactory implements Provider<CreatorRepository> {
    private final RepositoryModule module;
    private final Provider<CloudCreatorDataSource> provider;

    /**
     * Stores references only; a null module or provider fails when get() runs, not here.
     */
    public SettingsDataSourceFactory(RepositoryModule module, Provider<CloudCreatorDataSource> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SettingsDataSourceFactory create(RepositoryModule module, Provider<CloudCreatorDataSource> provider) {
        return new SettingsDataSourceFactory(module, provider);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException rather than return a null
     * CreatorRepository.
     */
    public static CreatorRepository provideSettingsDataSource(RepositoryModule module, CloudCreatorDataSource cloudCreatorDataSource) {
        return Preconditions.checkNotNull(module.provideCloudCreatorApi(cloudCreatorDataSource));
    }

    @Override // javax.inject.Provider
    public CreatorRepository get() {
        // The provider is read first, then its result is passed to the module.
        return provideSettingsDataSource(this.module, this.provider.get());
    }
}
