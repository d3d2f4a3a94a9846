/*
 * Holds a full name and a city that Gson reads from JSON, with the "fullname" key mapped to
 * fullName; both stay null when their keys are missing.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressInfo {
    @Expose
    @SerializedName("fullname")
    private String fullName;

    @Expose
    @SerializedName("city")
    private String city;

    public String getCity() {
        return city;
    }

    public String getFullName() {
        return fullName;
    }
}
