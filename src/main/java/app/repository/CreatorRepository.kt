package app.repository

import javax.inject.Inject
import javax.inject.Named

/**
 * Holds the cloud and disk creator stores and exposes no operations.
 */
class CreatorRepository @Inject constructor(
        @Named("CLOUD") private val cloudSource: api.CreatorRepository,
        @Named("DISK") private val diskSource: api.CreatorRepository)
