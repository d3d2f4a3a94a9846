/*
 * Names the kinds of items a section can hold and is read two ways. Gson maps JSON strings to
 * constants through the SerializedName values, and getInstance maps a string id through a map
 * built once from each constant's id. For every constant the two strings are the same, so both
 * paths agree. An unknown id passed to getInstance is logged and becomes UNKNOWN.
 */
package com.elbelia.core.data.model;

import androidx.collection.ArrayMap;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import logging.Logger;

public enum SectionItemType {

    @SerializedName("unknown")
    UNKNOWN("unknown"),
    @SerializedName("mixed")
    MIXED("mixed"),
    @SerializedName("info")
    INFO("info"),
    /**
     * The constant name differs from its wire string: both the JSON value and the id are "forum",
     * not "category".
     */
    @SerializedName("forum")
    CATEGORY("forum"),
    @SerializedName("thread")
    THREAD("thread"),
    @SerializedName("featured_thread")
    FEATURED_THREAD("featured_thread"),
    @SerializedName("banner")
    BANNER("banner"),
    @SerializedName("fjb_showcase")
    FJB_SHOWCASE("fjb_showcase"),
    @SerializedName("forum_showcase")
    FORUM_SHOWCASE("forum_showcase"),
    @SerializedName("special_thread")
    SPECIAL_THREAD("special_thread"),
    @SerializedName("special_thread_fjb_lapak")
    SPECIAL_THREAD_FJB_LAPAK("special_thread_fjb_lapak")
    ;

    private static final String ID_NOT_FOUND_MESSAGE_FORMAT = "SectionItemType ID=%s is not found";
    private static final Map<String, SectionItemType> MAP = initIdToInstance();

    private String mId;

    SectionItemType(String id) {
        this.mId = id;
    }

    public String getId() {
        return mId;
    }

    public static SectionItemType getInstance(String id) {
        SectionItemType sectionItemType = MAP.get(id);
        if (sectionItemType == null) {
            Logger.log(ID_NOT_FOUND_MESSAGE_FORMAT, id);
            sectionItemType = UNKNOWN;
        }

        return sectionItemType;
    }

    private static Map<String, SectionItemType> initIdToInstance() {
        // Ids become map keys, so two constants sharing an id would leave only the later one
        // reachable through getInstance.
        SectionItemType[] notifications = SectionItemType.values();
        Map<String, SectionItemType> map = new ArrayMap<>(notifications.length);
        for (SectionItemType notification : notifications) {
            map.put(notification.getId(), notification);
        }

        return map;
    }
}
