/*
 * OkHttp interceptor that rebuilds each outgoing request, adding a fixed return-type header, a
 * user agent taken from the ScreenConfig label and a language header.
 */
package app.network.headers

import app.display.ScreenConfig
import okhttp3.Interceptor
import okhttp3.Response

/**
 * This interceptor add header to requests
 */
class ApiHeaderInterceptor : Interceptor {
    /**
     * Read on every request, so a new value applies to the next call; null falls back to "id".
     */
    var acceptLanguage: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request().newBuilder()
                .addHeader("Return-type", "text/json")
                .addHeader("User-Agent", userAgent)
                .addHeader("Accept-Language", acceptLanguage ?: "id")
                .build())
    }

    private val userAgent: String
        get() {
            val screen = ScreenConfig.getInstance()
            return screen.label
        }
}
