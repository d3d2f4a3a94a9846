/*
 * Describes one community as Gson reads it from JSON: its identity, the linked channel,
 * subscription state, moderation switches and search keywords. Property names differ from the JSON
 * keys only through the SerializedName mappings, for example is_subscribed to isSubscribed and
 * thread_moderation_enabled to isThreadModerationEnabled.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only numberOfThreads is declared nullable, and visible is kept as a String rather than a
 * Boolean.
 */
data class CommunityResponse(
    @Expose
    @SerializedName("community_id")
    val communityId: String,

    @Expose
    @SerializedName("name")
    val name: String,

    @Expose
    @SerializedName("description")
    val description: String,

    @Expose
    @SerializedName("visible")
    val visible: String,

    @Expose
    @SerializedName("is_subscribed")
    val isSubscribed: Boolean,

    @Expose
    @SerializedName("channel_id")
    val channelId: String,

    @Expose
    @SerializedName("channel_name")
    val channelName: String,

    @Expose
    @SerializedName("community_icon")
    val communityIcon: String,

    @Expose
    @SerializedName("number_of_threads")
    val numberOfThreads: Int?,

    @Expose
    @SerializedName("thread_moderation_enabled")
    val isThreadModerationEnabled: Boolean,

    @Expose
    @SerializedName("post_moderation_enabled")
    val isPostModerationEnabled: Boolean,

    @Expose
    @SerializedName("keywords")
    val keywords: List<String>
)
