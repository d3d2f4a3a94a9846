/*
 * Supplies MapApi from the provided ApiClient through ApiModule.getMapApi; the static
 * provideMapApi does the work for both entry points.
 */
package app.di2;

import com.elbelia.core.data.api.MapApi;
import app.network.ApiClient;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class MapApiFactory implements Provider<MapApi> {
    private final ApiModule module;
    private final Provider<ApiClient> provider;

    public MapApiFactory(ApiModule apiModule, Provider<ApiClient> provider) {
        this.module = apiModule;
        this.provider = provider;
    }

    public static MapApiFactory create(ApiModule apiModule, Provider<ApiClient> provider) {
        return new MapApiFactory(apiModule, provider);
    }

    public static MapApi provideMapApi(ApiModule apiModule, ApiClient apiClient) {
        // A null module result throws NullPointerException in checkNotNull.
        return Preconditions.checkNotNull(apiModule.getMapApi(apiClient));
    }

    @Override
    public MapApi get() {
        // The ApiClient is fetched afresh on each call.
        return provideMapApi(this.module, this.provider.get());
    }
}
