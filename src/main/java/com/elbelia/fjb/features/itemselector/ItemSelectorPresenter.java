/*
 * Contract the fragment uses to drive loading: bind a view, load items by type and id, supply
 * offline data, and stop loading.
 */
package com.elbelia.fjb.features.itemselector;

import android.os.Parcelable;

import app.itemselector.ItemSelectorSpec;

import java.util.List;

public interface ItemSelectorPresenter {

    ItemSelectorSpec getSelectorOptions(ItemSelectorType selectorType);

    void setView(ItemSelectorView view);

    void loadItems(ItemSelectorType type, String additionalId);

    void setOfflineData(List<Parcelable> data);

    void dispose();
}
