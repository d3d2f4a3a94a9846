/*
 * Gson model that groups notification setting items under a section name, read from the JSON key
 * data.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.SerializedName

data class NotificationSettingSectionResponse(
    @SerializedName("section_name") val sectionName: String,
    @SerializedName("data") val items: List<NotificationSettingItemResponse>
)
