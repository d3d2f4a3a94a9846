/*
 * What MapsInteractor asks of the screen showing the map; MapPresenter builds one from a MapView
 * by passing each call through.
 */
package maps;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.SupportMapFragment;

/**
 * The screen that shows the map: it hands the interactor the map fragment it holds and its context.
 */
public interface LocationView {
    SupportMapFragment getSupportMapFragment();

    Context getViewContext();

    FragmentActivity getHostActivity();

    boolean isViewDestroyed();
}
