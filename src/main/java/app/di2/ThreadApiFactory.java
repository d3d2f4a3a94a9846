/*
 * Supplies a ThreadApi by handing the ApiClient from its provider to ApiModule.getThreadApi; get()
 * and the static provideThreadApi share that path.
 */
package app.di2;

import app.network.ApiClient;
import com.elbelia.core.data.api.ThreadApi;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThreadApiFactory implements Provider<ThreadApi> {
    private final ApiModule module;
    private final Provider<ApiClient> provider;

    public ThreadApiFactory(ApiModule module, Provider<ApiClient> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ThreadApiFactory create(ApiModule module, Provider<ApiClient> provider) {
        return new ThreadApiFactory(module, provider);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException if the module returns null.
     */
    public static ThreadApi provideThreadApi(ApiModule module, ApiClient apiClient) {
        return Preconditions.checkNotNull(module.getThreadApi(apiClient));
    }

    @Override // javax.inject.Provider
    public ThreadApi get() {
        // Nothing is kept, so each call pulls a client and asks the module again.
        return provideThreadApi(this.module, this.provider.get());
    }
}
