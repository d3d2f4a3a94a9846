/*
 * Callbacks MapsInteractor sends to whatever drives the map: camera events, geocoder search and
 * place results, and device positions.
 */
package maps;

import android.location.Location;

import com.elbelia.fjb.util.maps.MapsResult;
import com.google.android.gms.common.api.Status;

import java.util.List;

/**
 * What the map interactor reports: the map and its camera, found places, the device position.
 */
public interface InteractorListener {
    /**
     * May arrive twice: right away when no Google map exists yet, and again when the map attaches.
     */
    void onMapReady();

    /**
     * The three camera callbacks also fire together, in order, when the kept camera is moved
     * before a map exists.
     */
    void onCameraMoveStart();

    void onCameraMove();

    void onCameraIdle();

    /** Places whose name matched a search. */
    void onSearchResults(List<MapsResult> results);

    /** The details (position, viewport) of a place chosen by id. */
    void onAddressResults(List<MapsResult> results);

    /** The device position; null when none is known. renotify: the user asked for it. */
    void onLocationResult(Location location, boolean renotify);

    /** The place and position services are ready: the screen places its camera and looks its area up. */
    void onLocationRetry();

    void onResolutionRequired(Status status);
}
