/*
 * Describes a shipment as Gson reads it: the carrier, the driver's contact, the sender and
 * receiver addresses, a tracking number, a list of tracking events, a date string and a status
 * label. The driver, sender and receiver getters are marked @Nullable, so a response may leave
 * those parts out.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import javax.annotation.Nullable;

public class ShipmentStatus {

    @Expose
    @SerializedName("method")
    private ShippingCarrier method;

    @Expose
    @SerializedName("driver")
    private ContactInfo driver;

    @Expose
    @SerializedName("receiver")
    private AddressInfo receiver;

    @Expose
    @SerializedName("sender")
    private AddressInfo sender;

    @Expose
    @SerializedName("tracking_number")
    private String trackingNumber;

    /**
     * Events stay in the order of the JSON array; nothing here sorts or filters them.
     */
    @Expose
    @SerializedName("tracking")
    private List<TrackingEvent> trackingEvents;

    /**
     * A string date, unlike the long date in ShippingTrackingInfo.
     */
    @Expose
    @SerializedName("date")
    private String date;

    /**
     * An IdLabel object, not a plain string, read from "status".
     */
    @Expose
    @SerializedName("status")
    private IdLabel status;

    public String getDate() {
        return date;
    }

    @Nullable
    public ContactInfo getDriver() {
        return driver;
    }

    @Nullable
    public AddressInfo getReceiver() {
        return receiver;
    }

    @Nullable
    public AddressInfo getSender() {
        return sender;
    }

    public IdLabel getStatus() {
        return status;
    }

    public List<TrackingEvent> getTrackingEvents() {
        return trackingEvents;
    }

    public ShippingCarrier getMethod() {
        return method;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }
}
