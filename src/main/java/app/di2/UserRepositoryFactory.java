/*
 * Builds a UserEventSource by handing a UserApi, an EventApi and an HttpExceptionMapper to
 * RepositoryModule.provideUserRepository. The EventApi is the same type EventApiFactory supplies.
 * get() resolves the three providers and routes through the static provideUserRepository, where
 * checkNotNull throws NullPointerException on a null result.
 */
package app.di2;

import com.elbelia.core.data.api.EventApi;
import com.elbelia.core.data.api.UserApi;
import app.data.repository.HttpExceptionMapper;
import app.data.repository.UserEventSource;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class UserRepositoryFactory implements Provider<UserEventSource> {
    private final RepositoryModule module;
    private final Provider<UserApi> userApiProvider;
    private final Provider<EventApi> eventApiProvider;
    /**
     * Supplies the HttpExceptionMapper passed as the module's third argument.
     */
    private final Provider<HttpExceptionMapper> repositoryProvider;

    public UserRepositoryFactory(RepositoryModule repositoryModule, Provider<UserApi> userApiProvider, Provider<EventApi> eventApiProvider, Provider<HttpExceptionMapper> repositoryProvider) {
        this.module = repositoryModule;
        this.userApiProvider = userApiProvider;
        this.eventApiProvider = eventApiProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static UserRepositoryFactory create(RepositoryModule repositoryModule, Provider<UserApi> userApiProvider, Provider<EventApi> eventApiProvider, Provider<HttpExceptionMapper> repositoryProvider) {
        return new UserRepositoryFactory(repositoryModule, userApiProvider, eventApiProvider, repositoryProvider);
    }

    public static UserEventSource provideUserRepository(RepositoryModule repositoryModule, UserApi userApi, EventApi eventApi, HttpExceptionMapper httpExceptionMapper) {
        // Argument order matches provideUserRepository: user API, event API, then exception
        // mapper.
        return Preconditions.checkNotNull(repositoryModule.provideUserRepository(userApi, eventApi, httpExceptionMapper));
    }

    @Override
    public UserEventSource get() {
        // All three dependencies are fetched afresh per call in that order; this class holds no
        // UserEventSource.
        return provideUserRepository(this.module, this.userApiProvider.get(), this.eventApiProvider.get(), this.repositoryProvider.get());
    }
}
