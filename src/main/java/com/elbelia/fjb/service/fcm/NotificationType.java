/*
 * Maps the type string carried by a push notification to one of these constants through a lookup
 * table built once from values(). getInstance never returns null: any string that matches no
 * constant gives NOT_MAPPED.
 */
package com.elbelia.fjb.service.fcm;

import androidx.collection.ArrayMap;

import java.util.Map;

public enum NotificationType {

    UPDATE("update"),
    TRANSACTION("transaction"),
    PM("pm"),
    COMPLAINT_DISCUSSION("case_discussion"),
    FEEDBACK_RECEIVED("feedback_received"),
    NOT_MAPPED("not_mapped");

    /**
     * Built by a static initializer, which runs after all six constants are constructed, so
     * values() is already complete here.
     */
    private static final Map<String, NotificationType> MAP = initIdToInstance();

    private String mType;

    NotificationType(String type) {
        mType = type;
    }

    /**
     * Gets the {@link NotificationType} that corresponds with the given type.
     *
     * @param type notification type
     * @return instance
     */
    public static NotificationType getInstance(String type) {
        NotificationType gcmType = MAP.get(type);
        // NOT_MAPPED also has its own key "not_mapped", so that string and any unknown string such
        // as "foo" both give NOT_MAPPED.
        return gcmType == null ? NOT_MAPPED : gcmType;
    }

    private static Map<String, NotificationType> initIdToInstance() {
        NotificationType[] values = values();
        Map<String, NotificationType> idToInstance = new ArrayMap<>(values.length);
        for (NotificationType type : values) {
            // Keyed by getType(); if two constants shared a string, the later one in declaration
            // order would win.
            idToInstance.put(type.getType(), type);
        }
        return idToInstance;
    }

    public String getType() {
        return mType;
    }
}
