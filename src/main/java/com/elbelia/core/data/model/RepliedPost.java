/*
 * An immutable value that pairs a post id with the User who posted it. Gson maps the fields to the
 * short JSON keys "a" and "b". Android rebuilds it through CREATOR as a Parcelable. writeToParcel
 * and ParcelCreator must handle the fields in the same order: the string first, then the
 * parcelable User.
 */
package com.elbelia.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RepliedPost implements Parcelable {

    /**
     * Android finds this static field by its exact name when it rebuilds a RepliedPost from a
     * Parcel, so the field must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator CREATOR = new ParcelCreator();

    @SerializedName("a")
    @NotNull
    private final String postId;

    @SerializedName("b")
    @NotNull
    private final User poster;

    public RepliedPost(@NotNull String postId, @NotNull User poster) {
        // Each check throws as soon as either argument is null, so a built instance always holds
        // two non-null fields.
        Intrinsics.checkParameterIsNotNull(postId, "postId");
        Intrinsics.checkParameterIsNotNull(poster, "poster");
        this.postId = postId;
        this.poster = poster;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            // Two posts are equal when both postId and poster match. areEqual compares the values
            // with equals, and a null on either side is handled.
            return (obj instanceof RepliedPost) && Intrinsics.areEqual(this.postId, ((RepliedPost) obj).postId) && Intrinsics.areEqual(this.poster, ((RepliedPost) obj).poster);
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = 0;
        // The hash is 31 times the postId hash plus the poster hash. A null field counts as 0, so
        // a null postId with a poster whose hash is 7 gives 0 * 31 + 7 = 7.
        int hashCode = (this.postId != null ? this.postId.hashCode() : 0) * 31;
        if (this.poster != null) {
            i = this.poster.hashCode();
        }
        return hashCode + i;
    }

    @Override
    @NotNull
    public String toString() {
        return "RepliedPost(postId=" + this.postId + ", poster=" + this.poster + ")";
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // The string is written before the User. createFromParcel reads them back in this same
        // order, so swapping these two lines would misread every parcel.
        parcel.writeString(this.postId);
        parcel.writeParcelable(this.poster, i);
    }

    public static final class ParcelCreator implements Creator {
        @Override
        @NotNull
        public final RepliedPost createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // RepliedPost's class loader is passed so that the nested User parcelable can be found
            // and instantiated. The constructor's null checks then run on the values read back.
            return new RepliedPost(parcel.readString(), (User) parcel.readParcelable(RepliedPost.class.getClassLoader()));
        }

        @Override
        @NotNull
        public final RepliedPost[] newArray(int i) {
            return new RepliedPost[i];
        }
    }
}
