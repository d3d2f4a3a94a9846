/*
 * An Item that also carries a Category; FilterSelectorAdapter detects this subtype and renders its
 * row through TextFormatter.buildCategoryText instead of the plain name.
 */
package com.elbelia.fjb.features.search.filter;

import com.elbelia.core.data.model.Category;
import com.elbelia.core.data.model.viewmodel.Item;

public class CategoryFilterItem extends Item {

    private Category category;

    public CategoryFilterItem(String key, String name, long position) {
        super(key, name, position);
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }
}
