/*
 * Holds an optional sort field and order for list requests and turns them into query parameters
 * with toMap. The companion also defines preset combinations. Equality and hashing use both
 * strings, so a preset still compares equal to its copy after a Parcel round trip.
 */
package com.elbelia.core.data.model.param

import android.os.Parcel
import android.os.Parcelable

class SortParam(
    val sort: String? = null,
    val order: String? = null
) : Parcelable {

    /**
     * Leaves out null or blank values. For example, SortParam(sort = "score") gives {sort=score},
     * SortParam(sort = " ", order = "asc") gives {order=asc}, and SortParam() gives an empty map.
     */
    fun toMap(): Map<String, String> {
        val requestParams = mutableMapOf<String, String>()
        if (!sort.isNullOrBlank()) {
            requestParams["sort"] = sort
        }
        if (!order.isNullOrBlank()) {
            requestParams["order"] = order
        }
        return requestParams
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SortParam

        if (sort != other.sort) return false
        if (order != other.order) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0. Multiplying by 31 keeps the positions of sort and order distinct
        // in the result.
        var result = sort?.hashCode() ?: 0
        result = 31 * result + (order?.hashCode() ?: 0)
        return result
    }

    // Parcelable implementation

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeString accepts null, and createFromParcel reads both strings in the same order, so
        // null fields survive the round trip.
        out.writeString(sort)
        out.writeString(order)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SortParam> {
        override fun createFromParcel(parcel: Parcel) = SortParam(
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<SortParam>(size)

        // valid sort fields
        private val sortFields =
            listOf(
                "score", "title", "username",
                "date", "last_post", "thread",
                "popular", "most_replies", "most_shares",
                "most_views"
            )

        // valid sort types
        private val sortTypes = listOf(
            "lastpost", "thread", "popular",
            "trending"
        )

        // valid sort order
        private val sortOrders = listOf("asc", "desc")

        /**
         * Presets are shared instances whose fields are read-only vals. RELEVANCE leaves order
         * null, so its toMap holds only sort.
         */
        val RELEVANCE = SortParam(sort = "score")
        val NEWEST = SortParam(sort = "lastpost", order = "desc")

        val PRICE_LOW = SortParam(sort = "price", order = "asc")

        val PRICE_HIGH = SortParam(sort = "price", order = "desc")

        val OLDEST = SortParam(sort = "date", order = "asc")

        val ALPHABETICAL = SortParam(sort = "thread", order = "desc")

        val TRENDING = SortParam(sort = "trending", order = "desc")

        val POPULAR = SortParam(sort = "popular", order = "desc")
    }
}
