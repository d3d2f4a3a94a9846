package app.di2;

import com.elbelia.core.data.api.SmileyApi;

import javax.inject.Provider;
import network.ApiServiceFactory;
import dagger.internal.Preconditions;

/**
 * Provides SmileyApi. Nothing is cached here, and each get() asks the module again.
 */
public final class SmileyApiFactory implements Provider {
    private final ApiModule module;
    private final Provider<ApiServiceFactory> provider;

    public SmileyApiFactory(ApiModule module, Provider<ApiServiceFactory> secondProvider) {
        this.module = module;
        this.provider = secondProvider;
    }

    public static SmileyApiFactory create(ApiModule data, Provider<ApiServiceFactory> data2) {
        return new SmileyApiFactory(data, data2);
    }

    public static SmileyApi provideSmileyApi(ApiModule data, ApiServiceFactory serviceFactory) {
        return Preconditions.checkNotNullFromProvides(data.getSmileyApi(serviceFactory));
    }

    @Override
    public SmileyApi get() {
        // provideSmileyApi can be called directly when a service factory is already at hand.
        return provideSmileyApi(this.module, this.provider.get());
    }
}
