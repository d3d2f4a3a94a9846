/*
 * A section item holding an image, title, description and link, which it hands to a SectionVisitor
 * through visitLink.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.SerializedName;

public class LinkSection extends SectionItem {
    @SerializedName("image")
    private String image;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("link")
    private String link;

    /**
     * Overrides the base accept, which throws UnsupportedOperationException, so that link sections
     * can be visited.
     */
    @Override
    public void accept(SectionVisitor visitor) {
        visitor.visitLink(this);
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }
}
