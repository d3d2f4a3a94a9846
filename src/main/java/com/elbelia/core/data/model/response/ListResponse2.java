/*
 * Wraps a list of CountedIdName entries stored under the JSON key response; it is null when that
 * key is absent.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListResponse2 {
    @Expose
    @SerializedName("response")
    private List<CountedIdName> responses;

    public List<CountedIdName> getResponses() {
        return responses;
    }
}
