/*
 * Holds one notification read from JSON: its identifier and type, a read flag stored as an Int, an
 * icon URL and a target URL, a Double timestamp and a description. It compares and hashes all
 * seven fields, so two notifications that differ only in read state are not equal.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.SerializedName

class NotificationItemResponse(
    @SerializedName("notification_id")
    val notificationId: String,

    @SerializedName("notification_type")
    val notificationType: String,

    @SerializedName("is_read")
    val isRead: Int,

    @SerializedName("icon_url")
    val iconUrl: String,

    @SerializedName("timestamp")
    val timestamp: Double,

    @SerializedName("url")
    val url: String,

    @SerializedName("description")
    val description: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationItemResponse) return false

        if (notificationId != other.notificationId) return false
        if (notificationType != other.notificationType) return false
        // The read flag is compared as a raw integer, so any two distinct values, not just 0 and
        // 1, count as different.
        if (isRead != other.isRead) return false
        if (iconUrl != other.iconUrl) return false
        if (timestamp != other.timestamp) return false
        if (url != other.url) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        var result = notificationId.hashCode()
        result = 31 * result + notificationType.hashCode()
        result = 31 * result + isRead
        result = 31 * result + iconUrl.hashCode()
        // Uses Double.hashCode, which is derived from the bit pattern of the value.
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return "NotificationItemResponse(notificationId=$notificationId, notificationType=$notificationType, isRead=$isRead, iconUrl=$iconUrl, timestamp=$timestamp, url=$url, description=$description)"
    }
}
