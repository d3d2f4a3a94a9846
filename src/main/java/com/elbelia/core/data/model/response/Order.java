/*
 * Describes one order: its id, its quantity, the listing item, and the seller and buyer summaries,
 * all filled by Gson and read through getters.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Order {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("quantity")
    private int quantity;

    @Expose
    @SerializedName("seller")
    private UserSummary seller;

    @SerializedName("buyer")
    private UserSummary buyer;

    @Expose
    @SerializedName("item")
    private ListingItem item;

    public UserSummary getBuyer() {
        return buyer;
    }

    public String getId() {
        return id;
    }

    public ListingItem getItem() {
        return item;
    }

    public int getQuantity() {
        return quantity;
    }

    public UserSummary getSeller() {
        return seller;
    }
}
