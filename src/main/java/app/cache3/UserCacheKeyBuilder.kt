package app.cache3

import javax.inject.Inject

/** Key builder handed to BaseDiskCache; the base builds no keys itself. */
open class UserCacheKeyBuilder @Inject constructor()
