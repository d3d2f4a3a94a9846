/*
 * Exposes AppModule2.provideGson, the Gson with the thread and settings adapters registered, as a
 * Provider of Gson.
 */
package app.di2;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class GsonFactory implements Provider {
    private final AppModule2 module;
    public GsonFactory(AppModule2 module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        // No caching happens here. Each call reaches provideGson, which creates a new Gson every
        // time it runs.
        return provideGson(module);
    }

    public static GsonFactory create(AppModule2 module) {
        return new GsonFactory(module);
    }

    public static Gson provideGson(AppModule2 instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGson());
    }
}
