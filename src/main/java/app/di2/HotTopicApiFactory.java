package app.di2;

import com.elbelia.core.data.api.HotTopicApi;

import javax.inject.Provider;
import network.ApiServiceFactory;
import dagger.internal.Preconditions;

/**
 * Provides HotTopicApi. Nothing is cached here, and each get() passes through the module again.
 */
public final class HotTopicApiFactory implements Provider {
    private final ApiModule module;
    private final Provider<ApiServiceFactory> provider;

    public HotTopicApiFactory(ApiModule module, Provider<ApiServiceFactory> secondProvider) {
        this.module = module;
        this.provider = secondProvider;
    }

    public static HotTopicApiFactory create(ApiModule data, Provider<ApiServiceFactory> data2) {
        return new HotTopicApiFactory(data, data2);
    }

    public static HotTopicApi provideHotTopicApi(ApiModule data, ApiServiceFactory serviceFactory) {
        return Preconditions.checkNotNullFromProvides(data.getHotTopicApi(serviceFactory));
    }

    @Override
    public HotTopicApi get() {
        // The service factory is fetched from its provider on every call.
        return provideHotTopicApi(this.module, this.provider.get());
    }
}
