/*
 * Maps phone verification status IDs -1, 0 and 1 to constants through a map built when the enum
 * loads. IDs that cannot be resolved are logged.
 */
package com.elbelia.core.enums;

import androidx.collection.ArrayMap;

import java.util.Map;

import logging.Logger;

/**
 * Enum that represents phone verification ID
 */
public enum PhoneVerificationStatus {
    NOT_REGISTERED(-1),
    REGISTERED_NOT_VERIFIED(0),
    VERIFIED(1);

    /**
     * The %d placeholder takes the int ID passed in by getInstance.
     */
    private static final String ID_NOT_FOUND_MESSAGE_FORMAT = "Phone Verfication Status ID %d is not found";

    private static final Map<Integer, PhoneVerificationStatus> MAP = initIdToInstance();

    private int mId;

    PhoneVerificationStatus(int id) {
        mId = id;
    }

    /**
     * An unmapped ID, such as 2, is logged through the format string and null is returned, because
     * no fallback constant exists. Callers must check for null.
     */
    public static PhoneVerificationStatus getInstance(int id) {
        PhoneVerificationStatus status = MAP.get(id);

        if(status == null) {
            Logger.log(ID_NOT_FOUND_MESSAGE_FORMAT, id);
        }

        return status;
    }

    private static Map<Integer, PhoneVerificationStatus> initIdToInstance() {
        PhoneVerificationStatus[] values = values();
        Map<Integer, PhoneVerificationStatus> map = new ArrayMap<>(values.length);
        for (PhoneVerificationStatus type: values) {
            map.put(type.getId(), type);
        }

        return map;
    }

    public int getId() {
        return mId;
    }
}
