package app.di2;

import com.elbelia.core.data.api.SubscribeApi;

import javax.inject.Provider;
import network.ApiServiceFactory;
import dagger.internal.Preconditions;

/**
 * Provides SubscribeApi. Each get() asks ApiModule anew, and this class keeps no instance.
 */
public final class SubscribeApiFactory implements Provider {
    private final ApiModule module;
    private final Provider<ApiServiceFactory> provider;

    public SubscribeApiFactory(ApiModule module, Provider<ApiServiceFactory> secondProvider) {
        this.module = module;
        this.provider = secondProvider;
    }

    public static SubscribeApiFactory create(ApiModule data, Provider<ApiServiceFactory> data2) {
        return new SubscribeApiFactory(data, data2);
    }

    public static SubscribeApi provideSubscribeApi(ApiModule data, ApiServiceFactory serviceFactory) {
        return Preconditions.checkNotNullFromProvides(data.getSubscribeApi(serviceFactory));
    }

    @Override
    public SubscribeApi get() {
        // The service factory provider is consulted on each call, not once at construction.
        return provideSubscribeApi(this.module, this.provider.get());
    }
}
