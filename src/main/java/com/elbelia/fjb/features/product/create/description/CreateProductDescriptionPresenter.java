package com.elbelia.fjb.features.product.create.description;

import android.net.Uri;

import com.elbelia.core.data.model.LapakSetting;

/**
 * Attach and setup communication channel with {@link CreateProductDescriptionView}
 *
 */
public interface CreateProductDescriptionPresenter {
    /**
     * Attach the product description view.
     *
     * @param screenView product description view
     */
    void attachView(CreateProductDescriptionView screenView);

    /**
     * Stop any running image upload.
     */
    void detachView();

    /**
     * Description limits. The fragment reads getMin() as the minimum length and getMax() as the
     * maximum.
     */
    LapakSetting getSetting();

    /**
     * Upload the image at the given local Uri.
     *
     * @param imageUri image Uri on the local device
     */
    void uploadImage(Uri imageUri);
}
