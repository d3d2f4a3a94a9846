/*
 * Presenter contract for the address form: it binds a form view and a map view, follows start and
 * stop, runs and cancels address search and fetch, and handles saving and map location picks.
 */
package com.elbelia.fjb.features.address.form;

import app.model.Settings2;

import com.elbelia.core.data.model.MapLocation;

import maps.MapView;

public interface AddressFormPresenter {

    void setView(AddressFormView view);

    void attachView(MapView view);

    void detachView();

    void onStart();

    void onStop();

    void searchAddress(String query, Settings2 settings);

    void cancel();

    void fetchAddress(Settings2 settings);

    void saveAddress();

    void onMapLocationSelected(MapLocation mapLocation);
}
