/*
 * Supplies a UserApi by passing the ApiClient from its provider to ApiModule.getUserApi; get() and
 * the static provideUserApi share that route.
 */
package app.di2;

import app.network.ApiClient;
import com.elbelia.core.data.api.UserApi;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserApiFactory implements Provider<UserApi> {
    private final ApiModule module;
    private final Provider<ApiClient> provider;

    public UserApiFactory(ApiModule module, Provider<ApiClient> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static UserApiFactory create(ApiModule module, Provider<ApiClient> provider) {
        return new UserApiFactory(module, provider);
    }

    /**
     * Throws NullPointerException via Preconditions.checkNotNull when the module returns null.
     */
    public static UserApi provideUserApi(ApiModule module, ApiClient apiClient) {
        return Preconditions.checkNotNull(module.getUserApi(apiClient));
    }

    @Override // javax.inject.Provider
    public UserApi get() {
        // No UserApi is stored; each call fetches a client and asks the module again.
        return provideUserApi(this.module, this.provider.get());
    }
}
