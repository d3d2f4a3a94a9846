/*
 * Base form holding a title and body, both fixed at construction. They are compared null-safely in
 * equals and hashCode and passed through Android Parcels. FjbPostForm calls writeToParcel and the
 * Parcel constructor of this class first, and LapakPostForm does the same through it, so title and
 * body always lead the parcel data of those subclasses.
 */
package com.elbelia.core.data.model.form;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.ObjectUtils;

/**
 * Represents a post form
 */
public class PostForm implements Parcelable {
    private final String title;
    private final String body;

    public PostForm(String title, String body) {
        this.title = title;
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a PostForm never equals a subclass
        // instance with the same title and body.
        if (o == null || getClass() != o.getClass()) return false;

        PostForm postForm = (PostForm) o;

        if (!ObjectUtils.safeEquals(title, postForm.title)) return false;
        return ObjectUtils.safeEquals(body, postForm.body);

    }

    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (body != null ? body.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.body);
    }

    /**
     * Reads title then body, matching writeToParcel.
     */
    protected PostForm(Parcel in) {
        this.title = in.readString();
        this.body = in.readString();
    }

    public static final Parcelable.Creator<PostForm> CREATOR = new Parcelable.Creator<PostForm>() {
        @Override
        public PostForm createFromParcel(Parcel source) {
            return new PostForm(source);
        }

        @Override
        public PostForm[] newArray(int size) {
            return new PostForm[size];
        }
    };
}
