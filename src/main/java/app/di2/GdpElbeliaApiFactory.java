/*
 * get() draws an ApiClient from its provider and passes it, with the ApiModule, to
 * provideGdpElbeliaApi. That method delegates to getGdpElbeliaApi and turns a null result into a
 * NullPointerException.
 */
package app.di2;

import com.elbelia.core.data.api.GdpElbeliaApi;

import javax.inject.Provider;
import app.network.ApiClient;
import dagger.internal.Preconditions;

/**
 * Provides GdpElbeliaApi. Every get() goes back through the module, and no instance is kept here
 * between calls.
 */
public final class GdpElbeliaApiFactory implements Provider {
    private final ApiModule module;
    private final Provider<ApiClient> provider;

    public GdpElbeliaApiFactory(ApiModule module, Provider<ApiClient> secondProvider) {
        this.module = module;
        this.provider = secondProvider;
    }

    public static GdpElbeliaApiFactory create(ApiModule data, Provider<ApiClient> data2) {
        return new GdpElbeliaApiFactory(data, data2);
    }

    /**
     * Static, so code already holding an ApiModule and an ApiClient can get the same null-checked
     * result without building a factory.
     */
    public static GdpElbeliaApi provideGdpElbeliaApi(ApiModule data, ApiClient serviceFactory) {
        return Preconditions.checkNotNullFromProvides(data.getGdpElbeliaApi(serviceFactory));
    }

    @Override
    public GdpElbeliaApi get() {
        return provideGdpElbeliaApi(this.module, this.provider.get());
    }
}
