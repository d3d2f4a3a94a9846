/*
 * A header section with a title, description, icon, link, visibility flag and a list of MenuItem2
 * entries.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NavigationSection extends SectionItem {

    @SerializedName("items")
    private List<MenuItem2> items;
    @SerializedName("description")
    private String description;
    @SerializedName("title")
    private String title;
    @SerializedName("icon")
    private String icon;
    /**
     * Defaults to false when the key is absent, so such a section reads as not visible.
     */
    @SerializedName("visible")
    private boolean visible;
    @SerializedName("url")
    private String url;

    /**
     * Sends this section to the visitor's visitSectionHeader, letting the visitor treat headers
     * apart from ForumInfo entries, which go to visitSectionList.
     */
    @Override
    public void accept(SectionVisitor visitor) {
        visitor.visitSectionHeader(this);
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public List<MenuItem2> getItems() {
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
