/*
 * Gson model of one error detail; every field is nullable, so keys absent from the error JSON
 * leave null.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NewErrorDetailResponse(
        @SerializedName("key") @Expose val key: String?,  // key by which error occurred
        @SerializedName("rule") @Expose val rule: String?,
        @SerializedName("message") @Expose val message: String?,
        @SerializedName("input") @Expose val input: String?
)
