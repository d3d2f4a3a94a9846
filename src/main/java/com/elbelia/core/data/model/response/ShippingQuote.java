/*
 * Pairs a shipping cost and an insurance cost, both longs, with a destination AddressEntry and the
 * chosen ShippingMethod2.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShippingQuote {
    /**
     * Kept apart from the method's own cost; nothing here adds or compares the two.
     */
    @Expose
    @SerializedName("cost")
    private long cost;

    @Expose
    @SerializedName("insurance_cost")
    private long insuranceCost;

    @Expose
    @SerializedName("location")
    private AddressEntry location;

    @Expose
    @SerializedName("method")
    private ShippingMethod2 method;

    public long getCost() {
        return cost;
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
}
