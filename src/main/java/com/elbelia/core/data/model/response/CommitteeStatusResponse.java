/*
 * Wraps a single boolean read from the "committee" key and gives the class value-based equality on
 * it.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CommitteeStatusResponse {

    @SerializedName("committee")
    private boolean isCommittee;

    @NotNull
    public String toString() {
        return "CommitteeStatusResponse(isCommittee=" + this.isCommittee + ")";
    }

    /**
     * Maps true to 1 and false to 0, which keeps hashCode consistent with equals.
     */
    public int hashCode() {
        return this.isCommittee ? 1 : 0;
    }

    /**
     * The same reference is equal; otherwise only another CommitteeStatusResponse with the same
     * flag is, and null fails instanceof and yields false.
     */
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof CommitteeStatusResponse) {
                CommitteeStatusResponse that = (CommitteeStatusResponse) other;
                if (this.isCommittee == that.isCommittee) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
