/*
 * Supplies LatestProductsApi by passing the ApiClient from its provider to
 * ApiModule.getLatestProductsApi; get() and the static method share one path.
 */
package app.di2;

import com.elbelia.core.data.api.LatestProductsApi;
import app.network.ApiClient;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class LatestProductsApiFactory implements Provider<LatestProductsApi> {
    private final ApiModule module;
    private final Provider<ApiClient> provider;

    public LatestProductsApiFactory(ApiModule apiModule, Provider<ApiClient> provider) {
        this.module = apiModule;
        this.provider = provider;
    }

    public static LatestProductsApiFactory create(ApiModule apiModule, Provider<ApiClient> provider) {
        return new LatestProductsApiFactory(apiModule, provider);
    }

    public static LatestProductsApi provideLatestProductsApi(ApiModule apiModule, ApiClient apiClient) {
        // checkNotNull rejects a null from the module with a NullPointerException.
        return Preconditions.checkNotNull(apiModule.getLatestProductsApi(apiClient));
    }

    @Override
    public LatestProductsApi get() {
        // The client provider is queried on every call; this factory caches no API instance.
        return provideLatestProductsApi(this.module, this.provider.get());
    }
}
