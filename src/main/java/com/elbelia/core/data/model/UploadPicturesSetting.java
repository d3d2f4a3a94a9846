/*
 * Immutable, parcelable picture rule. The builder takes the count rule in its constructor and the
 * type set and pixel bounds through chained setters, and build() hands it to a private constructor
 * that freezes everything. The same values travel between Android components through writeToParcel
 * and the Parcel constructor, which must read the fields back in exactly the order they were
 * written.
 */
package com.elbelia.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The picture rule of a listing form: how many pictures (min, max, required), the allowed file
 * types and the pixel bounds of each picture. Built through UploadPicturesSettingBuilder.
 */
public class UploadPicturesSetting implements Parcelable {

    private final int min;
    private final int max;
    private final boolean required;
    private final Set<String> pictureUrls;
    private final long minWidth;
    private final long maxWidth;
    private final long minHeight;
    private final long maxHeight;

    private UploadPicturesSetting(UploadPicturesSettingBuilder builder) {
        min = builder.min;
        max = builder.max;
        required = builder.required;
        // Copies the builder's set and wraps it unmodifiable, so later changes to the set given to
        // setPictureUrls never reach the built object, and callers of getPictureUrls cannot change
        // it.
        pictureUrls = Collections.unmodifiableSet(new HashSet<>(builder.pictureUrls));
        minWidth = builder.minWidth;
        maxWidth = builder.maxWidth;
        minHeight = builder.minHeight;
        maxHeight = builder.maxHeight;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public boolean isRequired() {
        return required;
    }

    /**
     * The allowed picture types (file extensions).
     */
    public Set<String> getPictureUrls() {
        return pictureUrls;
    }

    public long getMinWidth() {
        return minWidth;
    }

    public long getMaxWidth() {
        return maxWidth;
    }

    public long getMinHeight() {
        return minHeight;
    }

    public long getMaxHeight() {
        return maxHeight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(min);
        dest.writeInt(max);
        dest.writeByte(required ? (byte) 1 : (byte) 0);
        // Parcel has no set type, so the set goes out as a string list; it is never null here, and
        // the reader depends on that when it passes the list straight to new HashSet.
        dest.writeStringList(new ArrayList<>(pictureUrls));
        dest.writeLong(minWidth);
        dest.writeLong(maxWidth);
        dest.writeLong(minHeight);
        dest.writeLong(maxHeight);
    }

    /**
     * Reads in the same order writeToParcel wrote: int min, int max, the required byte, the type
     * list, then the four bounds; a change to one side must be mirrored in the other.
     */
    protected UploadPicturesSetting(Parcel in) {
        min = in.readInt();
        max = in.readInt();
        required = in.readByte() != 0;
        pictureUrls = Collections.unmodifiableSet(new HashSet<>(in.createStringArrayList()));
        minWidth = in.readLong();
        maxWidth = in.readLong();
        minHeight = in.readLong();
        maxHeight = in.readLong();
    }

    public static final Creator<UploadPicturesSetting> CREATOR = new Creator<UploadPicturesSetting>() {
        @Override
        public UploadPicturesSetting createFromParcel(Parcel source) {
            return new UploadPicturesSetting(source);
        }

        @Override
        public UploadPicturesSetting[] newArray(int size) {
            return new UploadPicturesSetting[size];
        }
    };

    /**
     * min, max and required are final and only come in through the constructor; the pixel bounds
     * stay 0 when their setters are not called.
     */
    public static class UploadPicturesSettingBuilder {
        private final int min;
        private final int max;
        private final boolean required;
        private Set<String> pictureUrls = new HashSet<>();
        private long minWidth;
        private long maxWidth;
        private long minHeight;
        private long maxHeight;

        public UploadPicturesSettingBuilder(int min, int max, boolean required) {
            this.min = min;
            this.max = max;
            this.required = required;
        }

        public UploadPicturesSetting build() {
            return new UploadPicturesSetting(this);
        }

        public UploadPicturesSettingBuilder setPictureUrls(Set<String> pictureUrls) {
            // A null argument becomes an empty set, so the built object always holds a non-null
            // set; a non-null set is stored as given and copied only at build().
            this.pictureUrls = pictureUrls != null ? pictureUrls : new HashSet<String>();
            return this;
        }

        public UploadPicturesSettingBuilder setMinWidth(long minWidth) {
            this.minWidth = minWidth;
            return this;
        }

        public UploadPicturesSettingBuilder setMaxWidth(long maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public UploadPicturesSettingBuilder setMinHeight(long minHeight) {
            this.minHeight = minHeight;
            return this;
        }

        public UploadPicturesSettingBuilder setMaxHeight(long maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }
    }
}
