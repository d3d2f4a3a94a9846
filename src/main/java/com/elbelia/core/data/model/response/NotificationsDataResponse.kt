/*
 * Gson model that pairs an unread count, typed by the imported UnreadCount class, with the list of
 * notification items.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.SerializedName
import notification.UnreadCount

data class NotificationsDataResponse(
    @SerializedName("unread_count") val unreadCount: UnreadCount,
    @SerializedName("notifications") val notificationItems: List<NotificationItemResponse>
)
