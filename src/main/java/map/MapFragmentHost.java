/*
 * Gives access to the SupportMapFragment a screen holds.
 */
package map;

import com.google.android.gms.maps.SupportMapFragment;

/**
 * A screen that holds a map fragment.
 */
public interface MapFragmentHost {
    SupportMapFragment getMapFragment();
}
