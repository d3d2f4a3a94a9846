/*
 * Connects a screen's small map to MapsInteractor. attachView hands the interactor a LocationView
 * that reads from the MapView, plus a listener that renames the interactor's events and forwards
 * them to a MapCallback. The screen then calls onStart and onStop with its own lifecycle, moveTo
 * to pan, and detachView when done.
 */
package maps;

import android.content.Context;
import android.location.Location;

import androidx.fragment.app.FragmentActivity;

import com.elbelia.fjb.util.maps.MapsResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.SupportMapFragment;

import java.util.List;

import javax.inject.Inject;

/**
 * The small map of a screen (MapView): drives it through a MapsInteractor and passes what happens on it to the
 * screen's presenter (MapCallback).
 */
public class MapPresenter {
    private final MapsInteractor interactor;
    /**
     * Set by attachView and cleared by detachView; the forwarding listener uses the callback
     * passed to attachView itself.
     */
    private MapCallback callback;

    @Inject
    public MapPresenter(MapsInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * Call this before onStart, because MapsInteractor.onStart does nothing until connect has been
     * given a view and a listener.
     */
    public void attachView(final MapView view, final MapCallback callback) {
        this.callback = callback;
        interactor.connect(new LocationView() {
            @Override
            public SupportMapFragment getSupportMapFragment() {
                return view.getMapFragment();
            }

            @Override
            public Context getViewContext() {
                return view.getHostContext();
            }

            @Override
            public FragmentActivity getHostActivity() {
                return view.getHostActivity();
            }

            @Override
            public boolean isViewDestroyed() {
                return view.isViewDestroyed();
            }
        }, new InteractorListener() {
            @Override
            public void onMapReady() {
                callback.onMapReady();
            }

            @Override
            public void onCameraMoveStart() {
                callback.onCameraMoveStarted();
            }

            @Override
            public void onCameraMove() {
                callback.onCameraMove();
            }

            @Override
            public void onCameraIdle() {
                callback.onCameraIdle();
            }

            @Override
            public void onSearchResults(List<MapsResult> results) {
                callback.onSearchResults(results);
            }

            @Override
            public void onAddressResults(List<MapsResult> results) {
                callback.onNearbyResults(results);
            }

            @Override
            public void onLocationResult(Location location, boolean renotify) {
                callback.onLocationChanged(location, renotify);
            }

            // Not passed on, because MapCallback has no matching event.
            @Override
            public void onLocationRetry() {
            }

            @Override
            public void onResolutionRequired(Status status) {
                callback.onLocationStatus(status);
            }
        });
    }

    /**
     * Stops position updates and drops the Google map; a later onStart asks for the map again.
     */
    public void detachView() {
        interactor.disconnect();
        callback = null;
    }

    public void onStart() {
        interactor.onStart();
    }

    public void onStop() {
        interactor.onStop();
    }

    /**
     * Animates to the point at zoom 15 or closer, or moves the kept camera at once when no map is
     * attached.
     */
    public void moveTo(double latitude, double longitude) {
        interactor.animateTo(latitude, longitude);
    }
}
