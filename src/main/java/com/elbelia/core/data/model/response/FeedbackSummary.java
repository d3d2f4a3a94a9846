/*
 * Holds five feedback figures that Gson reads as integers: neutral, positive and negative counts,
 * plus a point value and a percentage. Any key that is missing leaves its field at 0.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedbackSummary {

    @Expose
    @SerializedName("neutral")
    private int neutral;

    @Expose
    @SerializedName("point")
    private int point;

    @Expose
    @SerializedName("negative")
    private int negative;

    @Expose
    @SerializedName("positive")
    private int positive;

    /**
     * Taken as sent; nothing here computes it from the positive, neutral and negative counts.
     */
    @Expose
    @SerializedName("percentage")
    private int percentage;

    public int getNegative() {
        return negative;
    }

    public int getNeutral() {
        return neutral;
    }

    public int getPercentage() {
        return percentage;
    }

    public int getPoint() {
        return point;
    }

    public int getPositive() {
        return positive;
    }
}
