/*
 * Supplies a BankAccountApi built by ApiModule.getBankAccountApi from an ApiClient; get() routes
 * through the static provideBankAccountApi, which callers holding a client can invoke directly.
 */
package app.di2;

import app.network.ApiClient;
import com.elbelia.core.data.api.BankAccountApi;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BankAccountApiFactory implements Provider<BankAccountApi> {
    private final ApiModule module;
    private final Provider<ApiClient> provider;

    public BankAccountApiFactory(ApiModule module, Provider<ApiClient> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static BankAccountApiFactory create(ApiModule module, Provider<ApiClient> provider) {
        return new BankAccountApiFactory(module, provider);
    }

    /**
     * A null from the module is turned into NullPointerException by Preconditions.checkNotNull.
     */
    public static BankAccountApi provideBankAccountApi(ApiModule module, ApiClient apiClient) {
        return Preconditions.checkNotNull(module.getBankAccountApi(apiClient));
    }

    @Override // javax.inject.Provider
    public BankAccountApi get() {
        // The client provider is queried on every call; no BankAccountApi is cached here.
        return provideBankAccountApi(this.module, this.provider.get());
    }
}
