package com.elbelia.core.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Each part defaults to null, so a payload missing a part leaves a null rather than an empty list,
 * and each property needs its own null check.
 */
data class ChannelMiscellaneousContentResponse(@SerializedName("kaskustv")
                                               private val elbeliaTvContent: ElbeliaTvContentResponse? = null,
                                               @SerializedName("recommended")
                                               private val recommendedThreads: List<ThreadResponse>? = null,
                                               @SerializedName("top_creator")
                                               private val topCreator: TopCreatorResponse? = null,
                                               @SerializedName("vertical_sites")
                                               private val verticalSites: List<VerticalSiteResponse>? = null,
                                               @SerializedName("community_list")
                                               private val communityLists: List<CommunityResponse>? = null)
