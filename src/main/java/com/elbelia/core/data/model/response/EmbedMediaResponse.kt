/*
 * Wraps the single bbcode string returned for embedded media.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.SerializedName

@JvmInline
value class EmbedMediaResponse(
    @SerializedName("bbcode")
    val bbcode: String
)
