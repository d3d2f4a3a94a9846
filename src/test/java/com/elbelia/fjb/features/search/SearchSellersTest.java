/*
 * Searches for penjual, switches to the sellers tab by clicking its label, and checks the intents
 * started by the seller row and by the message icon. It then searches a new keyword on the same
 * page. Started intents are popped from the shadow's queue one at a time, so each assertion sees
 * only the intent from the click just before it.
 */
package com.elbelia.fjb.features.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.browse.BrowseTestCase;
import com.elbelia.fjb.features.pm.compose.PrivateMessageComposeActivity;
import com.elbelia.fjb.features.profile.own.ProfileActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The sellers page of the search: the keyword finds the seller, whose row opens the profile and whose message
 * icon opens a private message to them; a new keyword typed there is searched.
 */
public class SearchSellersTest extends BrowseTestCase {

    @Test
    public void aFoundSellerOpensTheProfileOrAMessage() throws Exception {
        final SearchPagerActivity activity = Robolectric.buildActivity(SearchPagerActivity.class,
                SearchPagerActivity.buildKeywordIntent(RuntimeEnvironment.getApplication(), "penjual")).setup().get();
        click(activity, "Penjual");
        waitFor("penjual_contoh", () -> shows(activity, "penjual_contoh"));

        click(activity, "penjual_contoh");
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The extras are read by their literal key strings, so these lookups return null if the
        // app stores the values under other keys.
        assertEquals("1001", profile.getStringExtra("com.elbelia.fjb.extras.EXTRA_USER_ID"));
        assertEquals("penjual_contoh", profile.getStringExtra("com.elbelia.fjb.extras.EXTRA_USER_NAME"));

        // findViewById takes the first message icon in the view tree, so this relies on the found
        // seller's row coming first.
        activity.findViewById(R.id.img_private_message).performClick();
        Intent message = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivateMessageComposeActivity.class.getName(), message.getComponent().getClassName());
        assertEquals("penjual_contoh", message.getStringExtra("EXTRA_RECIPIENT"));

        EditText input = activity.findViewById(R.id.et_search_input);
        input.setText("tidakada");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // No seller matches this keyword, so the empty message must appear and the earlier seller
        // must be gone.
        waitFor("Penjual tidak ditemukan", () -> shows(activity, "Penjual tidak ditemukan"));
        assertFalse(shows(activity, "penjual_contoh"));
    }
}
