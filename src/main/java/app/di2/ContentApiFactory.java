/*
 * Supplies ContentApi by handing the provided ApiClient to ApiModule.getContentApi. The static
 * provideContentApi is the single path, and checkNotNull throws NullPointerException if the module
 * returns null.
 */
package app.di2;

import com.elbelia.core.data.api.ContentApi;
import app.network.ApiClient;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ContentApiFactory implements Provider<ContentApi> {
    private final ApiModule module;
    private final Provider<ApiClient> provider;

    public ContentApiFactory(ApiModule apiModule, Provider<ApiClient> provider) {
        this.module = apiModule;
        this.provider = provider;
    }

    public static ContentApiFactory create(ApiModule apiModule, Provider<ApiClient> provider) {
        return new ContentApiFactory(apiModule, provider);
    }

    public static ContentApi provideContentApi(ApiModule apiModule, ApiClient apiClient) {
        return Preconditions.checkNotNull(apiModule.getContentApi(apiClient));
    }

    @Override
    public ContentApi get() {
        // Every call fetches the ApiClient again; this class keeps no ContentApi.
        return provideContentApi(this.module, this.provider.get());
    }
}
