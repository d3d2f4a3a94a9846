/*
 * Holds one bridging entry parsed from JSON by Gson, pairing an app's name and domain with the URL
 * read from the bridging_url key.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppBridgingResponse(

    @Expose
    @SerializedName("name")
    val name: String,

    @Expose
    @SerializedName("domain")
    val domain: String,

    @Expose
    @SerializedName("bridging_url")
    val bridgingUrl: String
)
