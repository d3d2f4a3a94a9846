/*
 * Describes one event booth. Every field is nullable, including the rewards list, so absent keys
 * stay null.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.SerializedName

data class EventBoothResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("image")
    val imageUrl: String?,
    @SerializedName("rewards")
    val rewards: List<@JvmSuppressWildcards EventBoothRewardResponse>?
)
