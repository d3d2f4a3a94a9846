/*
 * Holds paging cursors for notifications, both kept as opaque strings from start_cursor and
 * cursor.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.SerializedName

data class NotificationsMetaResponse(
    @SerializedName("start_cursor")
    val startCursor: String,
    @SerializedName("cursor")
    val cursor: String
)
