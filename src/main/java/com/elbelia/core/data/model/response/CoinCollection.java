/*
 * Holds three coin counters that Gson reads from the remaining_view, collected_coin and total_coin
 * keys. equals, hashCode and toString use only these three ints, so two instances with equal
 * counts compare equal and work interchangeably as map keys.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CoinCollection {

    @Expose
    @SerializedName("remaining_view")
    private int remainingView;

    @Expose
    @SerializedName("collected_coin")
    private int collectedCoin;

    @Expose
    @SerializedName("total_coin")
    private int totalCoin;

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoinCollection)) {
            return false;
        }
        CoinCollection coinCollectionResponse = (CoinCollection) obj;
        if (remainingView != coinCollectionResponse.remainingView) {
            return false;
        }
        if (collectedCoin != coinCollectionResponse.collectedCoin) {
            return false;
        }
        return totalCoin == coinCollectionResponse.totalCoin;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, over the same fields equals
        // compares; e.g. counts 1, 2, 3 give (1*31+2)*31+3 = 1026.
        int result = remainingView;
        result = 31 * result + collectedCoin;
        result = 31 * result + totalCoin;
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "CoinCollectionResponse(" +
                "remainingTotalView=" + remainingView + ", " +
                "collectedCoin=" + collectedCoin + ", " +
                "totalCoin=" + totalCoin +
                ")";
    }
}
