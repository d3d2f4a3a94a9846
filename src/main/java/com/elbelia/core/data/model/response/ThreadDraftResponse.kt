/*
 * Gson maps a saved thread draft from JSON, renaming forum_id and forum_name to categoryId and
 * categoryName.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Only draftId and lastUpdated are declared non-null. The other fields may be null when the JSON
 * omits them.
 */
data class ThreadDraftResponse(
        @SerializedName("draft_id")
        var draftId: String,

        @SerializedName("forum_id")
        var categoryId: String?,

        @SerializedName("forum_name")
        var categoryName: String?,

        @SerializedName("icon_id")
        var iconId: String?,

        @SerializedName("title")
        var title: String?,

        @SerializedName("content")
        var content: String?,

        @SerializedName("last_updated")
        var lastUpdated: Long
)
