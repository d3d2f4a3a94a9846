/*
 * Provides SubscribeApi: get() pulls an ApiClient from its provider each time and hands it, with
 * the stored ApiModule, to getSubscribeApi via provideSubscribeApi.
 */
package app.di2;

import com.elbelia.core.data.api.SubscribeApi;

import javax.inject.Provider;
import app.network.ApiClient;
import dagger.internal.Preconditions;

public final class SubscribeApiFactory implements Provider {
    private final ApiModule module;
    private final Provider<ApiClient> provider;

    public SubscribeApiFactory(ApiModule module, Provider<ApiClient> secondProvider) {
        this.module = module;
        this.provider = secondProvider;
    }

    public static SubscribeApiFactory create(ApiModule data, Provider<ApiClient> data2) {
        return new SubscribeApiFactory(data, data2);
    }

    public static SubscribeApi provideSubscribeApi(ApiModule data, ApiClient serviceFactory) {
        // A null from getSubscribeApi fails here rather than reaching the caller.
        return Preconditions.checkNotNullFromProvides(data.getSubscribeApi(serviceFactory));
    }

    @Override
    public SubscribeApi get() {
        return provideSubscribeApi(this.module, this.provider.get());
    }
}
