/*
 * Maps the two complaint types to IDs 1 and 2, and resolves an ID back through a map built when
 * the enum loads.
 */
package com.elbelia.core.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * Enum representation of the complaint type
 */
public enum ComplaintType {
    RECEIVER(1),
    SENDER(2);

    private static final Map<Integer, ComplaintType> MAP = initComplaintTypeToInstance();

    private int mTypeId;

    ComplaintType(int typeId) {
        mTypeId = typeId;
    }

    /**
     * ID 0, or any value other than 1 or 2, returns null because no fallback constant exists.
     */
    public static ComplaintType getInstance(int typeId) {
        return MAP.get(typeId);
    }

    private static Map<Integer, ComplaintType> initComplaintTypeToInstance() {
        ComplaintType[] values = values();
        Map<Integer, ComplaintType> map = new HashMap<>(values.length);
        for (ComplaintType type: values) {
            map.put(type.getTypeId(), type);
        }

        return map;
    }

    public int getTypeId() {
        return mTypeId;
    }
}
