/*
 * Abstract base for booth rewards. It holds the reward type tag and an optional received timestamp
 * read from JSON.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.SerializedName

abstract class EventBoothRewardResponse {
    @SerializedName("type")
    lateinit var type: String

    @SerializedName("received_date")
    private var receivedDate: Long? = null

    /**
     * This prints receivedDate under the label receivedTimestamp. Calling it before type is set
     * throws.
     */
    override fun toString(): String {
        return "EventBoothRewardResponse(" +
            "type='$type', receivedTimestamp=$receivedDate)"
    }
}
