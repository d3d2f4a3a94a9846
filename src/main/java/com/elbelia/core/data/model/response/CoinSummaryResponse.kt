/*
 * Gson model of a coin balance summary. The fields are non-null in Kotlin, but Gson does not
 * enforce that. A missing key can leave redeemOptions null or the numbers at zero.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CoinSummaryResponse(
    @Expose @SerializedName("dateline") val dateline: Long,
    @Expose @SerializedName("latest_total_coin") val latestTotalCoin: Int,
    @Expose @SerializedName("max_redeem_coin") val maxRedeemCoin: Int,
    @Expose @SerializedName("saldo_kaspay") val saldoKaspay: Long,
    @Expose @SerializedName("can_redeem_coin") val canRedeemCoin: Boolean,
    @Expose @SerializedName("redeem_option") val redeemOptions: List<Int>
)
