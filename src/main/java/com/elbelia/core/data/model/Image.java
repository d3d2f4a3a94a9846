/*
 * Image reference read by Gson from "url", "dark_url" and "name" and sent between Android
 * components as a Parcelable. The three constructors set one, two or three fields and leave the
 * rest null, and there are no setters. hasUrl is a static check that also accepts a null image.
 */
package com.elbelia.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import app.util.ObjectUtils;

/**
 * An image given by URL, with an optional URL for dark mode and an optional name shown beside it.
 */
public class Image implements Parcelable {

    @SerializedName("url")
    private String url;
    @SerializedName("dark_url")
    private String darkUrl;
    @SerializedName("name")
    private String name;

    public Image(String url) {
        this.url = url;
    }

    public Image(String url, String darkUrl) {
        this.url = url;
        this.darkUrl = darkUrl;
    }

    /**
     * An image with the name shown beside it, such as a seller's reputation or speed level.
     */
    public Image(String url, String darkUrl, String name) {
        this.url = url;
        this.darkUrl = darkUrl;
        this.name = name;
    }

    /**
     * True when the image is not null and its URL is neither null nor blank.
     */
    public static boolean hasUrl(@Nullable Image image) {
        // Trims before the empty test, so "   " counts as no URL, and an image with only a darkUrl
        // still gives false.
        return image != null && image.url != null && !image.url.trim().isEmpty();
    }

    public String getUrl() {
        return url;
    }

    public String getDarkUrl() {
        return darkUrl;
    }

    public String getName() {
        return name;
    }

    /**
     * The title shown with the image is its name.
     */
    public String getTitle() {
        // Reads the same field as getName, so the two always return the same value.
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Image image = (Image) o;
        // All three fields count, so two images with the same url but different names are not
        // equal; hashCode mixes the same three.
        return ObjectUtils.safeEquals(url, image.url) && ObjectUtils.safeEquals(darkUrl, image.darkUrl)
                && ObjectUtils.safeEquals(name, image.name);
    }

    @Override
    public int hashCode() {
        int result = url != null ? url.hashCode() : 0;
        result = 31 * result + (darkUrl != null ? darkUrl.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Shows only the url; darkUrl and name are left out.
        return "Image{url='" + url + "'}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order url, darkUrl, name, and the parcel constructor must read them back
        // in that order.
        dest.writeString(url);
        dest.writeString(darkUrl);
        dest.writeString(name);
    }

    protected Image(Parcel in) {
        url = in.readString();
        darkUrl = in.readString();
        name = in.readString();
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel source) {
            return new Image(source);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
