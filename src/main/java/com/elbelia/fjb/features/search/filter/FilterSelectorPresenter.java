/*
 * Declares the presenter calls the filter fragment uses: view attachment and category conversion.
 */
package com.elbelia.fjb.features.search.filter;

import com.elbelia.core.data.model.viewmodel.Item;

import java.util.List;

public interface FilterSelectorPresenter {
    void attachView(FilterSelectorView view);

    List<CategoryFilterItem> toCategoryFilterItems(List<Item> items);
}
