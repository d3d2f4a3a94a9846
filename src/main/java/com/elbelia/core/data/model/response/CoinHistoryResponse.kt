/*
 * Holds one coin history entry that Gson reads from JSON under the keys in its SerializedName
 * annotations, and gives it value semantics: two entries are equal only when all four fields
 * match, and the hash mixes the same fields so equal entries hash alike.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Represent coin history response. */
class CoinHistoryResponse(
        @Expose
        @SerializedName("dateline")
        val dateline: Long,

        @Expose
        @SerializedName("coin_mutation")
        val coinMutation: Int,

        @Expose
        @SerializedName("remaining_coin")
        val remainingCoin: Int,

        @Expose
        @SerializedName("description")
        val description: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoinHistoryResponse) return false

        if (dateline != other.dateline) return false
        if (coinMutation != other.coinMutation) return false
        if (remainingCoin != other.remainingCoin) return false
        if (description != other.description) return false

        return true
    }

    /**
     * Folds the fields with the factor 31: dateline 10, coinMutation 5 and remainingCoin 20 give
     * 10, then 315, then 9785, and the result is 31*9785 plus the description hash.
     */
    override fun hashCode(): Int {
        var result = dateline.hashCode()
        result = 31 * result + coinMutation
        result = 31 * result + remainingCoin
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return "CoinHistoryResponse(dateline=$dateline, coinMutation=$coinMutation, remainingCoin=$remainingCoin, description=$description)"
    }
}
