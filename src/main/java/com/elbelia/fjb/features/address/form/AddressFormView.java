/*
 * The form screen as its presenter sees it, on top of the map view. It supplies and shows the map
 * location and receives the results of saving, validation and address loading.
 */
package com.elbelia.fjb.features.address.form;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.MapLocation;
import com.elbelia.core.data.model.response.SimpleResponse;

import maps.MapView;

public interface AddressFormView extends MapView {

    void showMapLocation(MapLocation mapLocation);

    void onSaveSuccess();

    void showLocationRequired();

    MapLocation getMapLocation();

    void onAddressLoaded(SimpleResponse response);

    void onAddressLoadError(ApiError error);
}
