/*
 * Holds up to three image URLs; thumbnail accepts either thumbnail or thumbnail_url, and any
 * absent key leaves its getter returning null.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.SerializedName;

public class ImageUrls {
    @SerializedName("thumbnail_compact")
    private String thumbnailCompact;
    @SerializedName(value = "thumbnail", alternate = {"thumbnail_url"})
    private String thumbnail;
    @SerializedName("url")
    private String url;

    public String getThumbnailCompact() {
        return thumbnailCompact;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }
}
