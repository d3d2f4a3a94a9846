/*
 * Carries one cursor string. It is null when the key is absent.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NewMetaResponse(
    @Expose @SerializedName("cursor") val cursor: String?
)
