/*
 * Creates a user through the app's own repositories and marks two threads as favourites, then
 * drives FavoriteActivity. Both listings must appear, removal mode must drop one of them, and
 * clicking the other must start ProductDetailActivity with its thread id.
 */
package com.elbelia.fjb.features.favorite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elbelia.core.data.model.form.SignUpPostForm;
import com.elbelia.core.ui.activity.ElbeliaApplication;
import com.elbelia.fjb.R;
import com.elbelia.fjb.features.browse.BrowseTestCase;
import com.elbelia.fjb.features.product.detail.ProductDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.di.ServiceComponent;

/**
 * The signed-in user's favourites (My menu): the listings kept as favourites are listed, one is removed, another
 * opens its product screen.
 */
public class FavoriteTest extends BrowseTestCase {

    @Test
    public void listRemoveAndOpen() throws Exception {
        // The repositories come from the application's service component, so the sign-up and
        // subscriptions made here are what the activity loads.
        ServiceComponent app = ((ElbeliaApplication) RuntimeEnvironment.getApplication()).getServiceComponent();
        // toBlocking().single() waits for each call to finish, so the data exists before the
        // activity is built.
        app.getAuthRepository().signUp(new SignUpPostForm("pembeli_favorit", "rahasia99", "favorit@contoh.example"))
                .toBlocking().single();
        app.getOfferRepository().subscribeToThread("5002", "Favorit").toBlocking().single();
        app.getOfferRepository().subscribeToThread("5001", "Favorit").toBlocking().single();

        final FavoriteActivity activity = Robolectric.buildActivity(FavoriteActivity.class,
                FavoriteActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        waitFor("both favourites", () -> shows(activity, "Ponsel Android 6 inci bekas mulus")
                && shows(activity, "Laptop 14 inci RAM 8GB"));

        // The unsubscribe menu item switches the list to removal mode; the wait below holds until
        // the remove icons show.
        shadowOf(activity).clickMenuItem(R.id.menu_item_unsubscribe);
        waitFor("the remove icons", () -> activity.findViewById(R.id.img_unsubscribe).isShown());
        // findViewById clicks the first remove icon in the view tree; the test expects that icon
        // to remove the phone listing.
        activity.findViewById(R.id.img_unsubscribe).performClick();
        waitFor("no Ponsel Android 6 inci bekas mulus", () -> !shows(activity, "Ponsel Android 6 inci bekas mulus"));

        click(activity, "Laptop 14 inci RAM 8GB");
        // getNextStartedActivity takes the intent that the row click started.
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("5002", product.getStringExtra("com.elbelia.fjb.extras.EXTRA_THREAD_ID"));
    }
}
