package app.cache3

import javax.inject.Inject

/** Key builder handed to DiskCacheGateway; the gateway builds no keys itself yet. */
open class CacheKeyBuilder @Inject constructor()
