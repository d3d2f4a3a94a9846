/*
 * Groups one order line as Gson reads it: an id, an integer type, a quantity, and nested seller,
 * offer, shipping-quote and listing objects. The nested objects stay null when their keys are
 * missing, and the quantity and type default to 0.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderItem {
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("type")
    private int type;

    @Expose
    @SerializedName("quantity")
    private int quantity;

    @Expose
    @SerializedName("seller")
    private UserSummary seller;

    @Expose
    @SerializedName("offer")
    private OrderResponse offer;

    /**
     * A ShippingQuote, which in turn holds a ShippingMethod2 that carries its own cost.
     */
    @Expose
    @SerializedName("shipping")
    private ShippingQuote shipping;

    @Expose
    @SerializedName("item")
    private ListingItem item;

    public String getId() {
        return id;
    }

    public ListingItem getItem() {
        return item;
    }

    public OrderResponse getOffer() {
        return offer;
    }

    public int getQuantity() {
        return quantity;
    }

    public UserSummary getSeller() {
        return seller;
    }

    public ShippingQuote getShipping() {
        return shipping;
    }

    public int getType() {
        return type;
    }
}
