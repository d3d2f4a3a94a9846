/*
 * Opens the recommended-for-you screen for category 196 as a guest. It checks that the grid holds
 * the two listings of that category and not the shoe listing, and that tapping the cart starts
 * sign-in. The tall screen qualifier lets more grid rows be laid out at once, so the titles can be
 * found in the view tree.
 */
package com.elbelia.fjb.features.recommendedforyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.browse.BrowseTestCase;
import com.elbelia.fjb.features.signin.SignInActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

/**
 * Recommendations for a category (the deep link's list): its listings in the grid; the cart asks a guest to sign in.
 */
@Config(qualifiers = "w411dp-h2000dp")
public class RecommendedForYouTest extends BrowseTestCase {

    @Test
    public void listingsOfTheCategoryAndTheCartForAGuest() throws Exception {
        final RecommendedForYouActivity activity = Robolectric.buildActivity(RecommendedForYouActivity.class,
                RecommendedForYouActivity.newIntent(RuntimeEnvironment.getApplication(), Collections.singletonList("196")))
                .setup().get();
        // Waiting for one title means the list has loaded, and the two checks that follow run on
        // that same loaded state.
        waitFor("Laptop 14 inci RAM 8GB", () -> shows(activity, "Laptop 14 inci RAM 8GB"));
        assertTrue(shows(activity, "Ponsel Android 6 inci bekas mulus"));
        assertFalse(shows(activity, "Sepatu lari ukuran 42"));

        // The click is sent to the count label's parent view rather than to the label itself.
        View cart = (View) activity.findViewById(R.id.txt_cart_count).getParent();
        cart.performClick();
        // No session was created in this test, so the next started activity must be sign-in.
        Intent signIn = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());
    }
}
