/*
 * Describes one shipment tracking entry read by Gson: the tracking number, the recipient name, the
 * acting user, a long date and a nested ShipmentAction that carries an id string and a status
 * string.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShipmentTracking {

    @Expose
    @SerializedName("tracking_number")
    private String trackingNumber;

    @Expose
    @SerializedName("recipient_name")
    private String recipientName;

    @Expose
    @SerializedName("action")
    private ShipmentAction action;

    /**
     * date is held as a long and is 0 when the key is missing; its unit is whatever the JSON
     * supplies.
     */
    @Expose
    @SerializedName("date")
    private long date;

    @Expose
    @SerializedName("user")
    private UserSummary user;

    public ShipmentAction getAction() {
        return action;
    }

    public long getDate() {
        return date;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public UserSummary getUser() {
        return user;
    }

    /**
     * The id and status of ShipmentAction are plain strings, null when absent.
     */
    public static class ShipmentAction {

        @Expose
        @SerializedName("id")
        private String id;

        @Expose
        @SerializedName("status")
        private String status;

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }
    }
}
