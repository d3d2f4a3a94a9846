/*
 * Wraps the pagination object of a JSON response for Gson mapping.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MetaPaginationResponse(
        @Expose
        @SerializedName("pagination")
        var pagination: PaginationResponse)
