/*
 * Describes a forum entry read by Gson: ids, parent and child lists, display text, a redirect
 * target, visibility, an icon, a display order and nested price settings. Ids, lists and the
 * visible flag stay as the raw strings sent. Forums sort by name through compareTo, not by
 * displayOrder.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Forum implements Comparable<Forum> {
    @Expose
    @SerializedName("forum_id")
    private String forumId;

    @Expose
    @SerializedName("channel_id")
    private String channelId;

    @Expose
    @SerializedName("parent_id")
    private String parentId;

    /**
     * One string exactly as sent, not a parsed collection of child ids.
     */
    @Expose
    @SerializedName("child_list")
    private String childList;

    @Expose
    @SerializedName("parent_list")
    private String parentList;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("redirect_forum_type")
    private String redirectForumType;

    @Expose
    @SerializedName("redirect_forum_id")
    private String redirectForumId;

    @Expose
    @SerializedName("visible")
    private String visible;

    @Expose
    @SerializedName("icon_url")
    private String iconUrl;

    /**
     * compareTo ignores this value, so sorting forums with Collections.sort orders them by name,
     * not by this number.
     */
    @Expose
    @SerializedName("display_order")
    private int displayOrder;

    @Expose
    @SerializedName("jb_settings")
    private JbSettings jbSettings;

    @Override
    public int compareTo(Forum o) {
        // Uses case-sensitive String.compareTo, so "Zebra" sorts before "apple"; a null name on
        // either forum throws NullPointerException.
        return name.compareTo(o.getName());
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChildList() {
        return childList;
    }

    public String getDescription() {
        return description;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public String getForumId() {
        return forumId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public JbSettings getJbSettings() {
        return jbSettings;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    public String getParentList() {
        return parentList;
    }

    public String getRedirectForumId() {
        return redirectForumId;
    }

    public String getRedirectForumType() {
        return redirectForumType;
    }

    public String getVisible() {
        return visible;
    }

    /**
     * Non-static inner class that holds the min and max price and a product type from the
     * "jb_settings" object; all three default to 0 when their keys are missing.
     */
    public class JbSettings {
        @Expose
        @SerializedName("max_price")
        private long maxPrice;

        @Expose
        @SerializedName("min_price")
        private long minPrice;

        @Expose
        @SerializedName("product_type")
        private int productType;

        public long getMaxPrice() {
            return maxPrice;
        }

        public long getMinPrice() {
            return minPrice;
        }

        public int getProductType() {
            return productType;
        }
    }
}
