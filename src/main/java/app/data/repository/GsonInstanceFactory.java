/*
 * get() returns an HttpExceptionMapper built from a Gson taken from gsonProvider. newInstance
 * calls the mapper's constructor, so each call gives a new mapper, and create wraps a Gson
 * provider in this factory.
 */
package app.data.repository;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class GsonInstanceFactory implements Provider {
    private final Provider<Gson> gsonProvider;

    public GsonInstanceFactory(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    @Override
    public HttpExceptionMapper get() {
        return newInstance(gsonProvider.get());
    }

    public static GsonInstanceFactory create(Provider<Gson> gsonProvider) {
        return new GsonInstanceFactory(gsonProvider);
    }

    public static HttpExceptionMapper newInstance(Gson gson) {
        return new HttpExceptionMapper(gson);
    }
}
