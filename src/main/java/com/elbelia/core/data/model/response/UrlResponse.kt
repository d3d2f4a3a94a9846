/*
 * Gson model wrapping a single optional url, which is null when the key is absent.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UrlResponse(
    @Expose
    @SerializedName("url")
    val url: String? = null
)
