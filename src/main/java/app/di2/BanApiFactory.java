/*
 * Supplies a BanApi by handing the ApiClient from its provider to ApiModule.getBanApi, the same
 * path for get() and the static provideBanApi.
 */
package app.di2;

import app.network.ApiClient;
import com.elbelia.core.data.api.BanApi;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BanApiFactory implements Provider<BanApi> {
    private final ApiModule module;
    private final Provider<ApiClient> provider;

    public BanApiFactory(ApiModule module, Provider<ApiClient> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static BanApiFactory create(ApiModule module, Provider<ApiClient> provider) {
        return new BanApiFactory(module, provider);
    }

    /**
     * Rejects a null module result with NullPointerException via Preconditions.checkNotNull.
     */
    public static BanApi provideBanApi(ApiModule module, ApiClient apiClient) {
        return Preconditions.checkNotNull(module.getBanApi(apiClient));
    }

    @Override // javax.inject.Provider
    public BanApi get() {
        // Keeps nothing between calls; each get() fetches a client and asks the module again.
        return provideBanApi(this.module, this.provider.get());
    }
}
