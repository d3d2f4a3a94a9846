/*
 * Operations the shipping screen asks of its presenter; results come back through ShippingView.
 */
package com.elbelia.fjb.features.shipping;

public interface ShippingPresenter {
    void attachView(ShippingView shippingView);

    void loadViewModels();

    void estimateShipping(String shippingIds);

    void unsubscribe();

    void loadShippingMethods();

    void getAddress();
}
