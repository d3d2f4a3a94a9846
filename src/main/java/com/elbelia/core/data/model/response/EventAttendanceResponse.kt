/*
 * Holds the result of an event attendance call: the username, a subject, and an optional success
 * message that may be null.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.SerializedName

data class EventAttendanceResponse(
    @SerializedName("username")
    val attendanceUsername: String,
    @SerializedName("subject")
    val subject: String,
    @SerializedName("success_message")
    val successMessage: String?
)
