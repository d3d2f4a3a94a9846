/*
 * Wraps image URL strings into Image models, starting from either one comma-separated string or a
 * list. Both methods return a new list and never null.
 */
package app.mapper;

import com.elbelia.core.data.model.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns image URLs of the responses into {@link Image} models.
 */
public final class PaginatedResponse {

    /**
     * One image per URL of a comma-separated list; blank parts are skipped. Null or blank gives an
     * empty list.
     */
    public static List<Image> toImages(String urls) {
        List<Image> images = new ArrayList<>();
        if (urls == null) {
            return images;
        }
        // Each part is trimmed before it is checked and stored. For " a.jpg, ,b.jpg" the result
        // holds two images, "a.jpg" and "b.jpg".
        for (String url : urls.split(",")) {
            if (!url.trim().isEmpty()) {
                images.add(new Image(url.trim()));
            }
        }
        return images;
    }

    /**
     * One image per URL, in list order. Null gives an empty list.
     */
    public static List<Image> toImageList(List<String> urls) {
        List<Image> images = new ArrayList<>();
        if (urls != null) {
            for (String url : urls) {
                // Unlike toImages, nothing is trimmed or skipped here, so every entry, null
                // included, becomes an Image.
                images.add(new Image(url));
            }
        }
        return images;
    }
}
