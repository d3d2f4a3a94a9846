/*
 * Search results with the facet key parsed as SearchFilters, beside the cursor, items and found
 * count inherited from SearchItemsResponse.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FacetedSearchResponse extends SearchItemsResponse {

    @SerializedName("facet")
    @Expose
    private SearchFilters facet;

    public SearchFilters getFacet() {
        return facet;
    }
}
