package app.repository

import api.CacheGateway
import app.prefs.SessionStore
import javax.inject.Inject
import javax.inject.Named

/**
 * Holds the cloud and disk channel stores and the session, and exposes no operations.
 */
class ChannelRepository @Inject constructor(
        @Named("CLOUD") private val cloudSource: CacheGateway,
        @Named("DISK") private val diskSource: CacheGateway,
        private val preferences: SessionStore)
