/*
 * Provides SpecialEventApi: every get() takes a fresh ApiClient from the provider and routes it
 * through provideSpecialEventApi to ApiModule.getSpecialEventApi.
 */
package app.di2;

import com.elbelia.core.data.api.SpecialEventApi;

import javax.inject.Provider;
import app.network.ApiClient;
import dagger.internal.Preconditions;

public final class SpecialEventApiFactory implements Provider {
    private final ApiModule module;
    private final Provider<ApiClient> provider;

    public SpecialEventApiFactory(ApiModule module, Provider<ApiClient> secondProvider) {
        this.module = module;
        this.provider = secondProvider;
    }

    public static SpecialEventApiFactory create(ApiModule data, Provider<ApiClient> data2) {
        return new SpecialEventApiFactory(data, data2);
    }

    public static SpecialEventApi provideSpecialEventApi(ApiModule data, ApiClient serviceFactory) {
        // Rejects a null result with a NullPointerException, so consumers of get() never see null.
        return Preconditions.checkNotNullFromProvides(data.getSpecialEventApi(serviceFactory));
    }

    @Override
    public SpecialEventApi get() {
        return provideSpecialEventApi(this.module, this.provider.get());
    }
}
