/*
 * Groups payment methods under a shared name, type and image, with a flag for needing a pinpoint;
 * the methods list holds ShippingMethod2 entries.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentMethodGroup {
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("methods")
    private List<ShippingMethod2> methods;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Defaults to false when the key is absent, because Gson leaves primitive booleans unset.
     */
    @Expose
    @SerializedName("need_pinpoint")
    private boolean needPinpoint;
    @Expose
    @SerializedName("type")
    private String type;

    public String getImage() {
        return image;
    }

    public List<ShippingMethod2> getMethods() {
        return methods;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean isNeedPinpoint() {
        return needPinpoint;
    }
}
