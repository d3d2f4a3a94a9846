/*
 * OkHttp interceptor that keeps a mutable set of name/value cookie pairs, starting with the device
 * id pair. On each request it writes the set as one Cookie header and also adds a Device-id
 * header. addPair grows the set, and resetPairs shrinks it back to the device id alone.
 */
package app.network.headers

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds cookies and the device id header to the next [okhttp3.Request]
 */
open class CookieInterceptor(private val deviceId: String) : Interceptor {
    private val deviceIdPair = Pair(KEY_DEVICE_ID, deviceId)
    private val cookiePairs: MutableSet<Pair<String, String>> = mutableSetOf(deviceIdPair)

    private fun formatCookies(): String {
        val formatter = { pair: Pair<String, String> -> "${pair.first}=${pair.second}" }

        // For example, pairs (kuid, abc) and (userid, 42) join to "kuid=abc;userid=42", in
        // insertion order because mutableSetOf keeps that order.
        return cookiePairs.joinToString(separator = ";", transform = formatter)
    }

    /**
     * Add a pair of cookie
     */
    fun addPair(pair: Pair<String, String>) {
        // Set semantics drop only exact duplicates, so a second userid pair with a different value
        // is kept alongside the first.
        cookiePairs.add(pair)
    }

    /**
     * Clear cookie pairs, keeping the device id pair
     */
    fun resetPairs() {
        cookiePairs.clear()
        cookiePairs.add(deviceIdPair)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
                chain.request().newBuilder()
                        .addHeader("Cookie", formatCookies())
                        .addHeader("Device-id", deviceId)
                        .build()
        )
    }

    companion object PairFactory {
        const val KEY_DEVICE_ID = "kuid"
        const val KEY_USER_ID = "userid"

        @JvmStatic
        fun userIdPair(value: String) = Pair(KEY_USER_ID, value)
    }
}
