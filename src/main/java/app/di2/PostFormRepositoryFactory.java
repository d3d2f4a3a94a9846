/*
 * Supplies FjbPostApi<FjbThread, FjbPostForm> backed by a DiskFjbRepository through
 * RepositoryModule.provideDiskFjbPostApi. It is the disk counterpart of PostFormFactory, which
 * builds the same type from a CloudPostRepository.
 */
package app.di2;

import app.cache.disk.DiskFjbRepository;
import api.FjbPostApi;
import app.feed.FjbThread;
import com.elbelia.core.data.model.form.FjbPostForm;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class PostFormRepositoryFactory implements Provider<FjbPostApi<FjbThread, FjbPostForm>> {
    private final RepositoryModule module;
    private final Provider<DiskFjbRepository> provider;

    public PostFormRepositoryFactory(RepositoryModule repositoryModule, Provider<DiskFjbRepository> provider) {
        this.module = repositoryModule;
        this.provider = provider;
    }

    public static PostFormRepositoryFactory create(RepositoryModule repositoryModule, Provider<DiskFjbRepository> provider) {
        return new PostFormRepositoryFactory(repositoryModule, provider);
    }

    public static FjbPostApi<FjbThread, FjbPostForm> providePostFormRepository(RepositoryModule repositoryModule, DiskFjbRepository diskFjbRepository) {
        // A null from provideDiskFjbPostApi fails in checkNotNull with a NullPointerException.
        return Preconditions.checkNotNull(repositoryModule.provideDiskFjbPostApi(diskFjbRepository));
    }

    @Override
    public FjbPostApi<FjbThread, FjbPostForm> get() {
        // The disk repository is requested on every call and handed straight to the static method,
        // so this class stores no result.
        return providePostFormRepository(this.module, this.provider.get());
    }
}
