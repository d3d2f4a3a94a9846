/*
 * Maps complaint discussion roles to role IDs 0 to 2 and back, through a map built when the enum
 * loads.
 */
package com.elbelia.core.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * Enum representation of the complaint discussion role
 */
public enum ComplaintDiscussionRole {
    ADMIN(0),
    BUYER(1),
    SELLER(2);

    private static final Map<Integer, ComplaintDiscussionRole> MAP = initComplaintDiscussionRoleToInstance();

    private int mRoleId;

    ComplaintDiscussionRole(int roleId) {
        mRoleId = roleId;
    }

    /**
     * Returns null for any ID not in the map, such as 3 or -1, because there is no UNKNOWN
     * constant. Callers must handle null.
     */
    public static ComplaintDiscussionRole getInstance(int roleId) {
        return MAP.get(roleId);
    }

    /**
     * The HashMap is sized to the number of constants, and its keys are autoboxed role IDs.
     */
    private static Map<Integer, ComplaintDiscussionRole> initComplaintDiscussionRoleToInstance() {
        ComplaintDiscussionRole[] values = values();
        Map<Integer, ComplaintDiscussionRole> map = new HashMap<>(values.length);
        for (ComplaintDiscussionRole type: values) {
            map.put(type.getRoleId(), type);
        }

        return map;
    }

    public int getRoleId() {
        return mRoleId;
    }
}
