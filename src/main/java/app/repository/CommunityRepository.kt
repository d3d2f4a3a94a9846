package app.repository

import javax.inject.Inject
import javax.inject.Named

/**
 * Holds the cloud and disk community stores and exposes no operations.
 */
class CommunityRepository @Inject constructor(
        @Named("CLOUD") private val cloudSource: api.CommunityRepository,
        @Named("DISK") private val diskSource: api.CommunityRepository)
