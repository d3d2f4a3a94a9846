/*
 * Gson model of a titled list of creators, parsed as CreatorResponse items.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.SerializedName

data class TopCreatorResponse(
        @SerializedName("creators")
        val creators: List<CreatorResponse>,
        @SerializedName("title")
        val title: String
)
