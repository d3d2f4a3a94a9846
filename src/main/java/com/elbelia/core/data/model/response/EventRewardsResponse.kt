/*
 * Pairs a page of booths, read from the data key, with its rewards meta object.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.SerializedName

data class EventRewardsResponse(
    @SerializedName("data")
    val booths: List<EventBoothResponse>,
    @SerializedName("meta")
    val meta: MetaRewardsResponse
)
