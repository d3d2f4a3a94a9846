/*
 * Sort choices shown by SortFragment, each carrying a string resource for its label, a sort field
 * key and an order of "asc" or "desc". Both user options have a null sort key and differ only in
 * order. Values pass between screens as Serializable extras, which identify an enum by its
 * constant name rather than by these fields.
 */
package com.elbelia.fjb.features.search.sort;

import com.elbelia.fjb.R;

public enum SortOption {

    LAST_POST_DATE_DESC(R.string.sortselector_lastpostdate_descending, "last_post", "desc"),
    CREATED_DATE_DESC(R.string.sortselector_createddate_descending, "date", "desc"),
    PRICE_ASC(R.string.sortselector_price_ascending, "price", "asc"),
    PRICE_DESC(R.string.sortselector_price_descending, "price", "desc"),
    USER_ASC(R.string.sortselector_user_ascending, null, "asc"),
    USER_DESC(R.string.sortselector_user_descending, null, "desc"),;

    private int mLabelResId;
    private String mSort;
    private String mOrder;

    SortOption(int labelResId, String sort, String order) {
        this.mLabelResId = labelResId;
        this.mSort = sort;
        this.mOrder = order;
    }

    public int getLabelResId() {
        return mLabelResId;
    }

    public String getOrder() {
        return mOrder;
    }

    public String getSort() {
        return mSort;
    }
}
