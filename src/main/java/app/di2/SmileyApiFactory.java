/*
 * Provides SmileyApi by pulling an ApiClient from its provider on each get() and passing it, with
 * the ApiModule, to getSmileyApi through provideSmileyApi.
 */
package app.di2;

import com.elbelia.core.data.api.SmileyApi;

import javax.inject.Provider;
import app.network.ApiClient;
import dagger.internal.Preconditions;

public final class SmileyApiFactory implements Provider {
    private final ApiModule module;
    private final Provider<ApiClient> provider;

    public SmileyApiFactory(ApiModule module, Provider<ApiClient> secondProvider) {
        this.module = module;
        this.provider = secondProvider;
    }

    public static SmileyApiFactory create(ApiModule data, Provider<ApiClient> data2) {
        return new SmileyApiFactory(data, data2);
    }

    public static SmileyApi provideSmileyApi(ApiModule data, ApiClient serviceFactory) {
        // checkNotNullFromProvides turns a null from the module into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(data.getSmileyApi(serviceFactory));
    }

    @Override
    public SmileyApi get() {
        return provideSmileyApi(this.module, this.provider.get());
    }
}
