/*
 * Represents a titled section group whose items are SectionItem objects too, so groups can nest;
 * visitors reach it through visitSectionVoucher. Its fields carry no @Expose, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation would leave all of them unset.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MenuGroup extends SectionItem {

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
     * Gson reads either an "items" or a "sections" array into this list and writes it back under
     * "items"; the list stays null when neither key is present.
     */
    @SerializedName(value = "items", alternate = "sections")
    private List<SectionItem> items;

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public List<SectionItem> getItems() {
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
        // Hands this object to the visitor's visitSectionVoucher overload, so the visitor's code
        // for that overload runs for every MenuGroup.
        visitor.visitSectionVoucher(this);
    }
}
