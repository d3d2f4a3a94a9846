/*
 * Pairs a title with one nested video content object and compares both by value, with the content
 * compared through its own equals.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.SerializedName

class ElbeliaTvVideoResponse(
    @SerializedName("title")
    val title: String,

    @SerializedName("content")
    val content: ElbeliaTvVideoContent
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ElbeliaTvVideoResponse) return false

        if (title != other.title) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // Uses the nested content hash, which stays consistent with the content equals used above.
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String {
        return "ElbeliaTvVideoResponse(title=$title, content=$content)"
    }
}
