/*
 * Contract the checkout fragment uses to drive its presenter. On top of the paging
 * ObservablePresenter it adds a callback hook, a quantity update, cancelling, two settings reads,
 * and the delete requests applyFilters and loadCategories.
 */
package com.elbelia.fjb.features.checkout.list;

import com.elbelia.core.data.model.LapakSetting;
import com.elbelia.core.data.model.PriceSetting;
import com.elbelia.fjb.base.endless.ObservablePresenter;

import java.util.Set;

import app.feed.CursoredList;
import app.feed.ForumEntry;

public interface CheckoutListView extends ObservablePresenter<CursoredList<CheckoutItem>> {
    void setCallback(CheckoutListCallback callback);

    void loadItem(int position, ForumEntry item, int orderCount);

    void unsubscribe();

    PriceSetting getPriceSetting();

    LapakSetting getLapakSetting();

    void applyFilters(Set<String> postIds);

    void loadCategories();
}
