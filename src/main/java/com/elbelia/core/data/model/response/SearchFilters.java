/*
 * Holds the six search facet lists that Gson reads from the forum_id, prefix_id, item_location,
 * item_condition, seller_type and seller_verified keys. Each list has two getters, one named after
 * its JSON key and one after the name the search repository uses. Both return the same list
 * object, so a change made through one shows through the other. A key absent from the JSON leaves
 * both of its getters returning null.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchFilters {

    /**
     * Elements are CountedIdName entries; a list may be empty as well as null, and callers receive
     * Gson's own list rather than a copy.
     */
    @Expose
    @SerializedName("forum_id")
    private List<CountedIdName> forumId;

    @Expose
    @SerializedName("prefix_id")
    private List<CountedIdName> prefixId;

    @Expose
    @SerializedName("item_location")
    private List<CountedIdName> itemLocation;

    @Expose
    @SerializedName("item_condition")
    private List<CountedIdName> itemCondition;

    @Expose
    @SerializedName("seller_type")
    private List<CountedIdName> sellerType;

    @Expose
    @SerializedName("seller_verified")
    private List<CountedIdName> sellerVerified;

    public List<CountedIdName> getItemCondition() {
        return itemCondition;
    }

    public List<CountedIdName> getForumId() {
        return forumId;
    }

    public List<CountedIdName> getSellerType() {
        return sellerType;
    }

    public List<CountedIdName> getItemLocation() {
        return itemLocation;
    }

    public List<CountedIdName> getPrefixId() {
        return prefixId;
    }

    public List<CountedIdName> getSellerVerified() {
        return sellerVerified;
    }

    /**
     * The facets under the names the search repository reads: forums are the categories, the
     * seller type counts the plus members and seller_verified the verified sellers.
     */
    public List<CountedIdName> getCategories() {
        return forumId;
    }

    public List<CountedIdName> getPrefixes() {
        return prefixId;
    }

    public List<CountedIdName> getLocations() {
        return itemLocation;
    }

    public List<CountedIdName> getItemConditions() {
        return itemCondition;
    }

    public List<CountedIdName> getTotalElbeliaPlus() {
        return sellerType;
    }

    public List<CountedIdName> getTotalVerifiedSeller() {
        return sellerVerified;
    }
}
