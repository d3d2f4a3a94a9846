/*
 * Tests the saved-address screens against the stub server. Each test signs a buyer up through
 * OtherParty, seeds addresses on the server, and signs the app in as that buyer. It then drives
 * AddressListActivity and the activities it starts. Robolectric never launches a started activity,
 * so the test captures each Intent, builds the next screen from it, and hands the result back by
 * hand. The server's copy, read through savedOf, is the reference for what the app saved.
 */
package com.elbelia.fjb.features.transaction;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.address.form.AddressFormActivity;
import com.elbelia.fjb.features.address.list.AddressListActivity;
import com.elbelia.fjb.features.maps.MapsActivity;
import com.elbelia.fjb.testing.AppTestCase;
import com.elbelia.fjb.testing.DeviceGeocoder;
import com.elbelia.fjb.widget.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static com.elbelia.fjb.features.transaction.BuyingScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The saved addresses' actions: make another one the default and delete the old one from the list, edit one (label
 * and map pin) through the form the list opens, and pick one for the screen that opened the list in pick mode.
 */
@Config(shadows = DeviceGeocoder.class)
public class AddressActionsTest extends AppTestCase {

    @Test
    public void makeTheSecondAddressDefaultAndDeleteTheFirst() throws Exception {
        // Rumah starts as the default and Kantor does not, so making Kantor the default has to
        // move the flag from one to the other.
        OtherParty buyer = withTwoAddresses("pembeli_dua_alamat");
        ActivityController<AddressListActivity> list = Robolectric.buildActivity(AddressListActivity.class,
                AddressListActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        RecyclerView rows = list.get().findViewById(R.id.list_address);
        // Rows appear only after the list's load finishes, so the test polls rather than asserting
        // right after setup.
        waitUntil("both addresses", () -> row(rows, "Kantor") != null && row(rows, "Rumah") != null);

        row(rows, "Kantor").findViewById(R.id.txt_make_default_address).performClick();
        // The condition needs the flag and the order together: still two rows, Kantor at adapter
        // position 0, and its default badge visible.
        waitUntil("Kantor first, as the default", () -> rows.getAdapter().getItemCount() == 2 && row(rows, "Kantor") != null
                && rows.getChildAdapterPosition(row(rows, "Kantor")) == 0
                && row(rows, "Kantor").findViewById(R.id.txt_default_address).getVisibility() == View.VISIBLE);
        // The server's flags confirm the swap: exactly one of the two addresses stays the default.
        assertTrue(savedOf(buyer, "Kantor").get("default").getAsBoolean());
        assertFalse(savedOf(buyer, "Rumah").get("default").getAsBoolean());

        // delete the other one, confirmed in the dialog
        row(rows, "Rumah").findViewById(R.id.txt_delete_address).performClick();
        // Idling the main looper lets the dialog fragment's transaction commit, so it can be found
        // below.
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm dialog is a child fragment of the activity's first fragment, not of the
        // activity. The stream's get() throws NoSuchElementException if no MaterialDialog is
        // there.
        MaterialDialog confirm = (MaterialDialog) list.get().getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().stream().filter(f -> f instanceof MaterialDialog).findFirst().get();
        confirm.getView().findViewById(R.id.txt_positive).performClick();
        // The list must drop to one row and no longer show Rumah before the server is checked.
        waitUntil("Rumah gone", () -> rows.getAdapter().getItemCount() == 1 && row(rows, "Rumah") == null);
        JsonArray saved = buyer.call("GET", "v1/fjb/location/addresses").getAsJsonArray("data");
        assertEquals(1, saved.size());
        assertEquals("Kantor", saved.get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void editLabelAndPinFromTheList() throws Exception {
        // One address only, the one addAddress creates, labelled Rumah.
        OtherParty buyer = OtherParty.signUp(server.baseUrl(), "pembeli_ubah", "rahasia123");
        buyer.addAddress();
        signIn("pembeli_ubah", "rahasia123");
        ActivityController<AddressListActivity> list = Robolectric.buildActivity(AddressListActivity.class,
                AddressListActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        RecyclerView rows = list.get().findViewById(R.id.list_address);
        waitUntil("the address", () -> row(rows, "Rumah") != null);

        row(rows, "Rumah").findViewById(R.id.txt_edit_address).performClick();
        // The list only records the intent; the form is built from it by hand, with the list
        // paused to match the lifecycle it would have behind the form.
        Intent formIntent = shadowOf(list.get()).getNextStartedActivity();
        list.pause();
        ActivityController<AddressFormActivity> form = Robolectric.buildActivity(AddressFormActivity.class, formIntent).setup();
        EditText label = form.get().findViewById(R.id.et_address_label);
        // The form opens pre-filled with the stored label, owner and area of the address being
        // edited.
        assertEquals("Rumah", label.getText().toString());
        assertEquals("Budi", ((EditText) form.get().findViewById(R.id.et_owner_name)).getText().toString());
        assertEquals("Coblong", ((EditText) form.get().findViewById(R.id.et_area)).getText().toString());

        // the pin: the form opens the map picker, whose confirmed point comes back as its result
        form.get().findViewById(R.id.et_coordinate).performClick();
        // The same capture-and-build step as for the form, this time for the map picker.
        Intent pickerIntent = shadowOf(form.get()).getNextStartedActivity();
        form.pause();
        MapsActivity picker = Robolectric.buildActivity(MapsActivity.class, pickerIntent).setup().get();
        // waitTicking advances the main looper's clock, so the picker's delayed lookup can run and
        // fill in the street text before submit is enabled.
        waitTicking("the point found", () -> shows(picker, "Jl. Ganesha No. 10, Coblong, Bandung")
                && picker.findViewById(R.id.txt_submit).isEnabled());
        picker.findViewById(R.id.txt_submit).performClick();
        waitTicking("the picker to close", picker::isFinishing);
        // Delivers the picker's result code and Intent to the form's onActivityResult, keyed by
        // the Intent that started it.
        shadowOf(form.get()).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        form.resume();
        assertEquals("Jl. Ganesha No. 10, Coblong, Bandung", ((TextView) form.get().findViewById(R.id.txt_coordinate)).getText().toString());

        // Changing only the label is enough to keep submit enabled; the street and the other
        // fields stay as loaded.
        label.setText("Rumah Ibu");
        assertTrue(form.get().findViewById(R.id.txt_submit).isEnabled());
        form.get().findViewById(R.id.txt_submit).performClick();
        waitUntil("the form saved", () -> form.get().isFinishing());
        JsonObject saved = savedOf(buyer, "Rumah Ibu");
        // The street is still the one the address was created with: the pin changes only
        // map_location.
        assertEquals("Jl. Mawar 1", saved.get("address").getAsString());
        // Coordinates are compared within 0.0001 degrees, since they come back from the server as
        // JSON doubles.
        assertEquals(-6.8915, saved.getAsJsonObject("map_location").get("latitude").getAsDouble(), 0.0001);
        assertEquals(107.6107, saved.getAsJsonObject("map_location").get("longitude").getAsDouble(), 0.0001);

        // Resuming the list after the form has finished is what the next wait relies on to show
        // the renamed row in place of the old one.
        list.resume();
        waitUntil("the list shows the change", () -> row(rows, "Rumah Ibu") != null && row(rows, "Rumah") == null);
    }

    @Test
    public void pickModeReturnsTheChosenAddress() throws Exception {
        // Pick mode is tested with the same two-address buyer, Rumah being the default.
        OtherParty buyer = withTwoAddresses("pembeli_pilih");
        // as the checkout form opens it
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class,
                AddressListActivity.createChooseModeIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView rows = list.findViewById(R.id.list_address);
        waitUntil("both addresses", () -> row(rows, "Kantor") != null && row(rows, "Rumah") != null);
        // In pick mode the rows hide their action bar (default, edit and delete), so tapping a row
        // can only choose it.
        assertEquals(View.GONE, row(rows, "Kantor").findViewById(R.id.container_action).getVisibility());

        // Tapping the row itself finishes the list at once with RESULT_OK, and the chosen address
        // is parcelled under the selected-address extra.
        row(rows, "Kantor").performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        com.elbelia.core.data.model.Address picked = shadowOf(list).getResultIntent()
                .getParcelableExtra("com.elbelia.fjb.extras.EXTRA_SELECTED_ADDRESS");
        // The id must equal the server's id for Kantor, so the app returns the stored record and
        // does not build a new one.
        assertEquals(savedOf(buyer, "Kantor").get("id").getAsString(), picked.getId());
        assertEquals("Jl. Melati 9", picked.getAddress());
        assertEquals("Sari", picked.getOwnerName());
        assertEquals("0812", picked.getOwnerPhone());
        assertEquals("Bandung", picked.getCity().getRegion());
    }

    /** Signs the app in as a new buyer holding Rumah (the default) and Kantor. */
    private static OtherParty withTwoAddresses(String username) throws Exception {
        OtherParty buyer = OtherParty.signUp(server.baseUrl(), username, "rahasia123");
        buyer.addAddress();
        // The label is posted as title, but the server lists it back under name, which savedOf
        // matches. Posting default as false leaves Rumah as the default.
        buyer.call("POST", "v1/fjb/location/addresses", "title", "Kantor", "address", "Jl. Melati 9", "province_id", "12",
                "city_id", "1201", "area_id", "120101", "default", "false", "owner_name", "Sari", "owner_phone", "0812");
        signIn(username, "rahasia123");
        return buyer;
    }

    /** The address of that label as the server holds it. */
    private static JsonObject savedOf(OtherParty buyer, String label) throws Exception {
        // Each call fetches the list from the server again, so it reflects the latest change. With
        // duplicate labels, the first match is returned.
        for (com.google.gson.JsonElement e : buyer.call("GET", "v1/fjb/location/addresses").getAsJsonArray("data")) {
            if (label.equals(e.getAsJsonObject().get("name").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        // A missing label fails the test with the label named, rather than returning null.
        throw new AssertionError("no saved address " + label);
    }

    /** The list's row showing that label, or null. */
    private static View row(RecyclerView rows, String label) {
        // Robolectric does not lay views out by itself. Measuring and laying the RecyclerView out
        // in a 1000 by 3000 box makes it attach its rows as children, so getChildAt can see them.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        // Only rows the layout attached are searched, so a row outside the 3000-pixel height would
        // read as null.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (label.equals(((TextView) row.findViewById(R.id.txt_address_label)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /** Like waitUntil, also moving the main looper's clock (the picker's delayed work). */
    private static void waitTicking(String what, java.util.function.BooleanSupplier condition) {
        waitUntil(what, () -> {
            // Each poll moves the clock 20 ms before testing the condition, so work posted with a
            // delay comes due over repeated polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }
}
