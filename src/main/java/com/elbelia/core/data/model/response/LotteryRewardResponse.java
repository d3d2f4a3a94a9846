/*
 * Adds a list of lottery ids, read from the data key, to EventBoothRewardResponse; toString prints
 * the list, for example [a, b], before the parent's text.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class LotteryRewardResponse extends EventBoothRewardResponse {

    @SerializedName("data")
    @NotNull
    private List<String> lotteryIds;

    @Override
    @NotNull
    public String toString() {
        return "LotteryRewardResponse(lotteryIds=" + this.lotteryIds + ") " + super.toString();
    }

    protected LotteryRewardResponse() {
    }

}
