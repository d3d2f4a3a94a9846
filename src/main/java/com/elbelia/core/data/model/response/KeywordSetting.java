/*
 * Holds three keyword limits, max_character, min_character and max_keyword, which Gson reads into
 * ints, with equals, hashCode and toString built from just these values. Unlike most sibling
 * models, its fields carry no @Expose, so a Gson instance set to skip unexposed fields would leave
 * all three at 0.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class KeywordSetting {

    @SerializedName("max_character")
    private int maxCharacter;

    @SerializedName("min_character")
    private int minCharacter;

    @SerializedName("max_keyword")
    private int maxKeyword;

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeywordSetting)) {
            return false;
        }
        KeywordSetting keywordSettingResponse = (KeywordSetting) obj;
        if (maxCharacter != keywordSettingResponse.maxCharacter) {
            return false;
        }
        if (minCharacter != keywordSettingResponse.minCharacter) {
            return false;
        }
        return maxKeyword == keywordSettingResponse.maxKeyword;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier fold, in the field order equals checks; e.g. 50, 3, 5 give
        // (50*31+3)*31+5 = 48148.
        int result = maxCharacter;
        result = 31 * result + minCharacter;
        result = 31 * result + maxKeyword;
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "KeywordSettingResponse(" +
                "maxChar=" + maxCharacter + ", " +
                "minChar=" + minCharacter + ", " +
                "maxKeyword=" + maxKeyword +
                ")";
    }
}
