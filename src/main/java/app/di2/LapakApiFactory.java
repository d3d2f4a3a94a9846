/*
 * Supplies a LapakApi built by ApiModule.getLapakApi from an ApiClient, reached either through
 * get() or directly through the static provideLapakApi.
 */
package app.di2;

import app.network.ApiClient;
import com.elbelia.core.data.api.LapakApi;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LapakApiFactory implements Provider<LapakApi> {
    private final ApiModule module;
    private final Provider<ApiClient> provider;

    public LapakApiFactory(ApiModule module, Provider<ApiClient> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static LapakApiFactory create(ApiModule module, Provider<ApiClient> provider) {
        return new LapakApiFactory(module, provider);
    }

    /**
     * A null module result is rejected with NullPointerException by Preconditions.checkNotNull.
     */
    public static LapakApi provideLapakApi(ApiModule module, ApiClient apiClient) {
        return Preconditions.checkNotNull(module.getLapakApi(apiClient));
    }

    @Override // javax.inject.Provider
    public LapakApi get() {
        // Each call re-reads the client provider and rebuilds; nothing is held.
        return provideLapakApi(this.module, this.provider.get());
    }
}
