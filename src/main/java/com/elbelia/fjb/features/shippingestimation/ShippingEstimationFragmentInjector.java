/*
 * Sets the fragment's presenter field directly, which needs that field to be non-private.
 */
package com.elbelia.fjb.features.shippingestimation;

public final class ShippingEstimationFragmentInjector {
    public static void injectPresenter(ShippingEstimationFragment instance, ShippingEstimationPresenter presenter) {
        instance.presenter = presenter;
    }
}
