/*
 * Extends ListResponse with a typed "meta" block, returning its cursor as page links and its facet
 * as metadata of type V; both calls throw NullPointerException when meta was absent.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PagedMetaResponse<T, V> extends ListResponse<T> {

    @Expose
    @SerializedName("meta")
    private FacetResponse<V> meta;

    public NextPageLink getPageLinks() {
        return meta.getCursor();
    }

    public V getMetaData() {
        return meta.getFacet();
    }

}
