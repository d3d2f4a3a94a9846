/*
 * Carries one event's summary read from JSON. Every field is nullable, so each key may be absent.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * start_date and end_date are read as numeric Long timestamps. The sticky flag stays a nullable
 * Int rather than a Boolean, so callers compare it with a number.
 */
data class EventResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("start_date")
    val startTimestamp: Long?,
    @SerializedName("end_date")
    val endTimestamp: Long?,
    @SerializedName("location")
    val location: String?,
    @SerializedName("image")
    val imageUrl: String?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("sticky")
    val isSticky: Int?
)
