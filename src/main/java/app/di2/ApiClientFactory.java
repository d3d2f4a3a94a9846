/*
 * Supplies ApiClient instances by pulling a Context, OAuthClient, Gson, CacheConfig,
 * CookieInterceptor and ApiHeaderInterceptor from its providers and handing them to
 * AppModule.createClient. The instance method get() routes through the static provideApiClient, so
 * both paths share the same null check. The factory holds no state beyond the module and the six
 * providers fixed at construction.
 */
package app.di2;

import android.content.Context;

import com.google.gson.Gson;

import app.image.network.CacheConfig;
import app.network.ApiClient;
import app.network.OAuthClient;
import app.network.headers.ApiHeaderInterceptor;
import app.network.headers.CookieInterceptor;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ApiClientFactory implements Provider<ApiClient> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<OAuthClient> oauthProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<CacheConfig> networkProvider;
    private final Provider<CookieInterceptor> cookieStoreProvider;
    private final Provider<ApiHeaderInterceptor> headerStoreProvider;

    public ApiClientFactory(AppModule appModule, Provider<Context> contextProvider, Provider<OAuthClient> oauthProvider, Provider<Gson> gsonProvider, Provider<CacheConfig> networkProvider, Provider<CookieInterceptor> cookieStoreProvider, Provider<ApiHeaderInterceptor> headerStoreProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
        this.oauthProvider = oauthProvider;
        this.gsonProvider = gsonProvider;
        this.networkProvider = networkProvider;
        this.cookieStoreProvider = cookieStoreProvider;
        this.headerStoreProvider = headerStoreProvider;
    }

    /**
     * Static entry point equal to calling the constructor; it returns a new factory on every call
     * and caches nothing.
     */
    public static ApiClientFactory create(AppModule appModule, Provider<Context> contextProvider, Provider<OAuthClient> oauthProvider, Provider<Gson> gsonProvider, Provider<CacheConfig> networkProvider, Provider<CookieInterceptor> cookieStoreProvider, Provider<ApiHeaderInterceptor> headerStoreProvider) {
        return new ApiClientFactory(appModule, contextProvider, oauthProvider, gsonProvider, networkProvider, cookieStoreProvider, headerStoreProvider);
    }

    /**
     * Static form for callers that already hold every dependency. The result passes through
     * Preconditions.checkNotNull.
     */
    public static ApiClient provideApiClient(AppModule appModule, Context context, OAuthClient oAuthClient, Gson gson, CacheConfig cacheConfig, CookieInterceptor cookieInterceptor, ApiHeaderInterceptor apiHeaderInterceptor) {
        return Preconditions.checkNotNull(appModule.createClient(context, oAuthClient, gson, cacheConfig, cookieInterceptor, apiHeaderInterceptor));
    }

    @Override
    public ApiClient get() {
        // Every call fetches each dependency again from its provider, left to right in argument
        // order, and calls the module again, so the result is whatever the providers and module
        // yield; a null from createClient throws NullPointerException instead of reaching the
        // caller.
        return provideApiClient(this.module, this.contextProvider.get(), this.oauthProvider.get(), this.gsonProvider.get(), this.networkProvider.get(), this.cookieStoreProvider.get(), this.headerStoreProvider.get());
    }
}
