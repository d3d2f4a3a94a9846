/*
 * One menu entry with an image, a title and a link, each a string from its JSON key;
 * NavigationSection holds a list of these under items.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MenuItem2 {

    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("url")
    @Expose
    private String url;

    /**
     * @return
     * The image
     */
    public String getImage() {
        return image;
    }

    /**
     * @return
     * The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @return
     * The url
     */
    public String getUrl() {
        return url;
    }
}
