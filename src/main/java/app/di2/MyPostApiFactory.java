/*
 * Builds MyPostApi from a provided ApiClient through ApiModule.getMyPostApi, and holds no state
 * beyond the module and that provider.
 */
package app.di2;

import com.elbelia.core.data.api.MyPostApi;
import app.network.ApiClient;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class MyPostApiFactory implements Provider<MyPostApi> {
    private final ApiModule module;
    private final Provider<ApiClient> provider;

    public MyPostApiFactory(ApiModule apiModule, Provider<ApiClient> provider) {
        this.module = apiModule;
        this.provider = provider;
    }

    public static MyPostApiFactory create(ApiModule apiModule, Provider<ApiClient> provider) {
        return new MyPostApiFactory(apiModule, provider);
    }

    public static MyPostApi provideMyPostApi(ApiModule apiModule, ApiClient apiClient) {
        // checkNotNull turns a null from getMyPostApi into a NullPointerException.
        return Preconditions.checkNotNull(apiModule.getMyPostApi(apiClient));
    }

    @Override
    public MyPostApi get() {
        // The client is requested again on every get(); nothing is cached.
        return provideMyPostApi(this.module, this.provider.get());
    }
}
