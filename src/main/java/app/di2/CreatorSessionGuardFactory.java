/*
 * Combines a creator repository and a SessionContextProvider into a CreatorSessionGuard through
 * DomainModule.newCreatorSessionGuard. get() pulls both from their providers and uses the static
 * method, so both paths get the same null check.
 */
package app.di2;

import app.injection.CreatorSessionGuard;
import app.injection.SessionContextProvider;
import app.repository.CreatorRepository;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Builds a CreatorSessionGuard through DomainModule. It takes app.repository.CreatorRepository, a
 * different type from the api.CreatorRepository that CreatorRepositoryFactory supplies.
 */
public final class CreatorSessionGuardFactory implements Provider<CreatorSessionGuard> {
    private final DomainModule module;
    /**
     * Typed as app.repository.CreatorRepository, so a provider of the api.CreatorRepository type
     * cannot be passed here.
     */
    private final Provider<CreatorRepository> creatorRepositoryProvider;
    /**
     * Supplies the session context handed to the guard as its second argument.
     */
    private final Provider<SessionContextProvider> sessionContextProviderProvider;

    public CreatorSessionGuardFactory(DomainModule useCaseModule, Provider<CreatorRepository> creatorRepositoryProvider, Provider<SessionContextProvider> sessionContextProviderProvider) {
        this.module = useCaseModule;
        this.creatorRepositoryProvider = creatorRepositoryProvider;
        this.sessionContextProviderProvider = sessionContextProviderProvider;
    }

    public static CreatorSessionGuardFactory create(DomainModule useCaseModule, Provider<CreatorRepository> creatorRepositoryProvider, Provider<SessionContextProvider> sessionContextProviderProvider) {
        return new CreatorSessionGuardFactory(useCaseModule, creatorRepositoryProvider, sessionContextProviderProvider);
    }

    public static CreatorSessionGuard provideCreatorSessionGuard(DomainModule useCaseModule, CreatorRepository creatorRepository, SessionContextProvider sessionContextProvider) {
        // Arguments follow the module's order, repository then session context; a null guard makes
        // checkNotNull throw NullPointerException.
        return Preconditions.checkNotNull(useCaseModule.newCreatorSessionGuard(creatorRepository, sessionContextProvider));
    }

    @Override
    public CreatorSessionGuard get() {
        // Both providers are queried on every call, repository first, and the module is called
        // again each time.
        return provideCreatorSessionGuard(this.module, this.creatorRepositoryProvider.get(), this.sessionContextProviderProvider.get());
    }
}
