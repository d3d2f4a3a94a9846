/*
 * Produces MyWtbApi on each get() by handing the ApiClient from its provider to
 * ApiModule.getMyWtbApi.
 */
package app.di2;

import app.network.ApiClient;
import com.elbelia.core.data.api.MyWtbApi;

import javax.inject.Provider;

public final class MyWtbApiFactory implements Provider {
    private final ApiModule module;

    private final Provider<ApiClient> provider;
    public MyWtbApiFactory(ApiModule module, Provider<ApiClient> provider) {
        this.module = module;

        this.provider = provider;
    }

    @Override
    public MyWtbApi get() {
        // The ApiClient is looked up on each call, and no MyWtbApi is cached.
        return provideMyWtbApi(module, provider.get());
    }

    public static MyWtbApiFactory create(ApiModule module, Provider<ApiClient> provider) {
        return new MyWtbApiFactory(module, provider);
    }

    /**
     * Static form for callers that already hold an ApiClient value.
     */
    public static MyWtbApi provideMyWtbApi(ApiModule instance, ApiClient retrofit) {
        // Throws NullPointerException if getMyWtbApi returns null; otherwise the value passes
        // through unchanged.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getMyWtbApi(retrofit));
    }

}
