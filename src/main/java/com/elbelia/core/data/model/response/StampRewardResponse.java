/*
 * Adds a nullable quantity to EventBoothRewardResponse; Integer lets an absent key stay null,
 * which toString prints as quantity=null before the parent's text.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StampRewardResponse extends EventBoothRewardResponse {

    @SerializedName("quantity")
    @Nullable
    private Integer quantity;

    @Override
    @NotNull
    public String toString() {
        return "StampRewardResponse(quantity=" + quantity + ") " + super.toString();
    }

    protected StampRewardResponse() {
    }

}
