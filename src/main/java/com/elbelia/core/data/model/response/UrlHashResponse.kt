package com.elbelia.core.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * This class represents a url hash object response.
 *
 * @property url the url from the response.
 * @property hash the url hash from the response.
 */
class UrlHashResponse(
    @SerializedName("url")
    val url: String,

    @SerializedName("hash")
    val hash: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrlHashResponse) return false

        if (url != other.url) return false
        if (hash != other.hash) return false

        return true
    }

    /**
     * Hashes url, then hash, with factor 31. For strings whose hashes are 1 and 2 the result is 31
     * * 1 + 2 = 33.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + hash.hashCode()
        return result
    }

    override fun toString(): String {
        return "UrlHashResponse(url=$url, hash=$hash)"
    }
}
