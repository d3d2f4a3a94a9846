/*
 * Holds a list of image URLs, a thumbnail and a list of thumbnail URLs from JSON, and formats them
 * in toString.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResourcesResponse {

    @Expose
    @SerializedName("images")
    private List<String> images;

    @Expose
    @SerializedName("thumbnail")
    private String thumbnail;

    @Expose
    @SerializedName("images_thumbnail")
    private List<String> imagesThumbnail;

    public List<String> getImages() {
        return images;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public List<String> getImagesThumbnail() {
        return imagesThumbnail;
    }

    @Override
    public String toString() {
        // Only the thumbnail is quoted. For images [a, b], a null thumbnail and no thumbnail list,
        // this yields ResourcesRequest{mImages=[a, b], mThumbnail='null', mThumbnailImages=null}.
        return String.format("ResourcesRequest{mImages=%s, mThumbnail='%s', mThumbnailImages=%s}",
                images, thumbnail, imagesThumbnail);
    }
}
