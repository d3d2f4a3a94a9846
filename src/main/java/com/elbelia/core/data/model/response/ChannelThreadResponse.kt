/*
 * Describes one thread as Gson reads it from JSON: its ids, forum, title, counters and
 * subscription flag, plus nested content, first-post, last-post and display objects, each of which
 * may be null.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so a missing key leaves a non-null String such as threadId null,
 * and leaves threadType, isSubscribed, viewCount or replyCount at 0 or false. The JSON key views
 * feeds viewCount.
 */
data class ChannelThreadResponse(
    @Expose @SerializedName("thread_id") val threadId: String,
    @Expose @SerializedName("forum_id") val forumId: String,
    @Expose @SerializedName("forum_name") val forumName: String,
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("short_url") val shortUrl: String?,
    @Expose @SerializedName("thread_type") val threadType: Int,
    @Expose @SerializedName("is_subscribed") val isSubscribed: Boolean,
    @Expose @SerializedName("views") val viewCount: Long,
    @Expose @SerializedName("reply_count") val replyCount: Long,
    @Expose @SerializedName("content") val threadContent: ThreadContent?,
    @Expose @SerializedName("first_post") val firstPost: ThreadPost?,
    @Expose @SerializedName("last_post") val lastPost: ThreadPost?,
    @Expose @SerializedName("display") val display: DisplayResponse?
) {

    class ThreadContent

    class ThreadPost
}
