/*
 * Supplies MyQuotedPostApi by handing the ApiClient from its provider to
 * ApiModule.getMyQuotedPostApi; get() delegates to the static provideMyQuotedPostApi.
 */
package app.di2;

import com.elbelia.core.data.api.MyQuotedPostApi;
import app.network.ApiClient;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class MyQuotedPostApiFactory implements Provider<MyQuotedPostApi> {
    private final ApiModule module;
    private final Provider<ApiClient> provider;

    public MyQuotedPostApiFactory(ApiModule apiModule, Provider<ApiClient> provider) {
        this.module = apiModule;
        this.provider = provider;
    }

    public static MyQuotedPostApiFactory create(ApiModule apiModule, Provider<ApiClient> provider) {
        return new MyQuotedPostApiFactory(apiModule, provider);
    }

    public static MyQuotedPostApi provideMyQuotedPostApi(ApiModule apiModule, ApiClient apiClient) {
        // If the module returns null, checkNotNull throws NullPointerException, so callers never
        // see null.
        return Preconditions.checkNotNull(apiModule.getMyQuotedPostApi(apiClient));
    }

    @Override
    public MyQuotedPostApi get() {
        // Each call fetches the client anew; this factory stores no MyQuotedPostApi.
        return provideMyQuotedPostApi(this.module, this.provider.get());
    }
}
