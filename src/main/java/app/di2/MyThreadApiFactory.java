package app.di2;

import app.network.ApiClient;
import com.elbelia.core.data.api.MyThreadApi;

import javax.inject.Provider;

/**
 * Supplies MyThreadApi from ApiModule.getMyThreadApi. The ApiClient dependency is fetched on every
 * get() call.
 */
public final class MyThreadApiFactory implements Provider {
    private final ApiModule module;

    private final Provider<ApiClient> provider;
    public MyThreadApiFactory(ApiModule module, Provider<ApiClient> provider) {
        this.module = module;

        this.provider = provider;
    }

    @Override
    public MyThreadApi get() {
        return provideMyThreadApi(module, provider.get());
    }

    public static MyThreadApiFactory create(ApiModule module, Provider<ApiClient> provider) {
        return new MyThreadApiFactory(module, provider);
    }

    /**
     * Can be called directly when the ApiClient value is already at hand.
     */
    public static MyThreadApi provideMyThreadApi(ApiModule instance, ApiClient retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getMyThreadApi(retrofit));
    }

}
