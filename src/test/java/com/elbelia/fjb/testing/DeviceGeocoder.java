/*
 * Replaces Android's Geocoder in Robolectric with lookups over two fixed streets, one in Tebet and
 * one in Coblong. Reverse lookups match by a small box around each street's coordinates, and
 * forward lookups match by area name. isPresent always reports a geocoder, so the app never falls
 * back to doing without one.
 */
package com.elbelia.fjb.testing;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The device's geocoder (a host service), knowing the streets the tests use: one in Tebet, one in Coblong. */
@Implements(Geocoder.class)
public class DeviceGeocoder {
    /**
     * A new list of new Address objects is built on every call, so a caller changing a returned
     * address does not affect later lookups.
     */
    private static List<Address> streets() {
        List<Address> streets = new ArrayList<>();
        streets.add(street(-6.2301, 106.8551, "Jl. Tebet Raya No. 10, Tebet, Jakarta Selatan", "Tebet", "Jakarta Selatan",
                "DKI Jakarta"));
        streets.add(street(-6.8915, 107.6107, "Jl. Ganesha No. 10, Coblong, Bandung", "Coblong", "Bandung",
                "Jawa Barat"));
        return streets;
    }

    private static Address street(double latitude, double longitude, String line, String area, String city,
                                  String province) {
        // Each address is created with the Indonesian locale.
        Address a = new Address(new Locale("in", "ID"));
        a.setLatitude(latitude);
        a.setLongitude(longitude);
        a.setAddressLine(0, line);
        a.setSubLocality(area);
        a.setLocality(city);
        a.setAdminArea(province);
        return a;
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> found = new ArrayList<>();
        for (Address a : streets()) {
            // A point matches a street when it lies within 0.05 degrees on both axes. For example,
            // (-6.23, 106.86) returns only the Tebet street, and a point near neither street
            // returns an empty list. maxResults is not applied.
            if (Math.abs(latitude - a.getLatitude()) < 0.05 && Math.abs(longitude - a.getLongitude()) < 0.05) {
                found.add(a);
            }
        }
        return found;
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        List<Address> found = new ArrayList<>();
        for (Address a : streets()) {
            // A street matches when the query contains its area name, case-sensitively, so "Jl.
            // Tebet Raya, Tebet" finds the Tebet street and "tebet" finds nothing.
            if (locationName.contains(a.getSubLocality())) {
                found.add(a);
            }
        }
        return found;
    }
}
