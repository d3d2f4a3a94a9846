/*
 * Supplies GsonServiceFactoryTarget objects. get() takes a Gson from the wrapped provider and
 * passes it to provideService, which builds a new target on every call.
 */
package app.injection;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class GsonServiceFactory implements Provider{
    private final Provider<com.google.gson.Gson> gsonProvider;

    public GsonServiceFactory(Provider<com.google.gson.Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;

    }

    @Override public GsonServiceFactoryTarget get() {
    return provideService(gsonProvider.get());

    }

    /**
     * create is a static alternative to the constructor and adds nothing to it.
     */
    public static GsonServiceFactory create(Provider<com.google.gson.Gson> gsonProvider) {
        return new GsonServiceFactory(gsonProvider);

    }

    public static GsonServiceFactoryTarget provideService(Gson gson) {
        return new GsonServiceFactoryTarget(gson);

    }

}
