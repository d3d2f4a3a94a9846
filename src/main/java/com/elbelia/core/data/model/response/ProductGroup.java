/*
 * Represents a titled section group whose items are ThreadProduct entries, not nested sections,
 * and routes visitors to visitSectionWidget. Its fields carry no @Expose.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductGroup extends SectionItem {

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("icon")
    private String icon;

    @SerializedName("url")
    private String url;

    @SerializedName("visible")
    private boolean visible;

    /**
     * Only the "items" key is read here, unlike MenuGroup, which also accepts "sections"; null
     * when absent.
     */
    @SerializedName("items")
    private List<ThreadProduct> items;

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public List<ThreadProduct> getItems() {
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

    @Override
    public void accept(SectionVisitor visitor) {
        // Hands this object to the visitor's visitSectionWidget overload.
        visitor.visitSectionWidget(this);
    }
}
