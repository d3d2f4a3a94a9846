/*
 * Maps numeric approval IDs to approval outcomes.
 */
package com.elbelia.core.enums;

/**
 * Enum that represents order action type ID
 */
public enum ApprovalStatus {
    APPROVED,
    REJECTED,
    UNKNOWN;

    /**
     * ID 1 gives APPROVED and 2 gives REJECTED. Any other value, such as 0 or 3, falls back to
     * UNKNOWN rather than failing.
     */
    public static ApprovalStatus getInstance(int id) {
        ApprovalStatus status;
        switch (id) {
            case 1:
                status = APPROVED;
                break;
            case 2:
                status = REJECTED;
                break;
            default:
                status = UNKNOWN;
        }

        return status;
    }
}
