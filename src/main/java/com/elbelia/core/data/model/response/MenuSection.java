/*
 * A SectionItem subtype holding a menu block's title, description, icon, url, visibility flag and
 * a list of ThreadPreview items.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MenuSection extends SectionItem {

    @SerializedName("description")
    private String description;

    @SerializedName("icon")
    private String icon;

    @SerializedName("items")
    private List<ThreadPreview> items;

    @SerializedName("title")
    private String title;

    @SerializedName("url")
    private String url;

    /**
     * Defaults to false when the JSON omits "visible".
     */
    @SerializedName("visible")
    private boolean visible;

    /**
     * Uses double dispatch to route this section to the visitor's visitSectionBanner callback, so
     * visitors handle menu sections in that method.
     */
    @Override
    public void accept(SectionVisitor visitor) {
        visitor.visitSectionBanner(this);
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public List<ThreadPreview> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isVisible() {
        return visible;
    }
}
