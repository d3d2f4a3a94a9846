/*
 * Adds a facet of type V to CursorResponse; Gson needs the full parameterized type to build V.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FacetResponse<V> extends CursorResponse {

    @SerializedName("facet")
    @Expose
    private V facet;

    public V getFacet() {
        return facet;
    }
}
