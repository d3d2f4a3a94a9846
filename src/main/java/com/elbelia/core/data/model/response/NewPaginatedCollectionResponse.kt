/*
 * Adds a pagination meta object to a generic list response.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NewPaginatedCollectionResponse<T>(
        @Expose
        @SerializedName("meta")
        val meta: PaginationResponse
) : ListResponse<T>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The star projection lets instances with different type arguments be compared, and only
        // meta decides the result, because superclass state is not consulted.
        if (other !is NewPaginatedCollectionResponse<*>) return false

        if (meta != other.meta) return false

        return true
    }

    override fun hashCode(): Int {
        return meta.hashCode()
    }

    override fun toString(): String {
        return "NewPaginatedCollectionResponse(meta=$meta)"
    }
}
