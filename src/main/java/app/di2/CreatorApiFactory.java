/*
 * Turns an ApiClient from its provider into a CreatorApi through ApiModule.getCreatorApi. get() is
 * routed through the static provideCreatorApi, so both paths share its null check.
 */
package app.di2;

import com.elbelia.core.data.api.CreatorApi;
import app.network.ApiClient;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class CreatorApiFactory implements Provider<CreatorApi> {
    private final ApiModule module;
    private final Provider<ApiClient> provider;

    public CreatorApiFactory(ApiModule apiModule, Provider<ApiClient> provider) {
        this.module = apiModule;
        this.provider = provider;
    }

    public static CreatorApiFactory create(ApiModule apiModule, Provider<ApiClient> provider) {
        return new CreatorApiFactory(apiModule, provider);
    }

    public static CreatorApi provideCreatorApi(ApiModule apiModule, ApiClient apiClient) {
        // A null from getCreatorApi throws NullPointerException rather than being returned.
        return Preconditions.checkNotNull(apiModule.getCreatorApi(apiClient));
    }

    @Override
    public CreatorApi get() {
        return provideCreatorApi(this.module, this.provider.get());
    }
}
