/*
 * Gson maps the JSON keys "a" and "b" onto the code and image URL; the constructor sets the same
 * fields for items built in code. getBbCode returns the title unchanged, and equals and hashCode
 * cover both fields with null allowed in either.
 */
package app.feed;

import app.util.ObjectUtils;
import com.google.gson.annotations.SerializedName;

/**
 * One smiley of the editor's smiley keyboard: the code typed into a post (title) and the image
 * that shows it.
 */
public class CarouselItem {
    /**
     * The annotation key, not the field name, is what Gson reads and writes, so renaming the field
     * leaves the JSON unchanged.
     */
    @SerializedName("a")
    private String title;
    @SerializedName("b")
    private String imageUrl;

    public CarouselItem(String title, String imageUrl) {
        this.title = title;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * The text inserted into a post for this smiley: its code.
     */
    public String getBbCode() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match rather than instanceof, so a subclass instance never equals a
        // CarouselItem and equals stays symmetric.
        if (o == null || CarouselItem.class != o.getClass()) return false;
        CarouselItem that = (CarouselItem) o;
        return ObjectUtils.safeEquals(title, that.title) && ObjectUtils.safeEquals(imageUrl, that.imageUrl);
    }

    @Override
    public int hashCode() {
        // A null field counts as 0; for example, title hashing to t with a null imageUrl gives 31
        // * t, and both null gives 0.
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CarouselItem{title=" + title + ", imageUrl=" + imageUrl + "}";
    }
}
