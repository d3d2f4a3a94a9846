/*
 * Supplies a CognitoApi by handing an ApiClient to ApiModule.getCognitoApi, a path shared by get()
 * and the static provideCognitoApi.
 */
package app.di2;

import app.network.ApiClient;
import com.elbelia.core.data.api.CognitoApi;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CognitoApiFactory implements Provider<CognitoApi> {
    private final ApiModule module;
    private final Provider<ApiClient> provider;

    public CognitoApiFactory(ApiModule module, Provider<ApiClient> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static CognitoApiFactory create(ApiModule module, Provider<ApiClient> provider) {
        return new CognitoApiFactory(module, provider);
    }

    /**
     * A null from the module becomes NullPointerException through Preconditions.checkNotNull.
     */
    public static CognitoApi provideCognitoApi(ApiModule module, ApiClient apiClient) {
        return Preconditions.checkNotNull(module.getCognitoApi(apiClient));
    }

    @Override // javax.inject.Provider
    public CognitoApi get() {
        // No instance is cached; each get() obtains a client and asks the module anew.
        return provideCognitoApi(this.module, this.provider.get());
    }
}
