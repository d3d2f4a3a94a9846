/*
 * Reads, writes and clears string entries in a size-capped DiskLruCache under the configured base
 * directory. Each method opens its own cache instance, so no handle is kept between calls and
 * every read goes to disk. Each entry holds a single value at index 0.
 */
package app.cache3

import app.image.network.CacheConfig
import com.bumptech.glide.disklrucache.DiskLruCache
import logging.Logger
import rx.exceptions.Exceptions
import java.io.IOException

open class DiskCache constructor(
        cacheConfig: CacheConfig) {

    /**
     * Passed to DiskLruCache.open as the app version; changing it makes open discard entries
     * written under the old version.
     */
    private val appVersion = 20
    private val baseDirectory = cacheConfig.baseDirectory
    private val maxSizeInBytes = cacheConfig.maxSizeInBytes

    open fun getString(key: String, defaultValue: String?): String? {
        var string = defaultValue

        // NOTE: Make sure to close the disk cache after it is done!
        var diskCache: DiskLruCache? = null

        try {
            diskCache = DiskLruCache.open(baseDirectory, appVersion,
                    /* valueCount = */ 1, maxSizeInBytes)

            // A missing key yields the default, and an IOException also leaves the default,
            // because string was preset to it.
            string = diskCache.get(key)?.getString(0) ?: defaultValue

        } catch (exception: IOException) {
            Logger.error("Failed getString with key: $key, default: $defaultValue", exception)

        } finally {
            diskCache?.close()
        }

        return string
    }

    open fun putString(key: String, value: String) {

        // NOTE: Make sure to close the disk cache after it is done!
        var diskCache: DiskLruCache? = null

        try {
            diskCache = DiskLruCache.open(baseDirectory, appVersion,
                    /* valueCount = */ 1, maxSizeInBytes)

            // Writes the value into slot 0 and commits it, so later getString calls can see it.
            diskCache.edit(key).apply {
                set(0, value)
                commit()
            }

        } catch (exception: IOException) {
            Logger.error("Failed putString with key: $key, value: $value", exception)

        } finally {
            diskCache?.close()
        }
    }

    open fun clear() {
        try {
            val diskCache = DiskLruCache.open(baseDirectory, appVersion, 1, maxSizeInBytes)

            // delete closes this instance and removes all stored entries; unlike the read and
            // write paths, a failure here is rethrown after it is logged.
            diskCache.delete()

        } catch (exception: IOException) {
            Logger.error("Failed to clear", exception)

            throw Exceptions.propagate(exception)
        }
    }
}
