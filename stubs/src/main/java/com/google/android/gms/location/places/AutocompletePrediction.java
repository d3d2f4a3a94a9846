/*
 * STAND-IN for Google Places' AutocompletePrediction (com.google.android.gms.location.places, play-services-places),
 * which no registry here serves (README, "Stubs"). Only the members the app reads: one suggestion for a
 * typed place name, with its texts, place id and place types.
 */
package com.google.android.gms.location.places;

import android.text.style.CharacterStyle;

import java.util.List;

public interface AutocompletePrediction {
    String getPlaceId();

    CharSequence getPrimaryText(CharacterStyle matchStyle);

    CharSequence getSecondaryText(CharacterStyle matchStyle);

    CharSequence getFullText(CharacterStyle matchStyle);

    List<Integer> getPlaceTypes();
}
