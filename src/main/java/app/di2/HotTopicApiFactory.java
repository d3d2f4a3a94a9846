/*
 * Provides HotTopicApi: get() pulls an ApiClient from its provider every time and routes it
 * through provideHotTopicApi to ApiModule.getHotTopicApi.
 */
package app.di2;

import com.elbelia.core.data.api.HotTopicApi;

import javax.inject.Provider;
import app.network.ApiClient;
import dagger.internal.Preconditions;

public final class HotTopicApiFactory implements Provider {
    private final ApiModule module;
    private final Provider<ApiClient> provider;

    public HotTopicApiFactory(ApiModule module, Provider<ApiClient> secondProvider) {
        this.module = module;
        this.provider = secondProvider;
    }

    public static HotTopicApiFactory create(ApiModule data, Provider<ApiClient> data2) {
        return new HotTopicApiFactory(data, data2);
    }

    public static HotTopicApi provideHotTopicApi(ApiModule data, ApiClient serviceFactory) {
        // A null from getHotTopicApi fails here with a NullPointerException instead of reaching
        // the consumer.
        return Preconditions.checkNotNullFromProvides(data.getHotTopicApi(serviceFactory));
    }

    @Override
    public HotTopicApi get() {
        return provideHotTopicApi(this.module, this.provider.get());
    }
}
