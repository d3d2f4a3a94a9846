/*
 * Holds the three string fields of a video item, which Gson reads under the keys url, thumbnail
 * and url_video, and compares them by value.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.SerializedName

class ElbeliaTvVideoContent(
        @SerializedName("url")
        val elbeliaTvUrl: String,

        @SerializedName("thumbnail")
        val thumbnail: String,

        @SerializedName("url_video")
        val videoUrl: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ElbeliaTvVideoContent) return false

        if (elbeliaTvUrl != other.elbeliaTvUrl) return false
        if (thumbnail != other.thumbnail) return false
        if (videoUrl != other.videoUrl) return false

        return true
    }

    /**
     * Mixes the three strings in declaration order with the factor 31, so swapping two values,
     * such as thumbnail and videoUrl, usually changes the hash.
     */
    override fun hashCode(): Int {
        var result = elbeliaTvUrl.hashCode()
        result = 31 * result + thumbnail.hashCode()
        result = 31 * result + videoUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "ElbeliaTvVideoContentResponse(elbeliaTvUrl=$elbeliaTvUrl, thumbnail=$thumbnail, videoUrl=$videoUrl)"
    }
}
