/*
 * Extends BaseResponse with checkout_item_count, an int that reads 0 both when the key is absent
 * and when it is truly zero.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckoutResponse extends BaseResponse {

    @SerializedName("checkout_item_count")
    @Expose
    private int checkoutItemCount;

    public int getCheckoutItemCount() {
        return checkoutItemCount;
    }
}
