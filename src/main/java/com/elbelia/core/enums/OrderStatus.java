/*
 * Converts raw order status strings to OrderStatus constants.
 */
package com.elbelia.core.enums;

/**
 * Enum that represents order status ID
 */
public enum OrderStatus {
    CREATED,
    APPROVED,
    REJECTED,
    CHECKOUT,
    EXPIRED,
    UNKNOWN;

    /**
     * These are the case labels for getInstance. They must stay compile-time constants to be
     * usable in the switch.
     */
    private static final String APPROVED_STATUS = "approved";
    private static final String CHECKOUT_STATUS = "checkout";
    private static final String CREATED_STATUS = "created";
    private static final String EXPIRED_STATUS = "expired";
    private static final String REJECTED_STATUS = "rejected";

    /**
     * A null input returns UNKNOWN before the switch, which would otherwise throw. Matching is
     * exact and case-sensitive, so "Approved" also gives UNKNOWN.
     */
    public static OrderStatus getInstance(String raw) {
        if (raw == null) {
            return UNKNOWN;
        }

        switch (raw) {
            case APPROVED_STATUS:
                return APPROVED;
            case CHECKOUT_STATUS:
                return CHECKOUT;
            case CREATED_STATUS:
                return CREATED;
            case EXPIRED_STATUS:
                return EXPIRED;
            case REJECTED_STATUS:
                return REJECTED;
            default:
                return UNKNOWN;
        }
    }
}
