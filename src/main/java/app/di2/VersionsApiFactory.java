/*
 * Supplies a VersionsApi from ApiModule.getVersionsApi, given the ApiClient its provider returns;
 * the constructor and create only store references.
 */
package app.di2;

import app.network.ApiClient;
import com.elbelia.core.data.api.VersionsApi;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VersionsApiFactory implements Provider<VersionsApi> {
    private final ApiModule module;
    private final Provider<ApiClient> provider;

    public VersionsApiFactory(ApiModule module, Provider<ApiClient> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static VersionsApiFactory create(ApiModule module, Provider<ApiClient> provider) {
        return new VersionsApiFactory(module, provider);
    }

    /**
     * Preconditions.checkNotNull turns a null module result into NullPointerException.
     */
    public static VersionsApi provideVersionsApi(ApiModule module, ApiClient apiClient) {
        return Preconditions.checkNotNull(module.getVersionsApi(apiClient));
    }

    @Override // javax.inject.Provider
    public VersionsApi get() {
        // Every get() repeats the client lookup and the module call; nothing is cached.
        return provideVersionsApi(this.module, this.provider.get());
    }
}
