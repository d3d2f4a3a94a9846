/*
 * Callbacks the presenter invokes on the shipping screen: one success and one error callback for
 * the general shipping data, and one of each for a single post's shipping.
 */
package com.elbelia.fjb.features.product.create.shipping;

import com.elbelia.core.data.model.ApiError;

import app.feed.ShippingDetails;
import app.feed.ShopItem;

public interface CreateProductShippingView {

    void onShippingDataLoaded(ShippingDetails sd);
    void onShippingDataError(ApiError error);

    void onPostShippingLoaded(ShopItem shopItem);
    void onPostShippingError(ApiError error);

}
