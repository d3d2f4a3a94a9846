/*
 * Holds one URL read from the full_url key of a JSON object.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.SerializedName

data class FullUrl(
    @SerializedName("full_url")
    val url: String
)
