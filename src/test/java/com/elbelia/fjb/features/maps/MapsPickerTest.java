/*
 * Runs the map picker with DeviceGeocoder shadowing geocoding, starting from a MapsVM that holds
 * province, city, area and street. It waits until the address shows and submit is enabled, then
 * submits. It checks the returned coordinates and name, and that the server's validation request
 * carried the area's id.
 */
package com.elbelia.fjb.features.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.elbelia.core.data.model.Location;
import com.elbelia.core.data.model.MapLocation;
import com.elbelia.fjb.R;
import com.elbelia.fjb.features.browse.BrowseTestCase;
import com.elbelia.fjb.testing.DeviceGeocoder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The map picker as the address form opens it (province, city, area of the address): the picker places its pin on
 * the area, fills the address found there, and the confirmed point, accepted by the server for that area, goes
 * back to the form.
 */
@Config(shadows = DeviceGeocoder.class)
public class MapsPickerTest extends BrowseTestCase {

    @Test
    public void theConfirmedPointOfTheAreaGoesBack() throws Exception {
        // The center location is the area; its id is what the validation request must send.
        MapsVM vm = new MapsVM.Builder()
                .setSourceLocation(new Location("11", "DKI Jakarta"))
                .setTargetLocation(new Location("1101", "Jakarta Selatan"))
                .setCenterLocation(new Location("110102", "Tebet"))
                .setAddress("Jl. Tebet Raya No. 10")
                .build();
        final MapsActivity activity = Robolectric.buildActivity(MapsActivity.class,
                MapsActivity.newIntent(RuntimeEnvironment.getApplication(), vm)).setup().get();
        // Passes once the street, area and city are joined in the shown address and submit is
        // enabled.
        waitFor("the address found", () -> shows(activity, "Jl. Tebet Raya No. 10, Tebet, Jakarta Selatan")
                && activity.findViewById(R.id.txt_submit).isEnabled());

        activity.findViewById(R.id.txt_submit).performClick();
        // The picker closes only after submit, so the result is read once it is finishing.
        waitFor("the picker to close", () -> activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        MapLocation picked = shadowOf(activity).getResultIntent().getParcelableExtra("com.elbelia.fjb.extras.EXTRA_MAP_LOCATION");
        // Coordinates are compared within 0.0001 degrees.
        assertEquals(-6.2301, picked.getLatitude(), 0.0001);
        assertEquals(106.8551, picked.getLongitude(), 0.0001);
        assertEquals("Jl. Tebet Raya No. 10, Tebet, Jakarta Selatan", picked.getName());
        // The validation call must carry the center location's id, so the point was checked
        // against that area.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("v1/fjb/location/maps/validation")
                && "110102".equals(r.params.get("area_id"))));
    }
}
