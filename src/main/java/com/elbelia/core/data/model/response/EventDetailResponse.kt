/*
 * Groups an event's detail payload: an optional main booth, an optional pre-event booth, and a
 * non-null wrapped list of child booths.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.SerializedName

data class EventDetailResponse(
    @SerializedName("main")
    val mainBooth: EventBoothResponse?,
    @SerializedName("pre_event")
    val preEventBooth: EventBoothResponse?,
    @SerializedName("booth")
    val childBooths: ListResponse<EventBoothResponse>
)
