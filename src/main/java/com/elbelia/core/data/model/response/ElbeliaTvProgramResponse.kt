/*
 * Holds one program's name, channel, thumbnail and url, each read from the JSON key of the same
 * name.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.SerializedName

data class ElbeliaTvProgramResponse(
    @SerializedName("name") val name: String,
    @SerializedName("channel") val channel: String,
    @SerializedName("thumbnail") val thumbnail: String,
    @SerializedName("url") val url: String
)
