package com.elbelia.fjb.features.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;

import com.elbelia.core.data.model.Location;
import com.elbelia.core.data.model.MapLocation;
import com.elbelia.fjb.R;
import com.elbelia.fjb.features.browse.BrowseTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The map picker as the address form opens it (province, city, area of the address): the picker places its pin on
 * the area, fills the address found there, and the confirmed point, accepted by the server for that area, goes
 * back to the form.
 */
@Config(shadows = MapsPickerTest.DeviceGeocoder.class)
public class MapsPickerTest extends BrowseTestCase {

    /** The device's geocoder (a host service): one street in Tebet, Jakarta Selatan. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        static Address tebet() {
            Address a = new Address(new Locale("in", "ID"));
            a.setLatitude(-6.2301);
            a.setLongitude(106.8551);
            a.setAddressLine(0, "Jl. Tebet Raya No. 10, Tebet, Jakarta Selatan");
            a.setSubLocality("Tebet");
            a.setLocality("Jakarta Selatan");
            a.setAdminArea("DKI Jakarta");
            return a;
        }

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return Math.abs(latitude - -6.2301) < 0.05 && Math.abs(longitude - 106.8551) < 0.05
                    ? Collections.singletonList(tebet()) : Collections.<Address>emptyList();
        }

        @Implementation
        protected List<Address> getFromLocationName(String locationName, int maxResults) {
            return locationName.contains("Tebet") ? Collections.singletonList(tebet()) : Collections.<Address>emptyList();
        }
    }

    @Test
    public void theConfirmedPointOfTheAreaGoesBack() throws Exception {
        MapsVM vm = new MapsVM.Builder()
                .setSourceLocation(new Location("11", "DKI Jakarta"))
                .setTargetLocation(new Location("1101", "Jakarta Selatan"))
                .setCenterLocation(new Location("110102", "Tebet"))
                .setAddress("Jl. Tebet Raya No. 10")
                .build();
        final MapsActivity activity = Robolectric.buildActivity(MapsActivity.class,
                MapsActivity.newIntent(RuntimeEnvironment.getApplication(), vm)).setup().get();
        waitFor("the address found", () -> shows(activity, "Jl. Tebet Raya No. 10, Tebet, Jakarta Selatan")
                && activity.findViewById(R.id.txt_submit).isEnabled());

        activity.findViewById(R.id.txt_submit).performClick();
        waitFor("the picker to close", () -> activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        MapLocation picked = shadowOf(activity).getResultIntent().getParcelableExtra("com.elbelia.fjb.extras.EXTRA_MAP_LOCATION");
        assertEquals(-6.2301, picked.getLatitude(), 0.0001);
        assertEquals(106.8551, picked.getLongitude(), 0.0001);
        assertEquals("Jl. Tebet Raya No. 10, Tebet, Jakarta Selatan", picked.getName());
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("v1/fjb/location/maps/validation")
                && "110102".equals(r.params.get("area_id"))));
    }
}
