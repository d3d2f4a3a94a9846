/*
 * Supplies a LapakinfoApi from ApiModule.getLapakinfoApi, fed with the ApiClient its provider
 * returns; get() forwards to the static provideLapakinfoApi.
 */
package app.di2;

import app.network.ApiClient;
import com.elbelia.core.data.api.LapakinfoApi;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LapakinfoApiFactory implements Provider<LapakinfoApi> {
    private final ApiModule module;
    private final Provider<ApiClient> provider;

    public LapakinfoApiFactory(ApiModule module, Provider<ApiClient> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static LapakinfoApiFactory create(ApiModule module, Provider<ApiClient> provider) {
        return new LapakinfoApiFactory(module, provider);
    }

    /**
     * Throws NullPointerException through Preconditions.checkNotNull instead of returning null.
     */
    public static LapakinfoApi provideLapakinfoApi(ApiModule module, ApiClient apiClient) {
        return Preconditions.checkNotNull(module.getLapakinfoApi(apiClient));
    }

    @Override // javax.inject.Provider
    public LapakinfoApi get() {
        // Every call asks the provider for a client and the module for an API; nothing is stored
        // between calls.
        return provideLapakinfoApi(this.module, this.provider.get());
    }
}
