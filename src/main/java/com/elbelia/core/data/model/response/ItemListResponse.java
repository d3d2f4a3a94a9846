/*
 * Adds the list of UserProfile2 entries found under the JSON key item to whatever
 * SearchCountResponse carries.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemListResponse extends SearchCountResponse {
    @Expose
    @SerializedName("item")
    private List<UserProfile2> items;

    public List<UserProfile2> getItems() {
        return items;
    }
}
