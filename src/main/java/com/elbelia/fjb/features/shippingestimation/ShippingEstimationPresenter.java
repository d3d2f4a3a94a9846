package com.elbelia.fjb.features.shippingestimation;

import com.elbelia.core.data.model.MapLocation;

/**
 * attachView must be called before loadEstimations, because results are delivered to the attached
 * view.
 */
public interface ShippingEstimationPresenter {
    void detachView();

    void loadEstimations(String threadId, String destinationAreaId, int quantity, boolean excludeOthers,
                         MapLocation mapLocation, long offerPrice);

    /**
     * Attaches a {@link ShippingEstimationView} to this presenter.
     *
     * @param shippingEstimationView the view to attach
     */
    void attachView(ShippingEstimationView shippingEstimationView);
}
