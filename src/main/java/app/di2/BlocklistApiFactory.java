/*
 * Supplies a BlocklistApi by passing an ApiClient to ApiModule.getBlocklistApi; the constructor
 * only stores the module and client provider, and get() does the work.
 */
package app.di2;

import app.network.ApiClient;
import com.elbelia.core.data.api.BlocklistApi;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlocklistApiFactory implements Provider<BlocklistApi> {
    private final ApiModule module;
    private final Provider<ApiClient> provider;

    public BlocklistApiFactory(ApiModule module, Provider<ApiClient> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static BlocklistApiFactory create(ApiModule module, Provider<ApiClient> provider) {
        return new BlocklistApiFactory(module, provider);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException if the module yields null.
     */
    public static BlocklistApi provideBlocklistApi(ApiModule module, ApiClient apiClient) {
        return Preconditions.checkNotNull(module.getBlocklistApi(apiClient));
    }

    @Override // javax.inject.Provider
    public BlocklistApi get() {
        // Each call repeats the full lookup, since this factory holds no result.
        return provideBlocklistApi(this.module, this.provider.get());
    }
}
