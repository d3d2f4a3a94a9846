/*
 * Supplies a WalletApi by handing an ApiClient to ApiModule.getWalletApi, the one path for both
 * get() and the static provideWalletApi.
 */
package app.di2;

import app.network.ApiClient;
import com.elbelia.core.data.api.WalletApi;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WalletApiFactory implements Provider<WalletApi> {
    private final ApiModule module;
    private final Provider<ApiClient> provider;

    public WalletApiFactory(ApiModule module, Provider<ApiClient> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static WalletApiFactory create(ApiModule module, Provider<ApiClient> provider) {
        return new WalletApiFactory(module, provider);
    }

    /**
     * A null from the module is rejected with NullPointerException by Preconditions.checkNotNull.
     */
    public static WalletApi provideWalletApi(ApiModule module, ApiClient apiClient) {
        return Preconditions.checkNotNull(module.getWalletApi(apiClient));
    }

    @Override // javax.inject.Provider
    public WalletApi get() {
        // Each call pulls a client and builds through the module again; nothing is held.
        return provideWalletApi(this.module, this.provider.get());
    }
}
