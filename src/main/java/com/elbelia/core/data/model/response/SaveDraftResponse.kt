/*
 * Returns the id of a saved draft, read from draft_id, on top of BaseResponse's fields.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SaveDraftResponse(@Expose @SerializedName("draft_id") val draftId: String) : BaseResponse()
