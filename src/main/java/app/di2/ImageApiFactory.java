/*
 * Supplies an ImageApi by passing the ApiClient from its provider to ApiModule.getImageApi; get()
 * and the static provideImageApi share this path.
 */
package app.di2;

import app.network.ApiClient;
import com.elbelia.core.data.api.ImageApi;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageApiFactory implements Provider<ImageApi> {
    private final ApiModule module;
    private final Provider<ApiClient> provider;

    public ImageApiFactory(ApiModule module, Provider<ApiClient> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ImageApiFactory create(ApiModule module, Provider<ApiClient> provider) {
        return new ImageApiFactory(module, provider);
    }

    /**
     * Throws NullPointerException via Preconditions.checkNotNull when the module yields null.
     */
    public static ImageApi provideImageApi(ApiModule module, ApiClient apiClient) {
        return Preconditions.checkNotNull(module.getImageApi(apiClient));
    }

    @Override // javax.inject.Provider
    public ImageApi get() {
        // No caching: every get() pulls a client and calls the module again.
        return provideImageApi(this.module, this.provider.get());
    }
}
