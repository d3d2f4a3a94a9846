/*
 * Supplies EventApi, a type that UserRepositoryFactory also takes as a dependency, by passing the
 * provided ApiClient to ApiModule.getEventApi.
 */
package app.di2;

import com.elbelia.core.data.api.EventApi;
import app.network.ApiClient;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class EventApiFactory implements Provider<EventApi> {
    private final ApiModule module;
    private final Provider<ApiClient> provider;

    public EventApiFactory(ApiModule apiModule, Provider<ApiClient> provider) {
        this.module = apiModule;
        this.provider = provider;
    }

    public static EventApiFactory create(ApiModule apiModule, Provider<ApiClient> provider) {
        return new EventApiFactory(apiModule, provider);
    }

    public static EventApi provideEventApi(ApiModule apiModule, ApiClient apiClient) {
        // Throws NullPointerException through checkNotNull if getEventApi returns null.
        return Preconditions.checkNotNull(apiModule.getEventApi(apiClient));
    }

    @Override
    public EventApi get() {
        // Fetches the ApiClient again on each call and stores nothing.
        return provideEventApi(this.module, this.provider.get());
    }
}
