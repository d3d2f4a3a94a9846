/*
 * Extends ThreadResponse with a featured image, title and description, and sends visitors to
 * visitFeatured.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.SerializedName;

public class FeaturedResponse extends ThreadResponse {
    @SerializedName("featured_image")
    private String featuredImage;

    @SerializedName("featured_title")
    private String featuredTitle;
    
    @SerializedName("featured_description")
    private String featuredDescription;

    public String getFeaturedImage() {
        return featuredImage;
    }

    public String getFeaturedTitle() {
        return featuredTitle;
    }

    /**
     * Overrides accept so a SectionVisitor handles featured items through visitFeatured, receiving
     * the full FeaturedResponse type.
     */
    @Override
    public void accept(SectionItem.SectionVisitor visitor) {
        visitor.visitFeatured(this);
    }

    public String getFeaturedDescription() {
        return featuredDescription;
    }
}
