/*
 * Carries one notification as Gson reads it: identifiers, a date and an expiry date as longs, an
 * unread total, a read flag, and up to three nested payloads for an offer, an invoice and a case.
 * Each payload field stays null when its key is absent, so any combination of them may be null.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notification {

    @Expose
    @SerializedName("user_id")
    private String userId;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("action_id")
    private String actionId;

    /**
     * A plain long with no unit fixed here; both this and the expiry date are 0 when absent.
     */
    @Expose
    @SerializedName("date")
    private long date;

    @Expose
    @SerializedName("expired_date")
    private long expiredDate;

    @Expose
    @SerializedName("total_notification")
    private int totalNotification;

    @Expose
    @SerializedName("offer")
    private OrderResponse offer;

    @Expose
    @SerializedName("invoice")
    private OrderDetailResponse invoice;

    @Expose
    @SerializedName("case")
    private ThreadDetail caseDetail;

    /**
     * Read from "is_read" and exposed through isRead; false when the key is missing.
     */
    @Expose
    @SerializedName("is_read")
    private boolean read;

    public String getActionId() {
        return actionId;
    }

    public ThreadDetail getCaseDetail() {
        return caseDetail;
    }

    public long getDate() {
        return date;
    }

    public long getExpiredDate() {
        return expiredDate;
    }

    public String getId() {
        return id;
    }

    public OrderDetailResponse getInvoice() {
        return invoice;
    }

    public OrderResponse getOffer() {
        return offer;
    }

    public int getTotalNotification() {
        return totalNotification;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isRead() {
        return read;
    }
}
