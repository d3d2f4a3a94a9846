/*
 * STAND-IN for Google Places' Place (com.google.android.gms.location.places, play-services-places), which no
 * registry here serves (README, "Stubs"). Only the members the app reads: a found place's id, address,
 * position and viewport.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public interface Place {
    String getId();

    CharSequence getAddress();

    LatLng getLatLng();

    LatLngBounds getViewport();
}
