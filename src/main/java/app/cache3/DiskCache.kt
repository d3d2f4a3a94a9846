package app.cache3

import app.image.network.CacheConfig
import java.io.IOException

open class DiskCache constructor(
        cacheConfig: CacheConfig) {

    /**
     * Every open call in this class passes this same value.
     */
    private val appVersion = 20
    private val baseDirectory = cacheConfig.baseDirectory
    private val maxSizeInBytes = cacheConfig.maxSizeInBytes

    /**
     * Returns defaultValue when the key has no entry or an IOException occurs; the error is
     * logged, not rethrown.
     */
    open fun getString(key: String, defaultValue: String?): String? {
        var string = defaultValue

        // NOTE: Make sure to close the disk cache after it is done!
        var diskCache: b2.a_2? = null

        try {
            diskCache = b2.a_2.X(baseDirectory, appVersion,
                    /* valueCount = */ 1, maxSizeInBytes)

            string = diskCache.U(key)?.getString(0) ?: defaultValue

        } catch (exception: IOException) {
            w7.a_2.a.c("Failed getString with key: $key, default: $defaultValue")

        } finally {
            // Runs on success and failure alike; diskCache is still null if the open call itself
            // threw.
            diskCache?.close()
        }

        return string
    }

    /**
     * Write failures are logged and swallowed, so callers cannot tell a write was lost.
     */
    open fun putString(key: String, value: String) {

        // NOTE: Make sure to close the disk cache after it is done!
        var diskCache: b2.a_2? = null

        try {
            diskCache = b2.a_2.X(baseDirectory, appVersion,
                    /* valueCount = */ 1, maxSizeInBytes)

            diskCache.S(key).apply {
                g(0, value)
                e()
            }

        } catch (exception: IOException) {
            w7.a_2.a.c("Failed putString with key: $key, value: $value")

        } finally {
            diskCache?.close()
        }
    }

    /**
     * Unlike getString and putString, an IOException here is rethrown after logging.
     */
    open fun clear() {
        try {
            val diskCache = b2.a_2.X(baseDirectory, appVersion, 1, maxSizeInBytes)

            diskCache.Q()

        } catch (exception: IOException) {
            w7.a_2.a.c("Failed to clear")

            throw k7.a_2.c(exception)
        }
    }
}
