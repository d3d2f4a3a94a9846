/*
 * Gson model of one notification setting: a key, a name and an integer value.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.SerializedName

data class NotificationSettingItemResponse(
    @SerializedName("key") val key: String,
    @SerializedName("name") val name: String,
    @SerializedName("value") val value: Int
)
