/*
 * Pairs each balance action with its string key and converts keys back to constants.
 */
package com.elbelia.core.enums;

public enum BalanceAction {
    REDEEM("redeem"),
    TOP_UP("top_up"),
    REVERSAL("reversal"),
    UNKNOWN("");

    private String mKey;

    BalanceAction(String key) {
        mKey = key;
    }

    /**
     * Matching is exact and case-sensitive, so "Redeem" yields UNKNOWN. A null key throws
     * NullPointerException from the string switch.
     */
    public static BalanceAction newInstance(String key) {
        BalanceAction balanceAction;
        switch (key) {
            case "redeem":
                balanceAction = REDEEM;
                break;
            case "top_up":
                balanceAction = TOP_UP;
                break;
            case "reversal":
                balanceAction = REVERSAL;
                break;
            default:
                balanceAction = UNKNOWN;
        }
        return balanceAction;
    }

    public String getKey() {
        return mKey;
    }
}
