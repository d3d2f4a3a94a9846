/*
 * Supplies the api.CreatorRepository binding from a MiscDiskCache through
 * RepositoryModule.provideDiskCreatorApi. Both get() and the static provideCreatorRepository pass
 * the module's result through checkNotNull, which throws NullPointerException on null.
 */
package app.di2;

import api.CreatorRepository;
import app.cache.disk.MiscDiskCache;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class CreatorRepositoryFactory implements Provider<CreatorRepository> {
    private final RepositoryModule module;
    private final Provider<MiscDiskCache> provider;

    public CreatorRepositoryFactory(RepositoryModule repositoryModule, Provider<MiscDiskCache> provider) {
        this.module = repositoryModule;
        this.provider = provider;
    }

    public static CreatorRepositoryFactory create(RepositoryModule repositoryModule, Provider<MiscDiskCache> provider) {
        return new CreatorRepositoryFactory(repositoryModule, provider);
    }

    public static CreatorRepository provideCreatorRepository(RepositoryModule repositoryModule, MiscDiskCache miscDiskCache) {
        return Preconditions.checkNotNull(repositoryModule.provideDiskCreatorApi(miscDiskCache));
    }

    @Override
    public CreatorRepository get() {
        // The disk cache is fetched from its provider on each call and passed straight to the
        // module; nothing is stored here.
        return provideCreatorRepository(this.module, this.provider.get());
    }
}
