/*
 * Holds a listing's id, title, image, discounted price and two purchase flags as Gson reads them.
 * Free shipping arrives as an integer and becomes a boolean when read, while instant purchase
 * arrives as a JSON boolean.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListingItem {
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("discounted_price")
    private long discountedPrice;

    @Expose
    @SerializedName("free_shipping")
    private int freeShipping;

    @Expose
    @SerializedName("is_instant_purchase")
    private boolean instantPurchase;

    public long getDiscountedPrice() {
        return discountedPrice;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFreeShipping() {
        // Only the value 1 counts as free shipping; 0, 2 or a missing key (left at 0) all give
        // false.
        return freeShipping == 1;
    }

    public boolean isInstantPurchase() {
        return instantPurchase;
    }
}
