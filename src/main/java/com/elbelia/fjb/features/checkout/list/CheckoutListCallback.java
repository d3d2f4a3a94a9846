/*
 * Receives the checkout presenter's results. It gets each page with a flag for inserting it, the
 * item count, and the success or error of a quantity update, of a delete of chosen posts, and of a
 * delete of all items.
 */
package com.elbelia.fjb.features.checkout.list;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.CheckoutResponse;

import app.feed.CursoredList;
import app.feed.ForumEntry;

public interface CheckoutListCallback {
    void onPageLoaded(CursoredList<CheckoutItem> page, boolean insertToList);

    void onFilterApplied(CheckoutResponse response);

    void onFilterError(ApiError error);

    void onItemLoaded(CheckoutResponse response, int position, ForumEntry item, int orderCount);

    void onCountChanged(int count);

    void onError(ApiError error);

    void onCategoriesLoaded(CheckoutResponse response);

    void onItemError(ApiError error);

    void onCategoriesError(ApiError error);
}
