/*
 * Kotlin model of a booth reward as a sealed hierarchy, so a when expression over an
 * EventBoothReward can cover StampReward, ElbeliaPlusReward, BadgeReward and LotteryReward with no
 * else branch. Gson takes the JSON names from the SerializedName keys.
 */
package com.elbelia.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * A reward won at an event booth. The kinds are closed: stamp, plus membership, badge and
 * lottery (wire tags "stamp", "elbelia_plus", "badge", "lottery"); each carries when it was
 * received.
 */
sealed class EventBoothReward {
    /**
     * Declared in the base body rather than in a constructor, so no data class subtype includes it
     * in equals, hashCode, toString or copy.
     */
    @SerializedName("received_date")
    var receivedDate: Long? = null
}

/** A number of stamps collected at the booth. */
data class StampReward(
    @SerializedName("quantity") val quantity: Int? = null
) : EventBoothReward()

/** A plus membership for the given duration. */
data class ElbeliaPlusReward(
    @SerializedName("duration") val duration: String? = null
) : EventBoothReward()

/** A badge with its image, name and how long it is shown. */
data class BadgeReward(
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("duration") val duration: String? = null,
    @SerializedName("name") val name: String? = null
) : EventBoothReward()

/** Entries in lotteries, by lottery id. */
data class LotteryReward(
    @SerializedName("data") val lotteryIds: List<String> = emptyList()
) : EventBoothReward()
