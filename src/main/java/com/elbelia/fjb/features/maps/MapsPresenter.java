package com.elbelia.fjb.features.maps;

import com.elbelia.fjb.util.maps.MapsResult;

import maps.LocationView;

/**
 * The presenter that handles the business logic of the form.
 */
public interface MapsPresenter {

    /**
     * Informs the presenter that the map is ready for interaction.
     */
    void onMapReady();

    /**
     * Call to ask the Presenter to toggle all location update.
     */
    void toggleLocationUpdates(boolean enable);

    /**
     * Called with the result picked from the shown search list.
     */
    void onSearchResultSelected(MapsResult result);

    void onShowDetailAddress();

    void onStart();

    void onStop();

    void loadAddressForCenter();

    void setView(MapsView view);

    void requestAddressLookup();

    void onLocationPermissionResult(boolean granted);

    void trackGeolocationEvent();

    void connectListener(LocationView listener);

    void disconnect();

    void cancelSubscriptions();

    /**
     * Takes the query text to search for.
     */
    void searchByQuery(String trim);

    void submitLocation();

    /**
     * Returns true only when the back press was used to close shown search results.
     */
    boolean handleBack();

    void resetSearch();
}
