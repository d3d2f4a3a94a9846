/*
 * Gson model of a page of creator threads: total_coin as a summary count, the threads array parsed
 * into CreatorThreadResponse items, and meta for pagination. threads is nullable, so callers must
 * handle a missing or null array.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MultipleCreatorThreadResponse(
    @SerializedName("total_coin")
    @Expose
    val totalCoin: Int,
    @SerializedName("threads")
    @Expose
    val threads: List<CreatorThreadResponse>?,
    @SerializedName("meta")
    @Expose
    val meta: MetaPaginationResponse
) {

    data class CreatorThreadResponse(
        @SerializedName("thread_id")
        @Expose
        val threadId: String,
        @SerializedName(value = "remaining_total_view", alternate = ["remaining_views"])
        @Expose
        val remainingTotalView: Int,
        @SerializedName("title")
        @Expose
        val title: String,
        @SerializedName("dateline")
        @Expose
        val dateline: Long,
        @SerializedName(value = "total_view", alternate = ["views"])
        @Expose
        val totalView: Int,
        @SerializedName("can_collect_coin")
        @Expose
        val canCollectCoin: Boolean,
        @SerializedName("thread_status")
        @Expose
        val threadStatus: Int
    )
}
