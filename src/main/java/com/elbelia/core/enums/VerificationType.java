/*
 * Pairs each verification type with its action string, read through getAction(). There is no
 * reverse lookup.
 */
package com.elbelia.core.enums;

public enum VerificationType {
    USER("user"),
    PHONE("phone"),
    BRANKAS("brankas"),
    BANK_ACCOUNT("bank_account"),
    EMAIL("email");

    private String mAction;

    VerificationType(String action) {
        mAction = action;
    }

    public String getAction() {
        return mAction;
    }
}
