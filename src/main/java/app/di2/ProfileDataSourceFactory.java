/*
 * Supplies api.CommunityRepository by passing a CommunityRepositoryImpl to
 * RepositoryModule.provideCloudCommunityApi. ReviewDataSourceFactory produces the same type from a
 * DiskEmptyDataSource through provideDiskCommunityApi.
 */
package app.di2;

import api.CommunityRepository;
import app.data.repository.CommunityRepositoryImpl;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Returns the api.CommunityRepository type, not the app.repository one that AnalyticsStoreFactory
 * takes as input.
 */
public final class ProfileDataSourceFactory implements Provider<CommunityRepository> {
    private final RepositoryModule module;
    private final Provider<CommunityRepositoryImpl> provider;

    public ProfileDataSourceFactory(RepositoryModule module, Provider<CommunityRepositoryImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProfileDataSourceFactory create(RepositoryModule module, Provider<CommunityRepositoryImpl> provider) {
        return new ProfileDataSourceFactory(module, provider);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null module result.
     */
    public static CommunityRepository provideProfileDataSource(RepositoryModule module, CommunityRepositoryImpl communityRepositoryImpl) {
        return Preconditions.checkNotNull(module.provideCloudCommunityApi(communityRepositoryImpl));
    }

    @Override // javax.inject.Provider
    public CommunityRepository get() {
        // Nothing is cached; each call fetches the implementation and asks the module again.
        return provideProfileDataSource(this.module, this.provider.get());
    }
}
