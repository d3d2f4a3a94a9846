/*
 * Gson model for one item's thread and pricing details. Every field is nullable, so a missing JSON
 * key yields null instead of an error. @Expose only matters when Gson is built with
 * excludeFieldsWithoutExposeAnnotation, and in that setup discount, which lacks it, is skipped and
 * stays null. Open, sticky and hot_thread arrive as Int values, not Boolean.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdditionalItemResponse(
    @Expose @SerializedName("thread_id") val threadId: String?,
    @Expose @SerializedName("thread_title") val threadTitle: String?,
    @Expose @SerializedName("thread_type") val threadType: Int?,
    @Expose @SerializedName("dateline") val dateLine: Long?,
    @Expose @SerializedName("thumbnail") val thumbnail: String?,
    @Expose @SerializedName("thread_status") val threadStatus: PostFlags?,
    @Expose @SerializedName("moderation_status") val moderationStatus: PostFlags?,
    @Expose @SerializedName("open") val isOpen: Int?,
    @Expose @SerializedName("sticky") val isSticky: Int?,
    @Expose @SerializedName("hot_thread") val hotThreadStatus: Int?,
    @Expose @SerializedName("post_title") val postTitle: String?,
    @Expose @SerializedName("last_post") val lastPost: Long?,
    @Expose @SerializedName("item_price") val itemPrice: Long?,
    @SerializedName("discount") val discount: Float?,
    @Expose @SerializedName("discounted_price") val discountedPrice: Long?
)
