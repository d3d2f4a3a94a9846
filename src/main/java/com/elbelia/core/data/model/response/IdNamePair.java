/*
 * Reads an id and a name whose keys vary by payload: {"label":"x","value":"y"} yields id x and
 * name y.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IdNamePair {
    @SerializedName(value = "id", alternate = {"type", "label"})
    @Expose
    private String id;
    @SerializedName(value = "name", alternate = {"value"})
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
