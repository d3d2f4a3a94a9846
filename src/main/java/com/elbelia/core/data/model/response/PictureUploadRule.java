/*
 * Adds width and height bounds and a list of allowed types to the inherited ExcludedForumsFilter;
 * Gson fills both levels from the same upload_pictures object.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PictureUploadRule extends ExcludedForumsFilter {

    @Expose
    @SerializedName("min_width")
    private long minWidth;

    @Expose
    @SerializedName("max_width")
    private long maxWidth;

    @Expose
    @SerializedName("min_height")
    private long minHeight;

    @Expose
    @SerializedName("max_height")
    private long maxHeight;

    @Expose
    @SerializedName("allowed_types")
    private String[] allowedTypes;

    /**
     * Returns the array Gson built, not a copy, so changes a caller makes to it show in this rule;
     * it is null when allowed_types is absent.
     */
    public String[] getAllowedTypes() {
        return allowedTypes;
    }

    public long getMaxHeight() {
        return maxHeight;
    }

    public long getMaxWidth() {
        return maxWidth;
    }

    public long getMinHeight() {
        return minHeight;
    }

    public long getMinWidth() {
        return minWidth;
    }
}
