package app.di2;

import com.elbelia.core.data.api.MyThreadApi;

import javax.inject.Provider;

/**
 * Supplies MyThreadApi from ApiModule.getMyThreadApi. The h2.a_2 dependency is fetched on every
 * get() call.
 */
public final class MyThreadApiFactory implements Provider {
    private final ApiModule module;

    private final Provider<h2.a_2> provider;
    public MyThreadApiFactory(ApiModule module, Provider<h2.a_2> provider) {
        this.module = module;

        this.provider = provider;
    }

    @Override
    public MyThreadApi get() {
        return provideMyThreadApi(module, provider.get());
    }

    public static MyThreadApiFactory create(ApiModule module, Provider<h2.a_2> provider) {
        return new MyThreadApiFactory(module, provider);
    }

    /**
     * Can be called directly when the h2.a_2 value is already at hand.
     */
    public static MyThreadApi provideMyThreadApi(ApiModule instance, h2.a_2 retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getMyThreadApi(retrofit));
    }

}
