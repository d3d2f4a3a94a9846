/*
 * Wraps one last-update timestamp read from JSON, with value equality, hashing and a readable
 * toString over it.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MetaLastUpdateResponse {

    @Expose
    @SerializedName("last_update")
    private long lastUpdate;

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MetaLastUpdateResponse)) {
            return false;
        }

        MetaLastUpdateResponse that = (MetaLastUpdateResponse) o;
        return lastUpdate == that.lastUpdate;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the 64 bits into 32 by XOR of the high and low halves; for a
        // lastUpdate of 5 the result is 5.
        return Long.hashCode(lastUpdate);
    }

    @NotNull
    @Override
    public String toString() {
        return "MetaLastUpdateResponse(" +
                "lastUpdate=" + lastUpdate +
                ')';
    }
}
