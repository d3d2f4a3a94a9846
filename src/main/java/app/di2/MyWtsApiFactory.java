/*
 * Produces MyWtsApi on each get() by handing the ApiClient from its provider to
 * ApiModule.getMyWtsApi.
 */
package app.di2;

import app.network.ApiClient;
import com.elbelia.core.data.api.MyWtsApi;

import javax.inject.Provider;

public final class MyWtsApiFactory implements Provider {
    private final ApiModule module;

    private final Provider<ApiClient> provider;

    public MyWtsApiFactory(ApiModule module, Provider<ApiClient> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public MyWtsApi get() {
        // Resolves the ApiClient per call and stores no result.
        return provideMyWtsApi(this.module, this.provider.get());
    }

    public static MyWtsApiFactory create(ApiModule module, Provider<ApiClient> provider) {
        return new MyWtsApiFactory(module, provider);
    }

    public static MyWtsApi provideMyWtsApi(ApiModule instance, ApiClient retrofit) {
        // Also usable directly with an ApiClient at hand; a null module result throws
        // NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getMyWtsApi(retrofit));
    }

}
