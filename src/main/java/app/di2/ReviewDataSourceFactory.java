/*
 * Supplies api.CommunityRepository by passing a DiskEmptyDataSource to
 * RepositoryModule.provideDiskCommunityApi; ProfileDataSourceFactory yields the same type through
 * provideCloudCommunityApi.
 */
package app.di2;

import api.CommunityRepository;
import app.cache.disk.DiskEmptyDataSource;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReviewDataSourceFactory implements Provider<CommunityRepository> {
    private final RepositoryModule module;
    private final Provider<DiskEmptyDataSource> provider;

    /**
     * Stores both references without checks; a null fails only when get() runs.
     */
    public ReviewDataSourceFactory(RepositoryModule module, Provider<DiskEmptyDataSource> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ReviewDataSourceFactory create(RepositoryModule module, Provider<DiskEmptyDataSource> provider) {
        return new ReviewDataSourceFactory(module, provider);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException if the module returns null.
     */
    public static CommunityRepository provideReviewDataSource(RepositoryModule module, DiskEmptyDataSource diskEmptyDataSource) {
        return Preconditions.checkNotNull(module.provideDiskCommunityApi(diskEmptyDataSource));
    }

    @Override // javax.inject.Provider
    public CommunityRepository get() {
        // Each get() fetches the data source and calls the module again; no instance is kept.
        return provideReviewDataSource(this.module, this.provider.get());
    }
}
