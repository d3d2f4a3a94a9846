/*
 * Unwraps an envelope such as {"data":{"full_url":"..."}} into a FullUrl.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.SerializedName

data class FullUrlResponse(
    @SerializedName("data")
    val fullUrl: FullUrl
)
