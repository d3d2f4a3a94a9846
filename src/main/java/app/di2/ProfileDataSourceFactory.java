package app.di2;

import api.CommunityRepository;
import app.data.repository.CommunityRepositoryImpl;
import util.Preconditions;

import javax.inject.Provider;

/**
 * Supplies api.CommunityRepository from a CommunityRepositoryImpl. ReviewDataSourceFactory calls
 * provideCommunityRepository with a DiskEmptyDataSource, so keep this parameter type to keep this
 * binding.
 */
public final class ProfileDataSourceFactory implements Provider<CommunityRepository> {
    private final ApiModule2 module;
    private final Provider<CommunityRepositoryImpl> provider;

    public ProfileDataSourceFactory(ApiModule2 module, Provider<CommunityRepositoryImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProfileDataSourceFactory create(ApiModule2 module, Provider<CommunityRepositoryImpl> provider) {
        return new ProfileDataSourceFactory(module, provider);
    }

    public static CommunityRepository provideProfileDataSource(ApiModule2 module, CommunityRepositoryImpl communityRepositoryImpl) {
        return Preconditions.checkNotNull(module.provideCommunityRepository(communityRepositoryImpl));
    }

    @Override // javax.inject.Provider
    public CommunityRepository get() {
        return provideProfileDataSource(this.module, this.provider.get());
    }
}
