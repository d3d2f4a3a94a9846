/*
 * Events MapPresenter passes on from MapsInteractor under its own names: onCameraMoveStart becomes
 * onCameraMoveStarted, onAddressResults becomes onNearbyResults, and onResolutionRequired becomes
 * onLocationStatus.
 */
package maps;

import android.location.Location;

import com.elbelia.fjb.util.maps.MapsResult;
import com.google.android.gms.common.api.Status;

import java.util.List;

/**
 * What a MapPresenter reports to the screen's presenter.
 */
public interface MapCallback {
    void onMapReady();

    void onCameraMoveStarted();

    void onCameraMove();

    void onCameraIdle();

    /** The device position; isUserSpecified: the user asked for it. */
    void onLocationChanged(Location location, boolean isUserSpecified);

    /**
     * Receives the Status that MapsInteractor reports as needing resolution.
     */
    void onLocationStatus(Status status);

    void onSearchResults(List<MapsResult> mapsResults);

    /** The details of a chosen place. */
    void onNearbyResults(List<MapsResult> mapsResults);
}
