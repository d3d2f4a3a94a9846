/*
 * Supplies a ThreadListApi built by ApiModule.getThreadListApi from an ApiClient; get() delegates
 * to the static provideThreadListApi, which can be called directly when a client is at hand.
 */
package app.di2;

import app.network.ApiClient;
import com.elbelia.core.data.api.ThreadListApi;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThreadListApiFactory implements Provider<ThreadListApi> {
    private final ApiModule module;
    private final Provider<ApiClient> provider;

    public ThreadListApiFactory(ApiModule module, Provider<ApiClient> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ThreadListApiFactory create(ApiModule module, Provider<ApiClient> provider) {
        return new ThreadListApiFactory(module, provider);
    }

    /**
     * A null module result becomes NullPointerException through Preconditions.checkNotNull.
     */
    public static ThreadListApi provideThreadListApi(ApiModule module, ApiClient apiClient) {
        return Preconditions.checkNotNull(module.getThreadListApi(apiClient));
    }

    @Override // javax.inject.Provider
    public ThreadListApi get() {
        // The client provider is read on every call and no ThreadListApi is cached.
        return provideThreadListApi(this.module, this.provider.get());
    }
}
