/*
 * Supplies CommunityApi by passing the ApiClient from its provider to ApiModule.getCommunityApi.
 * get() and the static provideCommunityApi share one path, and a null result makes checkNotNull
 * throw NullPointerException.
 */
package app.di2;

import com.elbelia.core.data.api.CommunityApi;
import app.network.ApiClient;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class CommunityApiFactory implements Provider<CommunityApi> {
    private final ApiModule module;
    private final Provider<ApiClient> provider;

    public CommunityApiFactory(ApiModule apiModule, Provider<ApiClient> provider) {
        this.module = apiModule;
        this.provider = provider;
    }

    public static CommunityApiFactory create(ApiModule apiModule, Provider<ApiClient> provider) {
        return new CommunityApiFactory(apiModule, provider);
    }

    public static CommunityApi provideCommunityApi(ApiModule apiModule, ApiClient apiClient) {
        return Preconditions.checkNotNull(apiModule.getCommunityApi(apiClient));
    }

    @Override
    public CommunityApi get() {
        // Fetches the ApiClient again on every call; the factory keeps no instance of its own.
        return provideCommunityApi(this.module, this.provider.get());
    }
}
