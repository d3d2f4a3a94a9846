package com.elbelia.fjb.widget.keyboard;

import java.util.List;

import app.feed.Carousel;
import com.elbelia.core.data.model.ApiError;

/**
 * Callback for when {@link SmileyCategoryPresenter} need to interact with view/fragment if the data operation
 * is success or failed.
 */
public interface SmileyCategoryCallback {
    /**
     * Call this method to provide the data categories to view.
     * @param categories the smiley categories
     */
    void onCategoriesLoaded(List<Carousel> categories);

    /**
     * Call this method then the operation has completed successfully to view.
     */
    void onLoadingCompleted();

    /**
     * Call this method when the operation has error and would like to notify to view
     * @param error error data during loading categories
     */
    void onLoadingError(ApiError error);
}
