/*
 * Converts numeric sale type IDs to constants.
 */
package com.elbelia.core.enums;

/**
 * Enum that represents sale type ID
 */
public enum SaleType {
    NEGO(0),
    BUY_NOW(1),
    UNKNOWN(Integer.MIN_VALUE);

    private int mId;

    SaleType(int id) {
        mId = id;
    }

    /**
     * 0 gives NEGO and 1 gives BUY_NOW. Any other ID yields UNKNOWN, whose own ID is
     * Integer.MIN_VALUE.
     */
    public static SaleType fromId(int id) {
        SaleType status;
        switch (id) {
            case 0:
                status = NEGO;
                break;
            case 1:
                status = BUY_NOW;
                break;
            default:
                status = UNKNOWN;
        }

        return status;
    }

    public int getId() {
        return mId;
    }
}
