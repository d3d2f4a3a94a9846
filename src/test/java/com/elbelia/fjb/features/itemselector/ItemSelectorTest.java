/*
 * Opens ItemSelectorActivity for the cities of one province. The province's cities must be listed
 * while another province's city is absent. Typing in the filter must narrow the list, and clicking
 * a city must end the selector with that city as its result.
 */
package com.elbelia.fjb.features.itemselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.elbelia.core.data.model.Location;
import com.elbelia.fjb.R;
import com.elbelia.fjb.features.browse.BrowseTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.core.CameraNavigator;

/**
 * Picking a city of a province, as the address form asks for one: the province's cities are listed, typing
 * narrows them, and the picked city goes back.
 */
public class ItemSelectorTest extends BrowseTestCase {

    @Test
    public void searchAndPickACity() throws Exception {
        // Built with parent id "12" and type CITY; the second argument is passed as null.
        final ItemSelectorActivity activity = Robolectric.buildActivity(ItemSelectorActivity.class,
                CameraNavigator.createLocationSelectorIntent(RuntimeEnvironment.getApplication(), null, "12",
                        ItemSelectorType.CITY)).setup().get();
        waitFor("the cities", () -> shows(activity, "Bandung") && shows(activity, "Bogor"));
        assertFalse(shows(activity, "Surabaya"));

        ((EditText) activity.findViewById(R.id.et_filter)).setText("bog");
        // Waits for Bandung to vanish because filtering happens after a delay, which waitFor lets
        // run by moving the looper.
        waitFor("no Bandung", () -> !shows(activity, "Bandung"));
        assertTrue(shows(activity, "Bogor"));

        click(activity, "Bogor");
        // Clicking a city sets the result at once; the city comes back as a Location under
        // EXTRA_SELECTED_ITEM.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Location city = shadowOf(activity).getResultIntent().getParcelableExtra(ItemSelectorActivity.EXTRA_SELECTED_ITEM);
        assertEquals("1202", city.getId());
    }
}
