/*
 * Carries a long vote total and two ints, vote and fake, from JSON, with equality, hashing and
 * toString over those three.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Equality ignores any state inherited from BaseResponse.
 */
public final class VoteResponse extends BaseResponse {
    @SerializedName("total_vote")
    private long totalVote;
    @SerializedName("vote")
    private int vote;
    @SerializedName("fake")
    private int fake;

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so instanceof accepts only VoteResponse itself.
        if (!(other instanceof VoteResponse)) {
            return false;
        }

        VoteResponse voteResponse = (VoteResponse) other;
        if (this.totalVote != voteResponse.totalVote) {
            return false;
        }
        if (this.vote != voteResponse.vote) {
            return false;
        }
        return this.fake == voteResponse.fake;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the long first: totalVote 12, vote 1 and fake 0 give (12 * 31 + 1) *
        // 31 + 0 = 11563.
        return (((Long.valueOf(this.totalVote).hashCode() * 31 + vote) * 31 + fake));
    }

    @Override
    @NotNull
    public String toString() {
        // Prints only the three vote fields; BaseResponse state is left out.
        return "VoteResponse(totalVote=" + totalVote + ", vote=" + vote + ", fake=" + fake + ")";
    }
}
