/*
 * Describes one shipping option as Gson reads it: an id, a name, an estimated time, an image, a
 * type, a long cost, a selected marker, and three flags for pinpoint, insurance and pickup.
 * Missing flags read as false and missing numbers as 0.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShippingMethod2 {
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("estimation_time")
    private String estimationTime;

    /**
     * Comes as an integer and is returned raw by getSelected, not turned into a boolean.
     */
    @Expose
    @SerializedName("selected")
    private int selected;

    @Expose
    @SerializedName("need_pinpoint")
    private boolean needPinpoint;

    @Expose
    @SerializedName("have_insurance")
    private boolean haveInsurance;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("need_pickup")
    private boolean needPickup;

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * A long, so amounts above the int limit of about 2.1 billion fit; 0 when absent.
     */
    @Expose
    @SerializedName("cost")
    private long cost;

    public long getCost() {
        return cost;
    }

    public String getEstimationTime() {
        return estimationTime;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getSelected() {
        return selected;
    }

    public String getType() {
        return type;
    }

    public boolean hasInsurance() {
        // Reads the "have_insurance" flag; false when the key is missing.
        return haveInsurance;
    }

    public boolean isNeedPickup() {
        return needPickup;
    }

    public boolean isNeedPinpoint() {
        return needPinpoint;
    }
}
