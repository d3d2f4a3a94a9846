/*
 * Supplies an ApiService on request: each get() asks the injected provider for an ApiServiceImpl,
 * passes it to FeatureModule.bindApiService, and rejects a null result through checkNotNull.
 */
package app.di4;

import javax.inject.Provider;

import app.api.ApiService;
import app.api.ApiServiceImpl;

import static dagger.internal.Preconditions.checkNotNull;

/**
 * This class provides an Instance of {@link ApiService} with the implementation
 * of {@link ApiServiceImpl}, bound through {@link FeatureModule}.
 */

public final class ApiServiceFactory implements Provider<ApiService> {

    private final FeatureModule module;
    private final Provider<ApiServiceImpl> provider;

    public ApiServiceFactory(FeatureModule module, Provider<ApiServiceImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public ApiService get() {
        // A fresh call to provider.get() is made on every get(), so whether instances are shared
        // depends on that provider, not on this class.
        return provideInstance(module, provider.get());
    }

    public static ApiService provideInstance(FeatureModule module, ApiServiceImpl service) {
        return checkNotNull(module.bindApiService(service));
    }

    public static ApiServiceFactory create(FeatureModule module, Provider<ApiServiceImpl> provider) {
        return new ApiServiceFactory(module, provider);
    }

}
