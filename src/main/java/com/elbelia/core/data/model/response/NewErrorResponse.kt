/*
 * Holds an error body read by Gson: a flag, a numeric code, a message and a list of details. Every
 * field is nullable, so a missing key reads as null.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NewErrorResponse(
    @Expose @SerializedName("error") val isError: Boolean?,
    @Expose @SerializedName("errorcode") val errorCode: Int?,
    @Expose @SerializedName("errormessage") val errorMessage: String?,
    @Expose @SerializedName("errordetails") val errorDetails: List<NewErrorDetailResponse>?
)
