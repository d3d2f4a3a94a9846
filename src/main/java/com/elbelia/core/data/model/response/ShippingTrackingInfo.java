/*
 * Gathers the tracking details of one shipment as Gson reads them: a tracking number and status,
 * costs, a recipient, a driver, a method, a location and a seller location, plus several times.
 * The date is a long, while the tracking, pickup, delivery and arrival times are strings kept as
 * sent. Getters marked @Nullable flag the fields a response may leave out.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

public class ShippingTrackingInfo {
    @Expose
    @SerializedName("tracking_number")
    private String trackingNumber;

    /**
     * A long date, unlike trackingDate below, which is a string; nothing here converts between the
     * two.
     */
    @Expose
    @SerializedName("date")
    private long date;

    /**
     * A plain name kept apart from the nested receiver's fullName; each is read from its own key.
     */
    @Expose
    @SerializedName("recipient_name")
    private String recipientName;

    @Expose
    @SerializedName("insurance_cost")
    private long insuranceCost;

    @Expose
    @SerializedName("receiver")
    private Receiver receiver;

    @Expose
    @SerializedName("location")
    private AddressEntry location;

    @Expose
    @SerializedName("tracking_status")
    private IdLabel trackingStatus;

    @Expose
    @SerializedName("driver")
    private ContactInfo driver;

    @Expose
    @SerializedName("method")
    private ShippingMethod2 method;

    /**
     * A second AddressEntry, separate from location.
     */
    @Expose
    @SerializedName("seller_location")
    private AddressEntry sellerLocation;

    @Expose
    @SerializedName("tracking_date")
    private String trackingDate;

    @Expose
    @SerializedName("cost")
    private long cost;

    @Expose
    @SerializedName("estimated_pickup_time")
    private String estimatedPickupTime;

    @Expose
    @SerializedName("estimated_delivery_time")
    private String estimatedDeliveryTime;

    @Expose
    @SerializedName("arrival_time")
    private String arrivalTime;

    /**
     * An integer count from "edit_remainder", returned raw; 0 when the key is missing.
     */
    @Expose
    @SerializedName("edit_remainder")
    private int editRemainder;

    @Nullable
    public String getArrivalTime() {
        return arrivalTime;
    }

    public long getCost() {
        return cost;
    }

    public long getDate() {
        return date;
    }

    @Nullable
    public ContactInfo getDriver() {
        return driver;
    }

    public int getEditRemainder() {
        return editRemainder;
    }

    @Nullable
    public String getEstimatedDeliveryTime() {
        return estimatedDeliveryTime;
    }

    @Nullable
    public String getEstimatedPickupTime() {
        return estimatedPickupTime;
    }

    public long getInsuranceCost() {
        return insuranceCost;
    }

    public AddressEntry getLocation() {
        return location;
    }

    public ShippingMethod2 getMethod() {
        return method;
    }

    @Nullable
    public IdLabel getTrackingStatus() {
        return trackingStatus;
    }

    @Nullable
    public AddressEntry getSellerLocation() {
        return sellerLocation;
    }

    public Receiver getReceiver() {
        return receiver;
    }

    @Nullable
    public String getRecipientName() {
        return recipientName;
    }

    @Nullable
    public String getTrackingDate() {
        return trackingDate;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    /**
     * A static nested class, so Gson builds it without needing a ShippingTrackingInfo instance; it
     * holds the phone and full name from the "receiver" object.
     */
    public static class Receiver {
        @Expose
        @SerializedName("phone")
        private String phone;

        @Expose
        @SerializedName("fullname")
        private String fullName;

        public String getFullName() {
            return fullName;
        }

        public String getPhone() {
            return phone;
        }
    }
}
