/*
 * Injectable, open CacheGateway implementation that receives reference and cache database access,
 * a Gson, a key builder and a disk cache, and keeps only the two database accesses as private
 * fields.
 */
package app.cache.disk

import api.CacheGateway
import app.cache3.CacheKeyBuilder
import app.cache3.DiskCache
import app.data.reference.CacheDatabaseAccess
import app.data.reference.ReferenceDataSource
import com.google.gson.Gson
import javax.inject.Inject

open class DiskCacheGateway @Inject constructor(
    structuredDatabaseAccess: ReferenceDataSource,
    cacheDatabaseAccess: CacheDatabaseAccess,
    gson: Gson,
    cacheKeyBuilder: CacheKeyBuilder,
    diskFileCache: DiskCache) : CacheGateway {

    private val structuredDb = structuredDatabaseAccess
    private val cacheDb = cacheDatabaseAccess

    companion object {
    }
}
