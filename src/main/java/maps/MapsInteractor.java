/*
 * Holds the map picker's camera, name search and device position. connect stores the screen and
 * the listener that hears every result. onStart asks the screen's fragment for a Google map; when
 * the map arrives, it is moved to the kept camera and its camera events are forwarded. search
 * geocodes a name into suggestions whose ids are remembered for selectPlace, and
 * setLocationUpdates reports device fixes. onStop and disconnect remove the location listener, and
 * disconnect also drops the map.
 */
package maps;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.text.style.CharacterStyle;

import androidx.core.content.ContextCompat;

import com.elbelia.fjb.util.maps.MapsResult;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * Drives the map picker's map: the camera of the Google map the screen holds, place search and address lookup
 * through the platform Geocoder, and the device position through the LocationManager. Until the Google map is
 * ready (or where the device cannot show one) the camera is kept here: moves take effect at once and are
 * reported as a finished camera move, so the picker's own logic runs the same way.
 */
public class MapsInteractor {
    /** Place types as the picker reads them (the Places API numbers). */
    static final int TYPE_ADMINISTRATIVE_AREA_LEVEL_1 = 1001;
    static final int TYPE_ADMINISTRATIVE_AREA_LEVEL_2 = 1002;
    static final int TYPE_ADMINISTRATIVE_AREA_LEVEL_3 = 1003;
    static final int TYPE_LOCALITY = 1009;
    /**
     * Upper bound on the addresses one name search asks the geocoder for.
     */
    private static final int MAX_RESULTS = 5;

    private final Context context;
    private LocationView view;
    private InteractorListener listener;
    /**
     * Null until getMapAsync delivers a map, and again after disconnect; every camera method
     * checks it to choose between the real map and the kept camera.
     */
    private GoogleMap map;
    /**
     * The starting camera, used while no map is attached and copied into the map when it attaches;
     * it changes only through moveKeptCamera.
     */
    private LatLng camera = new LatLng(-2.5, 117.27);
    private float zoom = 3.2f;
    /** Addresses found by the last searches, by the place id handed out for them. */
    private final Map<String, Address> places = new LinkedHashMap<>();
    /**
     * The listener registered by setLocationUpdates, kept so that stopLocationUpdates can remove
     * it; null when nothing is registered.
     */
    private LocationListener locationListener;

    @Inject
    public MapsInteractor(Context context) {
        this.context = context;
    }

    /**
     * Must come before onStart, which returns early without a view and a listener; connect
     * requests nothing by itself.
     */
    public void connect(LocationView view, InteractorListener listener) {
        this.view = view;
        this.listener = listener;
    }

    /** Lets go of the map and of the position updates; the screen and listener stay, and onStart picks up again. */
    public void disconnect() {
        stopLocationUpdates();
        map = null;
    }

    /**
     * Asks for the Google map once the screen's map fragment exists (the picker is told the map is ready), then
     * tells the picker the place and position services are there (onLocationRetry), so it places the camera.
     */
    public void onStart() {
        if (view == null || listener == null) {
            return;
        }
        SupportMapFragment fragment = view.getSupportMapFragment();
        // Asks only when no map is held, so onStart calls after the map arrived do not attach it
        // again; a null fragment leaves the kept camera in use.
        if (map == null && fragment != null) {
            fragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    attachMap(googleMap);
                }
            });
        }
        // Without a map the listener hears onMapReady right away, so the picker can start on the
        // kept camera; attachMap sends it again when the real map arrives.
        if (map == null) {
            listener.onMapReady();
        }
        listener.onLocationRetry();
    }

    public void onStop() {
        stopLocationUpdates();
    }

    /**
     * Does nothing when no listener is registered, and always clears the field so the next
     * setLocationUpdates starts fresh.
     */
    private void stopLocationUpdates() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null && locationListener != null) {
            manager.removeUpdates(locationListener);
        }
        locationListener = null;
    }

    private void attachMap(GoogleMap googleMap) {
        if (listener == null) {
            return;
        }
        map = googleMap;
        // Carries over where the kept camera was, including any moves made before the map existed.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(camera, zoom));
        map.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
            @Override
            public void onCameraMoveStarted(int reason) {
                if (listener != null) {
                    listener.onCameraMoveStart();
                }
            }
        });
        map.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {
                if (listener != null) {
                    listener.onCameraMove();
                }
            }
        });
        map.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                if (listener != null) {
                    listener.onCameraIdle();
                }
            }
        });
        listener.onMapReady();
    }

    public LatLng getCurrentLatLng() {
        // With a map, the live camera target is read; otherwise the kept camera, which is the
        // starting point until something moves it.
        return map != null ? map.getCameraPosition().target : camera;
    }

    /**
     * The zoom is the kept zoom raised to at least 15: a kept 3.2 gives 15, and a kept 17 stays
     * 17. The kept zoom changes only without a map, so after a map attaches it is whatever was
     * kept before.
     */
    public void animateTo(double latitude, double longitude) {
        LatLng target = new LatLng(latitude, longitude);
        if (map != null) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(target, Math.max(zoom, 15f)));
        } else {
            moveKeptCamera(target, Math.max(zoom, 15f));
        }
    }

    public void moveCameraTo(double latitude, double longitude, float zoomLevel) {
        LatLng target = new LatLng(latitude, longitude);
        if (map != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(target, zoomLevel));
        } else {
            moveKeptCamera(target, zoomLevel);
        }
    }

    /**
     * Stores the new position, then fires start, move and idle in that order on the calling
     * thread, as a finished move on a real map would.
     */
    private void moveKeptCamera(LatLng target, float zoomLevel) {
        camera = target;
        zoom = zoomLevel;
        if (listener != null) {
            listener.onCameraMoveStart();
            listener.onCameraMove();
            listener.onCameraIdle();
        }
    }

    public void lookupPlace(LatLng latLng) {
        if (latLng != null) {
            animateTo(latLng.latitude, latLng.longitude);
        }
    }

    /**
     * Builds a new Geocoder for each lookup, always with the same fixed locale rather than the
     * device's.
     */
    private Geocoder geocoder() {
        return new Geocoder(context, new Locale("in", "ID"));
    }

    /** The addresses at a point; runs where the caller subscribes. */
    public Observable<List<Address>> reverseGeocode(LatLng latLng) {
        try {
            List<Address> found = geocoder().getFromLocation(latLng.latitude, latLng.longitude, 1);
            if (found == null || found.isEmpty()) {
                return Observable.error(new IOException("No address at " + latLng));
            }
            return Observable.just(found);
        } catch (IOException | RuntimeException e) {
            return Observable.error(e);
        }
    }

    /** The addresses of a place name; empty when the name is unknown or the geocoder is unavailable. */
    public List<Address> geocode(String name) {
        // A null or empty name returns an empty list without calling the geocoder.
        if (TextUtils.isEmpty(name)) {
            return Collections.emptyList();
        }
        try {
            List<Address> found = geocoder().getFromLocationName(name, MAX_RESULTS);
            return found == null ? Collections.<Address>emptyList() : found;
        } catch (IOException | RuntimeException e) {
            // Any failure gives the same empty list as no match, so callers cannot tell the two
            // apart.
            return Collections.emptyList();
        }
    }

    /** Looks the name up and reports the places found (onSearchResults). */
    public void search(String query) {
        // Each address is stored in places under an id built from its coordinates and names.
        // Nothing ever clears places, so ids from earlier searches still resolve, and a repeated
        // id replaces the stored address. An empty list is still reported.
        List<MapsResult> results = new ArrayList<>();
        for (Address address : geocode(query)) {
            String placeId = placeIdOf(address);
            places.put(placeId, address);
            results.add(new MapsResult(new Prediction(placeId, address)));
        }
        if (listener != null) {
            listener.onSearchResults(results);
        }
    }

    /** Reports the details of a place found before (onAddressResults); an unknown id gives no result. */
    public void selectPlace(String placeId) {
        List<MapsResult> results = new ArrayList<>();
        Address address = places.get(placeId);
        // An address without both coordinates is dropped, so the listener gets an empty list, the
        // same as for an unknown id.
        if (address != null && address.hasLatitude() && address.hasLongitude()) {
            results.add(new MapsResult(new FoundPlace(placeId, address)));
        }
        if (listener != null) {
            listener.onAddressResults(results);
        }
    }

    /**
     * Reports the device position the user asked for (onLocationResult with renotify set): the last known one at
     * once, else the next fix. With keepFollowing the later fixes are reported too; without it, following stops.
     * Nothing is reported without the location permission; with every provider off the position is null.
     */
    @SuppressLint("MissingPermission")
    public void setLocationUpdates(boolean keepFollowing) {
        stopLocationUpdates();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the fine location permission is checked; without it the call returns silently,
        // after earlier updates have already been stopped.
        if (manager == null || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        String provider = manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER
                : manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : null;
        if (provider == null) {
            if (listener != null) {
                listener.onLocationResult(null, true);
            }
            return;
        }
        Location last = manager.getLastKnownLocation(provider);
        if (last != null && listener != null) {
            listener.onLocationResult(last, true);
        }
        // A known last position ends a one-off request here, because the listener already has it.
        if (last != null && !keepFollowing) {
            return;
        }
        // A one-element array, so that the anonymous listener can change it. With no last
        // position, the first fix goes out with renotify true and later fixes with false; with
        // one, every later fix goes out with false.
        final boolean[] first = {last == null};
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (listener != null) {
                    listener.onLocationResult(location, first[0]);
                }
                first[0] = false;
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        // Zero minimum time and distance deliver every fix the provider produces, on the main
        // thread, until stopLocationUpdates.
        if (keepFollowing) {
            manager.requestLocationUpdates(provider, 0L, 0f, locationListener, Looper.getMainLooper());
        } else {
            // Requests a single fix; the listener stays in locationListener until the next stop.
            manager.requestSingleUpdate(provider, locationListener, Looper.getMainLooper());
        }
    }

    /**
     * Locale.ROOT keeps the decimal point a dot whatever the device locale. For example, latitude
     * -6.2, longitude 106.8 and names A and B give "-6.200000,106.800000,A|B".
     */
    private static String placeIdOf(Address address) {
        return String.format(Locale.ROOT, "%.6f,%.6f,%s", address.getLatitude(), address.getLongitude(),
                TextUtils.join("|", namesOf(address)));
    }

    /**
     * Narrowest first: sub-locality, locality, sub-admin area, then admin area, skipping empty
     * names and repeats. For example, locality and sub-admin area both X with admin area Y give
     * [X, Y].
     */
    private static List<String> namesOf(Address address) {
        List<String> names = new ArrayList<>();
        for (String name : Arrays.asList(address.getSubLocality(), address.getLocality(), address.getSubAdminArea(),
                address.getAdminArea())) {
            if (!TextUtils.isEmpty(name) && !names.contains(name)) {
                names.add(name);
            }
        }
        return names;
    }

    /**
     * Picks the type from the narrowest field that is filled; an address with none of the three
     * gets level 1.
     */
    private static int typeOf(Address address) {
        if (!TextUtils.isEmpty(address.getSubLocality())) {
            return TYPE_ADMINISTRATIVE_AREA_LEVEL_3;
        } else if (!TextUtils.isEmpty(address.getLocality())) {
            return TYPE_LOCALITY;
        } else if (!TextUtils.isEmpty(address.getSubAdminArea())) {
            return TYPE_ADMINISTRATIVE_AREA_LEVEL_2;
        }
        return TYPE_ADMINISTRATIVE_AREA_LEVEL_1;
    }

    /** How far a place of that type reaches around its centre, in degrees. */
    private static double reachOf(int type) {
        // Level 1 and any other type fall to the default. For example, a level 3 place at 0, 0
        // spans -0.05 to 0.05 on both axes in getViewport.
        switch (type) {
            case TYPE_ADMINISTRATIVE_AREA_LEVEL_3:
                return 0.05;
            case TYPE_LOCALITY:
            case TYPE_ADMINISTRATIVE_AREA_LEVEL_2:
                return 0.2;
            default:
                return 1.5;
        }
    }

    private static String fullText(Address address) {
        // getMaxAddressLineIndex is -1 when there are no lines, so the first line is read only
        // when one exists; with no line and no names the text is empty.
        String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
        return TextUtils.isEmpty(line) ? TextUtils.join(", ", namesOf(address)) : line;
    }

    /** A search suggestion built from a geocoded address. */
    private static final class Prediction implements AutocompletePrediction {
        private final String placeId;
        private final Address address;

        Prediction(String placeId, Address address) {
            this.placeId = placeId;
            this.address = address;
        }

        @Override
        public String getPlaceId() {
            return placeId;
        }

        /**
         * matchStyle is ignored, so no part of the text is styled; the narrowest name is shown, or
         * the full text when there are no names.
         */
        @Override
        public CharSequence getPrimaryText(CharacterStyle matchStyle) {
            List<String> names = namesOf(address);
            return names.isEmpty() ? fullText(address) : names.get(0);
        }

        @Override
        public CharSequence getSecondaryText(CharacterStyle matchStyle) {
            List<String> names = namesOf(address);
            return names.size() > 1 ? TextUtils.join(", ", names.subList(1, names.size())) : "";
        }

        @Override
        public CharSequence getFullText(CharacterStyle matchStyle) {
            return fullText(address);
        }

        @Override
        public List<Integer> getPlaceTypes() {
            return Collections.singletonList(typeOf(address));
        }
    }

    /** The details of a chosen place: its position and the viewport its type spans. */
    private static final class FoundPlace implements Place {
        private final String placeId;
        private final Address address;

        FoundPlace(String placeId, Address address) {
            this.placeId = placeId;
            this.address = address;
        }

        @Override
        public String getId() {
            return placeId;
        }

        @Override
        public CharSequence getAddress() {
            return fullText(address);
        }

        @Override
        public LatLng getLatLng() {
            return new LatLng(address.getLatitude(), address.getLongitude());
        }

        @Override
        public LatLngBounds getViewport() {
            double reach = reachOf(typeOf(address));
            return new LatLngBounds(new LatLng(address.getLatitude() - reach, address.getLongitude() - reach),
                    new LatLng(address.getLatitude() + reach, address.getLongitude() + reach));
        }
    }
}
