/*
 * Collects a seller's feedback summary, period, reputation and response speed from JSON.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SellerStats {
    @Expose
    @SerializedName("feedback")
    private FeedbackSummary feedback;

    @Expose
    @SerializedName("period")
    private int period;

    /**
     * reputation is a plain ImageOption, while responseSpeed uses the ResponseSpeed subtype, which
     * adds a range and a transaction count.
     */
    @Expose
    @SerializedName("seller_reputation")
    private ImageOption reputation;

    @Expose
    @SerializedName("seller_response_speed")
    private ResponseSpeed responseSpeed;

    public FeedbackSummary getFeedback() {
        return feedback;
    }

    public int getPeriod() {
        return period;
    }

    public ImageOption getReputation() {
        return reputation;
    }

    public ResponseSpeed getResponseSpeed() {
        return responseSpeed;
    }
}
