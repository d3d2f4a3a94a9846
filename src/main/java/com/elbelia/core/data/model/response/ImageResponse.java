/*
 * Adds a single image string to the BaseResponse fields; it is null when the key is absent.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageResponse extends BaseResponse {
    @Expose
    @SerializedName("image")
    private String image;

    public String getImage() {
        return image;
    }
}
