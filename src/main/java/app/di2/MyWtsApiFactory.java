package app.di2;

import com.elbelia.core.data.api.MyWtsApi;

import javax.inject.Provider;

/**
 * Supplies MyWtsApi from ApiModule.getMyWtsApi. It has the same shape as the other ApiModule
 * factories here.
 */
public final class MyWtsApiFactory implements Provider {
    private final ApiModule module;

    private final Provider<h2.a_2> provider;

    public MyWtsApiFactory(ApiModule module, Provider<h2.a_2> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public MyWtsApi get() {
        return provideMyWtsApi(this.module, this.provider.get());
    }

    public static MyWtsApiFactory create(ApiModule module, Provider<h2.a_2> provider) {
        return new MyWtsApiFactory(module, provider);
    }

    /**
     * Static form that can be used without a Provider.
     */
    public static MyWtsApi provideMyWtsApi(ApiModule instance, h2.a_2 retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getMyWtsApi(retrofit));
    }

}
