/*
 * Value type for a forum group id with shared constants: getInstance hands back the constant when
 * the id matches one, otherwise a fresh instance. Equality goes by id alone, so any instance with
 * a constant's id equals that constant. The Parcel Creator goes through getInstance, so a
 * parcelled constant comes back as the same object.
 */
package com.elbelia.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.util.ObjectUtils;

/**
 * The forum user group a user belongs to, known by its id. The well-known groups are constants;
 * any other id is kept as it came.
 */
public class UserGroup implements Parcelable {

    public static final UserGroup UNREGISTERED = new UserGroup("1");
    public static final UserGroup REGISTERED = new UserGroup("2");
    public static final UserGroup AUTOBANNED = new UserGroup("8");

    private final String id;

    /**
     * Private, so getInstance and the constants are the only ways to get a group, and the id is
     * never null.
     */
    private UserGroup(String id) {
        this.id = id;
    }

    /**
     * The constant with this id, or a group holding the id as given; null for a null id.
     */
    @Nullable
    public static UserGroup getInstance(@Nullable String id) {
        if (id == null) {
            return null;
        }
        // getInstance("2") returns REGISTERED itself, while an id with no constant gets a new
        // group on every call.
        for (UserGroup group : new UserGroup[]{UNREGISTERED, REGISTERED, AUTOBANNED}) {
            if (group.id.equals(id)) {
                return group;
            }
        }
        return new UserGroup(id);
    }

    public String getId() {
        return id;
    }

    /**
     * Guests and registered members go by their seller title; any other group (staff, banned and
     * the like) shows its own user title.
     */
    public boolean isSpecialTitle() {
        // Uses equals rather than identity, so it holds for any instance: a group with
        // REGISTERED's id gives false, AUTOBANNED gives true.
        return !UNREGISTERED.equals(this) && !REGISTERED.equals(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return ObjectUtils.safeEquals(id, ((UserGroup) o).id);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "UserGroup{id='" + id + "'}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
    }

    public static final Creator<UserGroup> CREATOR = new Creator<UserGroup>() {
        @Override
        public UserGroup createFromParcel(Parcel source) {
            // A null string read here gives a null group, through getInstance.
            return getInstance(source.readString());
        }

        @Override
        public UserGroup[] newArray(int size) {
            return new UserGroup[size];
        }
    };
}
