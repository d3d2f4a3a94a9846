/*
 * Supplies AuthenticationApi to the dependency graph: get() takes an ApiClient from its provider
 * on each call and hands it, with the stored ApiModule, to provideAuthenticationApi, which calls
 * getAuthenticationApi.
 */
package app.di2;

import com.elbelia.core.data.api.AuthenticationApi;

import javax.inject.Provider;
import app.network.ApiClient;
import dagger.internal.Preconditions;

public final class AuthenticationApiFactory implements Provider {
    private final ApiModule module;
    private final Provider<ApiClient> provider;

    public AuthenticationApiFactory(ApiModule module, Provider<ApiClient> secondProvider) {
        this.module = module;
        this.provider = secondProvider;
    }

    public static AuthenticationApiFactory create(ApiModule data, Provider<ApiClient> data2) {
        return new AuthenticationApiFactory(data, data2);
    }

    public static AuthenticationApi provideAuthenticationApi(ApiModule data, ApiClient serviceFactory) {
        // checkNotNullFromProvides throws if the module returns null, so neither this method nor
        // get() ever hands back null.
        return Preconditions.checkNotNullFromProvides(data.getAuthenticationApi(serviceFactory));
    }

    @Override
    public AuthenticationApi get() {
        return provideAuthenticationApi(this.module, this.provider.get());
    }
}
