package com.elbelia.fjb.features.category;

import java.util.List;

import com.elbelia.core.data.model.ApiError;

public interface CategoryView {

    /**
     * Whether we are currently on Chooser mode. Chooser mode is a mode where the browse category
     * is used to choose a category for product being posted.
     * @return whether we are currently on Chooser mode
     */
    boolean isChooserMode();

    /**
     * Called when browse category data is obtained. If retrieving failed, then the call will be
     * {@link #showError(ApiError)} instead
     * @param categories the category data in tree form
     */
    void showCategories(List<CategoryItem> categories);

    /**
     * Called when there was error loading browse category data
     * @param apiError the error
     */
    void showError(ApiError apiError);

    /**
     * Called once a successful load has ended, after showCategories. It is not called after an
     * error.
     */
    void onLoadCompleted();
}
