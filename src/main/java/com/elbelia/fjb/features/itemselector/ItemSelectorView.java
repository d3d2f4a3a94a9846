/*
 * Callbacks the presenter uses to push loaded items, load errors, and the end of loading to the
 * screen.
 */
package com.elbelia.fjb.features.itemselector;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.viewmodel.Item;

import java.util.List;

public interface ItemSelectorView {

    void showItems(List<Item> items);

    void showError(ApiError error);

    void hideLoading();
}
