/*
 * Wraps one integer creator status read from "creator_status" and gives it value semantics: two
 * instances are equal, and hash alike, exactly when their status numbers match.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CreatorStatusResponse {

    @Expose
    @SerializedName("creator_status")
    private int creatorStatus;

    /**
     * Value class constructor.
     */
    public CreatorStatusResponse() {

    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreatorStatusResponse)) {
            return false;
        }
        CreatorStatusResponse creatorStatusResponse = (CreatorStatusResponse) other;
        // Because the class is final, the instanceof check above keeps equals symmetric; for
        // example, two instances holding 3 are equal and both hash to 3.
        return creatorStatus == creatorStatusResponse.creatorStatus;
    }

    @Override
    public int hashCode() {
        return creatorStatus;
    }

    @NotNull
    @Override
    public String toString() {
        return "CreatorStatusResponse(creatorStatus=" + creatorStatus + ")";
    }
}
