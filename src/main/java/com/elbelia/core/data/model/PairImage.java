/*
 * Holds a level string and its Image, filled by a self-typed PairImageBuilder or read from a
 * Parcel. The builder's T parameter keeps a subclass builder's own type through chained setters,
 * and the protected constructors let subclasses reuse this class's field setup. The Parcel format
 * is the level string followed by the Image as a nested Parcelable.
 */
package com.elbelia.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.ObjectUtils;

/**
 * A level paired with the image that shows it (a seller's reputation or speed badge). Built
 * through a PairImageBuilder or from a Parcel.
 */
public class PairImage implements Parcelable {

    private String level;
    private Image image;

    /**
     * Accepts a builder of any type and reads only its level and icon fields; the icon becomes
     * image.
     */
    protected PairImage(PairImageBuilder<?> builder) {
        level = builder.level;
        image = builder.icon;
    }

    public String getLevel() {
        return level;
    }

    public Image getImage() {
        return image;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PairImage that = (PairImage) o;
        return ObjectUtils.safeEquals(level, that.level) && ObjectUtils.safeEquals(image, that.image);
    }

    @Override
    public int hashCode() {
        int result = level != null ? level.hashCode() : 0;
        result = 31 * result + (image != null ? image.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(level);
        // writeParcelable records the Image's class name with its data, so the reader needs a
        // class loader that can find Image, which the Parcel constructor passes.
        dest.writeParcelable(image, flags);
    }

    protected PairImage(Parcel in) {
        level = in.readString();
        image = in.readParcelable(Image.class.getClassLoader());
    }

    public static final Creator<PairImage> CREATOR = new Creator<PairImage>() {
        @Override
        public PairImage createFromParcel(Parcel source) {
            return new PairImage(source);
        }

        @Override
        public PairImage[] newArray(int size) {
            return new PairImage[size];
        }
    };

    /**
     * T is the concrete builder, so the setters of a subclass builder chain without casts.
     */
    @SuppressWarnings("unchecked")
    public static class PairImageBuilder<T extends PairImageBuilder<T>> {
        private String level;
        private Image icon;

        /**
         * Always creates a plain PairImage, so a subclass builder that must produce its own type
         * needs its own build.
         */
        public PairImage build() {
            return new PairImage(this);
        }

        public T setLevel(String level) {
            this.level = level;
            return (T) this;
        }

        public T setIcon(Image icon) {
            this.icon = icon;
            return (T) this;
        }
    }
}
