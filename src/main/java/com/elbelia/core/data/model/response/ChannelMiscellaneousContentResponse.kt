/*
 * Holds the parsed body of a channel's extra content, mapped by Gson from JSON keys: a TV block,
 * recommended threads, a top creator, vertical sites and community lists.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the payload leaves its
 * property null instead of failing the parse.
 */
data class ChannelMiscellaneousContentResponse(@SerializedName("kaskustv")
                                               val elbeliaTvContent: ElbeliaTvContentResponse? = null,
                                               @SerializedName("recommended")
                                               val recommendedThreads: List<ThreadResponse>? = null,
                                               @SerializedName("top_creator")
                                               val topCreator: TopCreatorResponse? = null,
                                               @SerializedName("vertical_sites")
                                               val verticalSites: List<VerticalSiteResponse>? = null,
                                               @SerializedName("community_list")
                                               val communityLists: List<CommunityResponse>? = null)
