/*
 * Fixed set of three item conditions, each with a filter id and a display name. A condition can be
 * looked up from either value and is sent through a Parcel by its position.
 */
package com.elbelia.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * Condition of an item for sale. The id is the key the search filter sends ("1" new, "0" second
 * hand, "2" refurbished); the server names a condition by its name.
 */
public enum ItemCondition implements Parcelable {
    NEW("1", "New"),
    SECOND("0", "Second"),
    REFURBISHED("2", "Refurbished");

    private final String id;
    private final String name;

    ItemCondition(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The condition whose id or name matches, ignoring case; null when none does.
     */
    @Nullable
    public static ItemCondition getInstance(@Nullable String value) {
        if (value == null) {
            return null;
        }
        for (ItemCondition condition : values()) {
            // The input is trimmed and compared with both id and name: " new " and "1" both give
            // NEW, "2" gives REFURBISHED, and "used" gives null.
            if (condition.id.equalsIgnoreCase(value.trim()) || condition.name.equalsIgnoreCase(value.trim())) {
                return condition;
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ordinal is written, not the id, so NEW goes as 0 although its id is "1". Since
        // createFromParcel indexes values() directly, reordering or inserting constants changes
        // what a parceled value reads back as.
        dest.writeInt(ordinal());
    }

    public static final Creator<ItemCondition> CREATOR = new Creator<ItemCondition>() {
        @Override
        public ItemCondition createFromParcel(Parcel source) {
            return values()[source.readInt()];
        }

        @Override
        public ItemCondition[] newArray(int size) {
            return new ItemCondition[size];
        }
    };
}
