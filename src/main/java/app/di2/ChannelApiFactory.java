/*
 * Supplies a ChannelApi by giving ApiModule.getChannelApi the ApiClient from its provider; get()
 * and the static provideChannelApi follow that single path.
 */
package app.di2;

import app.network.ApiClient;
import com.elbelia.core.data.api.ChannelApi;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChannelApiFactory implements Provider<ChannelApi> {
    private final ApiModule module;
    private final Provider<ApiClient> provider;

    public ChannelApiFactory(ApiModule module, Provider<ApiClient> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ChannelApiFactory create(ApiModule module, Provider<ApiClient> provider) {
        return new ChannelApiFactory(module, provider);
    }

    /**
     * Throws NullPointerException through Preconditions.checkNotNull if the module returns null.
     */
    public static ChannelApi provideChannelApi(ApiModule module, ApiClient apiClient) {
        return Preconditions.checkNotNull(module.getChannelApi(apiClient));
    }

    @Override // javax.inject.Provider
    public ChannelApi get() {
        // No ChannelApi is kept; each call pulls a client and rebuilds via the module.
        return provideChannelApi(this.module, this.provider.get());
    }
}
