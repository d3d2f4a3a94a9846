/*
 * Gson model of one page of drafts. Cursor is nullable, and drafts is read from the JSON key data.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.SerializedName

data class DraftListResponse(
    @SerializedName("total") val total: Long,
    @SerializedName("limit") val limit: Long,
    @SerializedName("cursor") val cursor: String?,
    @SerializedName("data") val drafts: List<ThreadDraftResponse>
)
