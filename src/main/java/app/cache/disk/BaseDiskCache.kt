/*
 * Open base class whose constructor takes a Gson, a user cache key builder and a disk cache.
 */
package app.cache.disk

import app.cache3.DiskCache
import app.cache3.UserCacheKeyBuilder
import com.google.gson.Gson

open class BaseDiskCache(gson: Gson, cacheKeyBuilder: UserCacheKeyBuilder, diskFileCache: DiskCache)
