/*
 * Provides HotThreadApi: on each get() a new ApiClient is pulled from the provider and passed,
 * with the stored ApiModule, to getHotThreadApi.
 */
package app.di2;

import com.elbelia.core.data.api.HotThreadApi;

import javax.inject.Provider;
import app.network.ApiClient;
import dagger.internal.Preconditions;

public final class HotThreadApiFactory implements Provider {
    private final ApiModule module;
    private final Provider<ApiClient> provider;

    public HotThreadApiFactory(ApiModule module, Provider<ApiClient> secondProvider) {
        this.module = module;
        this.provider = secondProvider;
    }

    public static HotThreadApiFactory create(ApiModule data, Provider<ApiClient> data2) {
        return new HotThreadApiFactory(data, data2);
    }

    public static HotThreadApi provideHotThreadApi(ApiModule data, ApiClient serviceFactory) {
        // checkNotNullFromProvides rethrows a null module result as a NullPointerException, so
        // callers never receive null.
        return Preconditions.checkNotNullFromProvides(data.getHotThreadApi(serviceFactory));
    }

    @Override
    public HotThreadApi get() {
        return provideHotThreadApi(this.module, this.provider.get());
    }
}
