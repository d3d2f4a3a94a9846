/*
 * Supplies an FjbInvoicesApi built by ApiModule.getFjbInvoicesApi from the ApiClient its provider
 * gives; get() simply forwards to the static provideFjbInvoicesApi.
 */
package app.di2;

import app.network.ApiClient;
import com.elbelia.core.data.api.FjbInvoicesApi;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FjbInvoicesApiFactory implements Provider<FjbInvoicesApi> {
    private final ApiModule module;
    private final Provider<ApiClient> provider;

    public FjbInvoicesApiFactory(ApiModule module, Provider<ApiClient> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static FjbInvoicesApiFactory create(ApiModule module, Provider<ApiClient> provider) {
        return new FjbInvoicesApiFactory(module, provider);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException rather than let a null FjbInvoicesApi
     * through.
     */
    public static FjbInvoicesApi provideFjbInvoicesApi(ApiModule module, ApiClient apiClient) {
        return Preconditions.checkNotNull(module.getFjbInvoicesApi(apiClient));
    }

    @Override // javax.inject.Provider
    public FjbInvoicesApi get() {
        // Each call fetches a client from the provider and calls the module again; nothing is
        // stored.
        return provideFjbInvoicesApi(this.module, this.provider.get());
    }
}
