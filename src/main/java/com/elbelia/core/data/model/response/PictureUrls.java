/*
 * Holds two picture address strings from the image and image_thumbnail keys; each stays null when
 * its key is missing from the JSON.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PictureUrls {

    @Expose
    @SerializedName("image_thumbnail")
    private String imageThumbnail;

    @Expose
    @SerializedName("image")
    private String image;

    public String getImage() {
        return image;
    }

    public String getImageThumbnail() {
        return imageThumbnail;
    }
}
