/*
 * Pairs payment methods with string IDs and converts IDs back to constants.
 */
package com.elbelia.core.enums;

/**
 * Enum that represents payment method ID
 */
public enum PaymentMethod2 {
    UNKNOWN("0"),
    COD("1"),
    NEGO("2"),
    BUY_NOW("3");

    private String mId;

    PaymentMethod2(String id) {
        mId = id;
    }

    /**
     * IDs "1" to "3" give COD, NEGO and BUY_NOW. "0" or any other string gives UNKNOWN, and a null
     * ID throws NullPointerException.
     */
    public static PaymentMethod2 fromId(String id) {
        PaymentMethod2 paymentMethod2;

        switch (id) {
            case "1":
                paymentMethod2 = COD;
                break;
            case "2":
                paymentMethod2 = NEGO;
                break;
            case "3":
                paymentMethod2 = BUY_NOW;
                break;
            default:
                paymentMethod2 = UNKNOWN;
        }

        return paymentMethod2;
    }

    public String getId() {
        return mId;
    }
}
