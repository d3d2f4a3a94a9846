/*
 * Produces DraftApi from a provided ApiClient through ApiModule.getDraftApi, holding only the
 * module and the client provider.
 */
package app.di2;

import com.elbelia.core.data.api.DraftApi;
import app.network.ApiClient;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class DraftApiFactory implements Provider<DraftApi> {
    private final ApiModule module;
    private final Provider<ApiClient> provider;

    public DraftApiFactory(ApiModule apiModule, Provider<ApiClient> provider) {
        this.module = apiModule;
        this.provider = provider;
    }

    public static DraftApiFactory create(ApiModule apiModule, Provider<ApiClient> provider) {
        return new DraftApiFactory(apiModule, provider);
    }

    public static DraftApi provideDraftApi(ApiModule apiModule, ApiClient apiClient) {
        // checkNotNull makes a null module result throw NullPointerException.
        return Preconditions.checkNotNull(apiModule.getDraftApi(apiClient));
    }

    @Override
    public DraftApi get() {
        // The client is requested anew on every get(), so no DraftApi is cached here.
        return provideDraftApi(this.module, this.provider.get());
    }
}
