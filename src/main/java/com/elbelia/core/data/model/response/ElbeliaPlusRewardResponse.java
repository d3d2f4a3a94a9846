/*
 * Extends EventBoothRewardResponse with a nullable duration string read from "duration" and shows
 * that string in toString ahead of the parent's own text.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ElbeliaPlusRewardResponse extends EventBoothRewardResponse {

    @SerializedName("duration")
    @Nullable
    private String duration;

    /**
     * Value class constructor.
     */
    protected ElbeliaPlusRewardResponse() {
        super();
    }

    @NotNull
    @Override
    public String toString() {
        // A missing duration prints as "duration=null", and the parent's toString follows after a
        // single space.
        return "ElbeliaPlusRewardResponse(duration=" + duration + ") " + super.toString();
    }
}
