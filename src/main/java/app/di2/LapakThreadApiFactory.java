/*
 * Supplies a LapakThreadApi by handing an ApiClient to ApiModule.getLapakThreadApi; the
 * constructor and create only store references, and the work happens in get().
 */
package app.di2;

import app.network.ApiClient;
import com.elbelia.core.data.api.LapakThreadApi;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LapakThreadApiFactory implements Provider<LapakThreadApi> {
    private final ApiModule module;
    private final Provider<ApiClient> provider;

    public LapakThreadApiFactory(ApiModule module, Provider<ApiClient> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static LapakThreadApiFactory create(ApiModule module, Provider<ApiClient> provider) {
        return new LapakThreadApiFactory(module, provider);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException if the module returns null for this
     * API.
     */
    public static LapakThreadApi provideLapakThreadApi(ApiModule module, ApiClient apiClient) {
        return Preconditions.checkNotNull(module.getLapakThreadApi(apiClient));
    }

    @Override // javax.inject.Provider
    public LapakThreadApi get() {
        // No LapakThreadApi is cached, so each get() fetches a client and asks the module again.
        return provideLapakThreadApi(this.module, this.provider.get());
    }
}
