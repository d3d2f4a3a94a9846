/*
 * Supplies the current page from the JSON key page by overriding getCurrentPage; a missing key
 * yields 0.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PageResponse extends PaginationResponse {
    @Expose
    @SerializedName("page")
    private int page;

    @Override
    public int getCurrentPage() {
        return page;
    }
}
