/*
 * Value object for minimum and maximum character limits, with equality, hashing and toString over
 * both.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TextSettingResponse {
    @SerializedName("max_character")
    private int maxChar;
    @SerializedName("min_character")
    private int minChar;

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so instanceof gives the same result as an exact class check.
        if (!(other instanceof TextSettingResponse)) {
            return false;
        }

        TextSettingResponse ruleResponse = (TextSettingResponse) other;
        if (this.maxChar != ruleResponse.maxChar) {
            return false;
        }
        return this.minChar == ruleResponse.minChar;
    }

    @Override
    public int hashCode() {
        // maxChar 280 and minChar 1 give 280 * 31 + 1 = 8681; equal objects always hash alike.
        return maxChar * 31 + minChar;
    }

    @Override
    @NotNull
    public String toString() {
        return "TextSettingResponse(maxChar=" + this.maxChar + ", minChar=" + this.minChar + ")";
    }
}
