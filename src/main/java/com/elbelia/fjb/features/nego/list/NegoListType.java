/*
 * Names the two negotiation lists; each constant carries a string resource id returned by
 * getLabelResId, with the seller label on the buying constant and the buyer label on the selling
 * one.
 */
package com.elbelia.fjb.features.nego.list;

import com.elbelia.fjb.R;

public enum NegoListType {
    NEGO_BUYING(R.string.general_label_seller),
    NEGO_SELLING(R.string.general_label_buyer);

    private int mLabelResId;

    NegoListType(int resId) {
        mLabelResId = resId;
    }

    /**
     * Returns false for null as well as for NEGO_SELLING.
     */
    public static boolean isBuyingType(NegoListType negotiationListType) {
        return negotiationListType == NEGO_BUYING;
    }

    public int getLabelResId() {
        return mLabelResId;
    }
}
