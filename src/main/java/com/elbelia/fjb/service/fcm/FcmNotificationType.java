/*
 * Each constant carries a string id, and MAP indexes the constants by that id so getInstance can
 * turn the id in a push into a constant. Example: getInstance("13") gives TRANSACTION_FINISHED.
 */
package com.elbelia.fjb.service.fcm;

import androidx.collection.ArrayMap;

import java.util.Map;

/**
 * The kinds of user notification shown in the status bar. The unique id is the notification's id
 * there, so all pushes of one kind share one notification: a transaction push uses its
 * transaction action id, the others a fixed id above those.
 */
public enum FcmNotificationType {
    UNKNOWN(""),
    NEGO_CREATED("1"),
    NEGO_APPROVED("2"),
    NEGO_REJECTED("3"),
    PAYMENT_VERIFIED_HERCULES("7"),
    ORDER_SENT("8"),
    CASE_SENT("10"),
    CASE_FINISHED_RELEASE("11"),
    CASE_FINISHED_REFUND("12"),
    TRANSACTION_FINISHED("13"),
    PAYMENT_REMINDER("16"),
    BUY_NOW_HERCULES_CONFIRMATION("19"),
    BUY_NOW_APPROVED("20"),
    BUY_NOW_REJECTED("21"),
    COMPLAINT_DISCUSSION("100"),
    FEEDBACK_RECEIVED("101"),
    PM_INBOX("102"),
    PM_NOTICE("103");

    /**
     * Enum constants are initialised before the other static fields, so values() is complete when
     * this runs.
     */
    private static final Map<String, FcmNotificationType> MAP = initIdToInstance();

    private final String uniqueId;

    FcmNotificationType(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * Unknown or null ids give UNKNOWN, never null.
     */
    public static FcmNotificationType getInstance(String uniqueId) {
        FcmNotificationType type = MAP.get(uniqueId);
        return type == null ? UNKNOWN : type;
    }

    private static Map<String, FcmNotificationType> initIdToInstance() {
        FcmNotificationType[] values = values();
        // Sized to the number of constants, so filling it never needs to grow it.
        Map<String, FcmNotificationType> map = new ArrayMap<>(values.length);
        for (FcmNotificationType type : values) {
            // Ids must stay distinct: a duplicate would make the later constant overwrite the
            // earlier one's entry, and the earlier one could then never be looked up.
            map.put(type.uniqueId, type);
        }
        return map;
    }

    public String getUniqueId() {
        return uniqueId;
    }
}
