/*
 * Extends ListResponse with a "meta" cursor block and returns its next-page link; getPageLinks
 * throws NullPointerException when meta was absent.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PagedResponse<T> extends ListResponse<T> {

    @Expose
    @SerializedName("meta")
    private CursorResponse meta;

    public NextPageLink getPageLinks() {
        return meta.getCursor();
    }
}
