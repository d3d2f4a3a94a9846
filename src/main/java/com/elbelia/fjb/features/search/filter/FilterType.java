/*
 * Lists the filter kinds a search offers, each paired with the string resource of its title, which
 * getTitleResId returns.
 */
package com.elbelia.fjb.features.search.filter;

import com.elbelia.fjb.R;

public enum FilterType {
    BUYING_FORMAT(R.string.filter_label_buyingformat),
    CATEGORY(R.string.filter_label_category),
    LOCATION(R.string.filter_label_location),
    CONDITION(R.string.filter_label_condition),
    POSTED_BY(R.string.filter_label_postedby);

    private int mTitleResId;

    FilterType(int titleResId) {
        this.mTitleResId = titleResId;
    }

    public int getTitleResId() {
        return mTitleResId;
    }
}
