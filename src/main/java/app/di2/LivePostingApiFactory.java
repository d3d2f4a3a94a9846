/*
 * Turns the provided ApiClient into a LivePostingApi through ApiModule.getLivePostingApi, keeping
 * only the module and the client provider.
 */
package app.di2;

import com.elbelia.core.data.api.LivePostingApi;
import app.network.ApiClient;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class LivePostingApiFactory implements Provider<LivePostingApi> {
    private final ApiModule module;
    private final Provider<ApiClient> provider;

    public LivePostingApiFactory(ApiModule apiModule, Provider<ApiClient> provider) {
        this.module = apiModule;
        this.provider = provider;
    }

    public static LivePostingApiFactory create(ApiModule apiModule, Provider<ApiClient> provider) {
        return new LivePostingApiFactory(apiModule, provider);
    }

    public static LivePostingApi provideLivePostingApi(ApiModule apiModule, ApiClient apiClient) {
        // checkNotNull throws NullPointerException when getLivePostingApi returns null.
        return Preconditions.checkNotNull(apiModule.getLivePostingApi(apiClient));
    }

    @Override
    public LivePostingApi get() {
        // Each get() fetches the client again and calls the module again, so any reuse depends on
        // those, not on this class.
        return provideLivePostingApi(this.module, this.provider.get());
    }
}
