/*
 * Adds image, duration and name strings, all nullable, to the fields inherited from
 * EventBoothRewardResponse.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BadgeRewardResponse extends EventBoothRewardResponse {

    @SerializedName("image_url")
    @Nullable
    private String imageUrl;

    @SerializedName("duration")
    @Nullable
    private String duration;

    @SerializedName("name")
    @Nullable
    private String name;

    /**
     * This no-arg constructor is not public, but Gson can still invoke it reflectively when
     * deserializing.
     */
    protected BadgeRewardResponse() {
    }

    @NotNull
    @Override
    public String toString() {
        // Appends the superclass's toString output after this class's own three fields.
        return "BadgeRewardResponse(imageUrl=" + this.imageUrl + ", duration=" + this.duration + ", name=" + this.name + ") " + super.toString();
    }
}
