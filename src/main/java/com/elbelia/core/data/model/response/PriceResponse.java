/*
 * Wraps one price as a long under the key price; it is 0 when absent.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceResponse {
    @Expose
    @SerializedName("price")
    private long price;

    public long getPrice() {
        return price;
    }
}
