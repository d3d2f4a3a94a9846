/*
 * Injectable, open CacheGateway that keeps a ChannelApi client and declares no members.
 */
package app.data.repository

import api.CacheGateway
import com.elbelia.core.data.api.ChannelApi
import javax.inject.Inject

open class ChannelRepositoryImpl @Inject constructor(private val channelApi: ChannelApi) :
    CacheGateway
