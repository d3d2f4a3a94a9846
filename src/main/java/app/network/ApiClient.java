/*
 * Builds one OkHttp client and one Retrofit instance in the constructor, then hands out service
 * implementations through create. Every service made by the same ApiClient shares that client's
 * cache, interceptors and connections.
 */
package app.network;

import android.content.Context;

import com.google.gson.Gson;

import app.image.network.CacheConfig;
import app.network.headers.ApiHeaderInterceptor;
import app.network.headers.CookieInterceptor;
import app.network.headers.OAuthSigningInterceptor;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app's Retrofit APIs: OkHttp with the HTTP cache, the cookie and header interceptors
 * and OAuth signing (last, so the request sent is the one signed), Gson, and call adapters for
 * RxJava 1 and RxJava 2. The base URL is the client id, unless the system property
 * {@value #BASE_URL_PROPERTY} names another server (a local one, say).
 */
public class ApiClient {

    /**
     * The property is read only in the constructor, so it must be set before an ApiClient is
     * built.
     */
    public static final String BASE_URL_PROPERTY = "elbelia.api.url";

    private final Retrofit retrofit;

    public ApiClient(Context context, OAuthClient oauthClient, Gson gson, String clientId, CacheConfig cacheConfig,
                     CookieInterceptor cookieInterceptor, ApiHeaderInterceptor headerInterceptor) {
        // OkHttp runs application interceptors in the order they are added, and each passes its
        // changed request to the next.
        OkHttpClient client = new OkHttpClient.Builder()
                .cache(new Cache(cacheConfig.getBaseDirectory(), cacheConfig.getMaxSizeInBytes()))
                .addInterceptor(cookieInterceptor)
                .addInterceptor(headerInterceptor)
                .addInterceptor(new OAuthSigningInterceptor(oauthClient))
                .build();
        // System.getProperty falls back to clientId when the property is unset. Retrofit rejects a
        // base URL that does not end in "/", so whichever value is used must end with one.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, clientId))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Returns Retrofit's generated implementation of the given interface, backed by the shared
     * client.
     */
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
