/*
 * Adds listing details to the title and body kept by PostForm: category, subcategory, description,
 * price and location. The constructor takes a FjbPostFormBuilder, passes title and body up to
 * PostForm and copies the rest. The builder has no build method of its own; LapakPostFormBuilder
 * supplies one. Parcel data is the PostForm strings followed by category, subcategory, price as a
 * long, location and description, and the reading order must match.
 */
package com.elbelia.core.data.model.form;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Represents FJB Post forms
 */
public class FjbPostForm extends PostForm {
    private String category;
    private String subcategory;
    private String description;
    private long price;
    private String location;

    /**
     * Reads the builder's fields directly because the builder is nested. When the builder never
     * set them, price defaults to 0 and the strings to null.
     */
    public FjbPostForm(FjbPostFormBuilder builder) {
        super(builder.title, builder.body);
        category = builder.category;
        subcategory = builder.subcategory;
        price = builder.price;
        location = builder.location;
        description = builder.description;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public String getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    public long getPrice() {
        return price;
    }

    public String getLocation() {
        return location;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.category);
        dest.writeString(this.subcategory);
        // Price is written with writeLong between strings, so the Parcel constructor must call
        // readLong at exactly this position or every later field shifts.
        dest.writeLong(this.price);
        dest.writeString(this.location);
        dest.writeString(this.description);
    }

    protected FjbPostForm(Parcel in) {
        super(in);
        this.category = in.readString();
        this.subcategory = in.readString();
        this.price = in.readLong();
        this.location = in.readString();
        this.description = in.readString();
    }

    public static final Parcelable.Creator<FjbPostForm> CREATOR = new Parcelable.Creator<FjbPostForm>() {
        @Override
        public FjbPostForm createFromParcel(Parcel source) {
            return new FjbPostForm(source);
        }

        @Override
        public FjbPostForm[] newArray(int size) {
            return new FjbPostForm[size];
        }
    };

    /**
     * Builder class for {@link FjbPostForm}
     */
    public static class FjbPostFormBuilder<T extends FjbPostFormBuilder> {
        private final String title;
        private final String body;
        private String category = null;
        private String subcategory = null;
        private long price;
        private String location = null;
        private String description = null;

        public FjbPostFormBuilder(String title, String body) {
            this.title = title;
            this.body = body;
        }

        /**
         * The type parameter lets each with-method return the subclass builder, so chained calls
         * on LapakPostFormBuilder keep access to its own methods. The returned (T) this is an
         * unchecked cast.
         */
        public T withSubcategory(String subcategory) {
            this.subcategory = subcategory;
            return (T) this;
        }

        public T withCategory(String category) {
            this.category = category;
            return (T) this;
        }

        public T withDescription(String description) {
            this.description = description;
            return (T) this;
        }

        public T withPrice(long price) {
            this.price = price;
            return (T) this;
        }

        public T withLocation(String location) {
            this.location = location;
            return (T) this;
        }

    }
}
