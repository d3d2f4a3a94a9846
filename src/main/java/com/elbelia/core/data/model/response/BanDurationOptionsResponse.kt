/*
 * Holds ban-duration choices parsed by Gson; every field is nullable, so an absent key or list
 * reads as null.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.SerializedName

data class BanDurationOptionsResponse(
    @SerializedName("default_option")
    val defaultOption: String?,
    @SerializedName("permanent")
    val permanent: String?,
    @SerializedName("other_options")
    val otherOptions: List<String>?
)
