/*
 * Contract for the offer screen's presenter. attachView comes first; in CreateNegoPresenterImpl
 * the load, check and submit calls report back through CreateNegoView, the two setting getters
 * return at once, and clearSubscriptions cancels running requests.
 */
package com.elbelia.fjb.features.nego.create;

import com.elbelia.core.data.model.LapakSetting;
import com.elbelia.core.data.model.MapLocation;
import com.elbelia.core.data.model.PriceSetting;
import com.elbelia.core.data.model.ShippingMethod;

import app.model.Listing;

public interface CreateNegoPresenter {

    void attachView(CreateNegoView view);

    void checkPermission(String listingId);

    void clearSubscriptions();

    PriceSetting getPriceSetting();

    void getInsuranceCost(long price, String shippingMethodId);

    void loadDefaultAddress();

    void loadShippingMethods(String productId, String areaId, int qty, MapLocation location, ShippingMethod selectedMethod, long offerPrice);

    void submitOffer(String listingId, Listing listing);

    LapakSetting getLapakSetting();
}
