/*
 * Each get() obtains a ForumListRepository from its provider and passes it, with the stored
 * RepositoryModule, to provideThirdRepository. That method calls provideCloudCategoryApi and
 * returns the result once it has been checked for null.
 */
package app.di2;

import api.CategoryRepository;
import app.data.repository.ForumListRepository;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Provides the CategoryRepository that RepositoryModule.provideCloudCategoryApi builds from a
 * ForumListRepository. Nothing is kept between calls.
 */
public final class ThirdRepositoryFactory implements Provider {
    private final RepositoryModule module;
    /**
     * Queried once per get(), so the repository instance depends on how this provider is scoped.
     */
    private final Provider<ForumListRepository> provider;

    public ThirdRepositoryFactory(RepositoryModule module, Provider<ForumListRepository> secondProvider) {
        this.module = module;
        this.provider = secondProvider;
    }

    public static ThirdRepositoryFactory create(
        RepositoryModule apiModule, Provider<ForumListRepository> provider
    ) {
        return new ThirdRepositoryFactory(apiModule, provider);
    }

    /**
     * Static, so code already holding a RepositoryModule and a ForumListRepository can build the
     * CategoryRepository without a factory. The first parameter is a RepositoryModule despite its
     * name.
     */
    public static CategoryRepository provideThirdRepository(
        RepositoryModule apiModule, ForumListRepository forumListRepository
    ) {
        // Throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(
            apiModule.provideCloudCategoryApi(forumListRepository)
        );
    }

    @Override
    public CategoryRepository get() {
        return provideThirdRepository(this.module, this.provider.get());
    }
}
