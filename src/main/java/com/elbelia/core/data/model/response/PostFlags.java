/*
 * Holds five moderation flags for a post as raw ints read from JSON, exposed through final getters
 * on a final class.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PostFlags {

    /**
     * No flag is turned into a boolean here; each getter returns the int as received, and a
     * missing key gives 0.
     */
    @Expose
    @SerializedName("deleted")
    private int deleted;

    @Expose
    @SerializedName("open")
    private int open;

    @Expose
    @SerializedName("spam")
    private int spam;

    @Expose
    @SerializedName("sticky")
    private int sticky;

    @Expose
    @SerializedName("unapprove")
    private int unapprove;

    public final int getDeleted() {
        return deleted;
    }

    public final int getOpen() {
        return open;
    }

    public final int getSpam() {
        return spam;
    }

    public final int getSticky() {
        return sticky;
    }

    public final int getUnapprove() {
        return unapprove;
    }
}
