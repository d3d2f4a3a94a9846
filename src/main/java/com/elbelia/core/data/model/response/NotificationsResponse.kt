/*
 * Pairs a notifications data payload with its cursor meta from the same JSON envelope.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.SerializedName

data class NotificationsResponse (
    @SerializedName("data")
    val data: NotificationsDataResponse,
    @SerializedName("meta")
    val meta: NotificationsMetaResponse
)
