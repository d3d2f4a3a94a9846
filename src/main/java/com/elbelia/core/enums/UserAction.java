/*
 * Pairs each user action with a fixed action string. BUY_NOW uses "buynow", with no underscore,
 * unlike the other multi-word keys.
 */
package com.elbelia.core.enums;

public enum UserAction {
    CREATE_LAPAK("create_lapak"),
    REDEEM("redeem"),
    ADD_BANK_ACCOUNT("add_bank_account"),
    BUY_NOW("buynow"),
    NEGO("nego"),
    REPLY("reply"),
    CHANGE_EMAIL("change_email");

    private final String mAction;

    UserAction(String action) {
        mAction = action;
    }

    public String getAction() {
        return mAction;
    }
}
