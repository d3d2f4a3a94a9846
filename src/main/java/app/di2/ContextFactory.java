/*
 * Exposes AppModule2.provideContext as a Provider. Each get() asks the module again, and a null
 * result is rejected by checkNotNullFromProvides.
 */
package app.di2;

import android.content.Context;

import javax.inject.Provider;

public final class ContextFactory implements Provider {
    private final AppModule2 module;
    public ContextFactory(AppModule2 module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext(module);
    }

    public static ContextFactory create(AppModule2 module) {
        return new ContextFactory(module);
    }

    /**
     * Static form, usable without creating a factory instance.
     */
    public static Context provideContext(AppModule2 instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideContext());
    }

}
