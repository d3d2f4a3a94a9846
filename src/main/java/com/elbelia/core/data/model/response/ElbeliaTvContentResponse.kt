/*
 * Groups an optional video and an optional list of programs read by Gson.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.SerializedName

data class ElbeliaTvContentResponse(
    @SerializedName("video") val video: ElbeliaTvVideoResponse?,
    @SerializedName("programs") val programs: List<ElbeliaTvProgramResponse>?
)
