/*
 * Holds image limits (size, width and height) read from JSON, with value equality over all three
 * ints.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageSetting {

    @SerializedName("max_size")
    private int maxSize;
    @SerializedName("max_width")
    private int maxWidth;
    @SerializedName("max_height")
    private int maxHeight;

    /**
     * Two settings are equal only when all three limits match; instanceof is enough because the
     * class is final.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ImageSetting)) {
            return false;
        }

        ImageSetting that = (ImageSetting) o;
        if (maxSize != that.maxSize) {
            return false;
        }

        if (maxWidth != that.maxWidth) {
            return false;
        }

        return maxHeight == that.maxHeight;
    }

    /**
     * Uses the standard 31-multiplier hash: for example, maxSize 1, maxWidth 2 and maxHeight 3
     * give 1*31+2 = 33, then 33*31+3 = 1026.
     */
    @Override
    public int hashCode() {
        int result = maxSize;
        result = 31 * result + maxWidth;
        result = 31 * result + maxHeight;
        return result;
    }

    /**
     * For the values above, this prints ImageSettingResponse(maxSize=1, maxWidth=2, maxHeight=3).
     */
    @NotNull
    @Override
    public String toString() {
        return "ImageSettingResponse(" +
                "maxSize=" + maxSize +
                ", maxWidth=" + maxWidth +
                ", maxHeight=" + maxHeight +
                ')';
    }
}
