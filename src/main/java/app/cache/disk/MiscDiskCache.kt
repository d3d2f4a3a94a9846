/*
 * Injectable CreatorRepository implementation built from a Gson, ShowcaseKeys and a disk cache,
 * none of which is held as a property.
 */
package app.cache.disk

import api.CreatorRepository
import app.cache3.DiskCache
import app.cache3.ShowcaseKeys
import com.google.gson.Gson
import javax.inject.Inject

class MiscDiskCache @Inject constructor(
        gson: Gson,
        cacheKeyBuilder: ShowcaseKeys,
        diskFileCache: DiskCache) : CreatorRepository
