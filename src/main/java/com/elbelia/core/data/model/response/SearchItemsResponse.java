/*
 * Adds a cursor string and the list of ThreadResponse items under the item key to the counted,
 * paged search reply.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchItemsResponse extends SearchCountResponse {

    @SerializedName("cursor")
    @Expose
    private String cursor;
    @SerializedName("item")
    @Expose
    private List<ThreadResponse> items;

    public String getCursor() {
        return cursor;
    }

    public List<ThreadResponse> getItems() {
        return items;
    }
}
