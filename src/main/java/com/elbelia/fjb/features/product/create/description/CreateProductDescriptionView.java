/*
 * Callbacks through which the presenter reports how an image upload ended.
 */
package com.elbelia.fjb.features.product.create.description;

import com.elbelia.core.data.model.ApiError;

public interface CreateProductDescriptionView {

    void onImageUploadError(ApiError apiError);

    void onImageUploadSuccess(String imageBbCode);

}
