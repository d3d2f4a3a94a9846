/*
 * Gson model of a page of creator events: the data array is parsed into CreatorEventResponse
 * items, and meta into MetaPaginationResponse for pagination. Each event property is bound to its
 * snake_case key by SerializedName.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MultipleCreatorEventResponse(
    @SerializedName("data")
    @Expose
    val data: List<CreatorEventResponse>,
    @SerializedName("meta")
    @Expose
    val meta: MetaPaginationResponse
) {

    data class CreatorEventResponse(
        @SerializedName("title")
        @Expose
        val title: String,
        @SerializedName("bonus_coin")
        @Expose
        val bonusCoin: Int,
        @SerializedName("link")
        @Expose
        val link: String,
        @SerializedName("description")
        @Expose
        val description: String,
        @SerializedName("image")
        @Expose
        val imageUrl: String,
        @SerializedName("start_date")
        @Expose
        val startDate: Long,
        @SerializedName("end_date")
        @Expose
        val endDate: Long,
        @SerializedName("is_active")
        @Expose
        val isActive: Boolean,
        @SerializedName("can_get_kaspay_bonus")
        @Expose
        val canGetKaspayBonus: Boolean
    )
}
