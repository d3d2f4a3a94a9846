/*
 * Creates and configures the networking pieces: the constructor builds one OAuthClient and one
 * CookieInterceptor from AppConfig and the device, and the provide methods fill them from stored
 * session and settings data. Those two objects are fields, so every call mutates and returns the
 * same instance, while provideHeaderStore builds a new interceptor on each call.
 */
package app.di2;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import app.display.ScreenConfig;
import app.feed.AppConfig;
import app.feed.ForumConstants;
import app.image.network.CacheConfig;
import app.network.ApiClient;
import app.network.OAuthClient;
import app.network.OAuthClientImpl;
import app.network.headers.ApiHeaderInterceptor;
import app.network.headers.CookieInterceptor;
import app.prefs.SessionStore;
import app.prefs.UserSettingsStore;
import app.util.AndroidUtils;
import app.util.StringUtils;
import logging.Logger;

import javax.inject.Named;
import javax.inject.Singleton;

public class AppModule {
    private final OAuthClient oauthConfig;
    private final String clientId;
    private final CookieInterceptor cookieStore;

    public AppModule(Application application, AppConfig config, String apiHost) {
        oauthConfig = new OAuthClientImpl(config.getApiKey(), config.getApiSecret());
        clientId = config.getClientId();
        cookieStore = new CookieInterceptor(AndroidUtils.createDeviceId(application));
        // Initialises the object returned by ScreenConfig.getInstance() as a side effect of
        // building the module, using the application and the API host.
        ScreenConfig.getInstance().init(application, apiHost);
    }

    @Singleton
    ApiClient createClient(
            Context context,
            OAuthClient oauthClient,
            Gson gson,
            @Named("network") CacheConfig networkCache,
            CookieInterceptor cookieInterceptor,
            ApiHeaderInterceptor headerInterceptor) {
        return new ApiClient(context, oauthClient, gson, clientId, networkCache, cookieInterceptor, headerInterceptor);
    }

    CookieInterceptor provideCookieStore(SessionStore sessionStore) {
        // The user id cookie pair is added only when a non-empty id is stored, and each such call
        // adds it again to the shared interceptor.
        if (!sessionStore.getUserId().isEmpty()) {
            cookieStore.addPair(CookieInterceptor.userIdPair(sessionStore.getUserId()));
        }
        return cookieStore;
    }

    ApiHeaderInterceptor provideHeaderStore(UserSettingsStore cache) {
        ApiHeaderInterceptor headerStore = new ApiHeaderInterceptor();
        headerStore.setAcceptLanguage(cache.getSelectedLanguage());
        return headerStore;
    }

    OAuthClient provideOAuth(SessionStore cache) {
        String token = cache.getToken();
        String tokenSecret = cache.getTokenSecret();
        // Stored credentials are used only if the token and the secret are both non-blank; a
        // stored token with a blank secret falls back to the ForumConstants pair.
        if (!StringUtils.isBlank(token) && !StringUtils.isBlank(tokenSecret)) {
            oauthConfig.setCredentials(token, tokenSecret);
        } else {
            Logger.debug("OAuth: Set default token");
            oauthConfig.setCredentials(ForumConstants.PRIMARY_KEY, ForumConstants.SECONDARY_KEY);
        }
        oauthConfig.setRefreshEnabled(false);
        return oauthConfig;
    }
}
