/*
 * Identifies a shipping carrier by code and name, with a flag for whether it uses coordinates;
 * only the code getter is marked nullable.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

public class ShippingCarrier {
    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * False when "use_coordinate" is missing.
     */
    @Expose
    @SerializedName("use_coordinate")
    private boolean useCoordinate;

    @Nullable
    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isUseCoordinate() {
        return useCoordinate;
    }
}
