/*
 * Turns plain items into category filter items and looks up each item's top-level category in the
 * injected repository.
 */
package com.elbelia.fjb.features.search.filter;

import com.elbelia.core.data.model.viewmodel.Item;
import com.elbelia.fjb.base.DefaultErrorHandler;

import app.injection.CategoryRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FilterSelectorPresenterImpl extends DefaultErrorHandler implements FilterSelectorPresenter {

    private final CategoryRepository categoryRepository;

    @Inject
    public FilterSelectorPresenterImpl(CategoryRepository categoryRepository) {
        this.categoryRepository = categoryRepository;
    }

    /********************************************************************************************
     * {@link FilterSelectorPresenter} contracts
     */
    @Override
    public List<CategoryFilterItem> toCategoryFilterItems(List<Item> items) {
        List<CategoryFilterItem> result = new ArrayList<>();
        if (items == null) {
            return result;
        }

        for (Item item : items) {
            CategoryFilterItem filterItem = new CategoryFilterItem(item.getKey(), item.getName2(), item.getPosition());

            // The key is resolved to its category first, and that category is then passed to
            // getTopCategory; for example, a subcategory key ends up tagged with its root
            // category.
            filterItem.setCategory(categoryRepository.getTopCategory(categoryRepository.getCategory(item.getKey())));
            filterItem.setSelected(item.isSelected());
            result.add(filterItem);
        }

        return result;
    }

    /********************************************************************************************
     * {@link FilterSelectorPresenter} contracts
     */
    @Override
    public void attachView(FilterSelectorView view) {

    }
}
