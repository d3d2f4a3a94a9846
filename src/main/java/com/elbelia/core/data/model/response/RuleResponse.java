/*
 * Value object for text rules: maximum and minimum character counts and a maximum rule count, with
 * equality, hashing and toString over all three.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RuleResponse {
    @SerializedName("max_character")
    private int maxChar;
    @SerializedName("min_character")
    private int minChar;
    @SerializedName("max_rule")
    private int maxRule;

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        // instanceof suffices because the class is final, so no subclass can break symmetry.
        if (!(other instanceof RuleResponse)) {
            return false;
        }

        RuleResponse ruleResponse = (RuleResponse) other;
        if (this.maxChar != ruleResponse.maxChar) {
            return false;
        }
        if (this.minChar != ruleResponse.minChar) {
            return false;
        }
        return this.maxRule == ruleResponse.maxRule;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-based mix: maxChar 100, minChar 10 and maxRule 5 give (3100 + 10) * 31
        // + 5 = 96415; overflow wraps silently.
        return ((maxChar * 31 + minChar) * 31 + maxRule);
    }

    @Override
    @NotNull
    public String toString() {
        return "RuleResponse(maxChar=" + this.maxChar + ", minChar=" + this.minChar + ", maxRule=" + this.maxRule + ")";
    }
}
