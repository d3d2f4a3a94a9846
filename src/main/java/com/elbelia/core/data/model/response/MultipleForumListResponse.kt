/*
 * Adds a meta object, read from the meta key, to a list response of nullable Forum items.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The custom list response to get forum response. */
class MultipleForumListResponse(
        @Expose
        @SerializedName("meta")
        val meta: MetaLastUpdateResponse
) : ListResponse<Forum?>() {

    /**
     * Equality and hash use only meta and never call the superclass, so whatever ListResponse
     * holds takes no part in them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultipleForumListResponse) return false

        if (meta != other.meta) return false

        return true
    }

    override fun hashCode(): Int {
        return meta.hashCode()
    }

    override fun toString(): String {
        return "MultipleForumListResponse(metaLastUpdateResponse=$meta)"
    }
}
