/*
 * Holds a summary of one order from JSON: buyer and seller, item, price, quantity, message,
 * status, shipping quote, dates and an optional reply. Unlike OrderDetailResponse, it keeps status
 * as a String and offers one setter, for date.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderResponse {
    @Expose
    @SerializedName("buyer")
    private UserSummary buyer;
    @Expose
    @SerializedName("date")
    private long date;
    @Expose
    @SerializedName("expired_date")
    private long expiredDate;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("item")
    private ListingItem item;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("price")
    private long price;
    @Expose
    @SerializedName("quantity")
    private int quantity;
    /**
     * reply is null when the JSON has no reply key, so callers should check it before reading its
     * message or status.
     */
    @Expose
    @SerializedName("reply")
    private ReplyInfo reply;
    @Expose
    @SerializedName("seller")
    private UserSummary seller;
    @Expose
    @SerializedName("shipping")
    private ShippingQuote shipping;
    @Expose
    @SerializedName("status")
    private String status;

    public UserSummary getBuyer() {
        return buyer;
    }

    public long getDate() {
        return date;
    }

    /**
     * This is the only mutator; it overwrites the deserialized date, so later getDate calls return
     * the new value.
     */
    public void setDate(long date) {
        this.date = date;
    }

    public long getExpiredDate() {
        return expiredDate;
    }

    public String getId() {
        return id;
    }

    public ListingItem getItem() {
        return item;
    }

    public String getMessage() {
        return message;
    }

    public long getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public ReplyInfo getReply() {
        return reply;
    }

    public UserSummary getSeller() {
        return seller;
    }

    public ShippingQuote getShipping() {
        return shipping;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Static nested pair of a reply message and an int status; this int differs from the String
     * status of the enclosing order.
     */
    public static class ReplyInfo {
        @Expose
        @SerializedName("message")
        private String message;
        @Expose
        @SerializedName("status")
        private int status;

        public String getMessage() {
            return message;
        }

        public int getStatus() {
            return status;
        }
    }
}
