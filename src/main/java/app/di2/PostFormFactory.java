/*
 * Supplies an FjbPostApi typed over FjbThread and FjbPostForm from a CloudPostRepository, through
 * RepositoryModule.provideCloudFjbPostApi. PostFormRepositoryFactory supplies the same generic
 * type from a DiskFjbRepository instead.
 */
package app.di2;

import app.data.repository.CloudPostRepository;
import api.FjbPostApi;
import app.feed.FjbThread;
import com.elbelia.core.data.model.form.FjbPostForm;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class PostFormFactory implements Provider<FjbPostApi<FjbThread, FjbPostForm>> {
    private final RepositoryModule module;
    private final Provider<CloudPostRepository> provider;

    public PostFormFactory(RepositoryModule repositoryModule, Provider<CloudPostRepository> provider) {
        this.module = repositoryModule;
        this.provider = provider;
    }

    public static PostFormFactory create(RepositoryModule repositoryModule, Provider<CloudPostRepository> provider) {
        return new PostFormFactory(repositoryModule, provider);
    }

    public static FjbPostApi<FjbThread, FjbPostForm> providePostForm(RepositoryModule repositoryModule, CloudPostRepository cloudPostRepository) {
        // checkNotNull throws NullPointerException if the module returns null.
        return Preconditions.checkNotNull(repositoryModule.provideCloudFjbPostApi(cloudPostRepository));
    }

    @Override
    public FjbPostApi<FjbThread, FjbPostForm> get() {
        // The repository is fetched on each call; no result is cached.
        return providePostForm(this.module, this.provider.get());
    }
}
