package notification

import com.google.gson.annotations.SerializedName

/**
 * The unread part of a notification list payload: how many notifications are still unread.
 */
data class UnreadCount(
    @SerializedName("total") val total: Int = 0
)
