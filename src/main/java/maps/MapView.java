/*
 * What MapPresenter reads from its screen; each method is passed straight through to the
 * LocationView given to MapsInteractor.
 */
package maps;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.SupportMapFragment;

/**
 * A screen that shows a small map (the address form): the map fragment it holds and its context.
 */
public interface MapView {
    SupportMapFragment getMapFragment();

    Context getHostContext();

    FragmentActivity getHostActivity();

    boolean isViewDestroyed();
}
