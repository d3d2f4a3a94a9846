package app.di2;

import api.CreatorRepository;
import app.data.repository.CloudCreatorDataSource;
import util.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CreatorRepository by passing a CloudCreatorDataSource to
 * ApiModule2.provideCreatorRepository. Each get() requests the data source again and keeps nothing
 * between calls.
 */
public final class SettingsDataSourceFactory implements Provider<CreatorRepository> {
    private final ApiModule2 module;
    private final Provider<CloudCreatorDataSource> provider;

    public SettingsDataSourceFactory(ApiModule2 module, Provider<CloudCreatorDataSource> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SettingsDataSourceFactory create(ApiModule2 module, Provider<CloudCreatorDataSource> provider) {
        return new SettingsDataSourceFactory(module, provider);
    }

    public static CreatorRepository provideSettingsDataSource(ApiModule2 module, CloudCreatorDataSource cloudCreatorDataSource) {
        return Preconditions.checkNotNull(module.provideCreatorRepository(cloudCreatorDataSource));
    }

    @Override // javax.inject.Provider
    public CreatorRepository get() {
        return provideSettingsDataSource(this.module, this.provider.get());
    }
}
