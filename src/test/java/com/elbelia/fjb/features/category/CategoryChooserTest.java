/*
 * Two category flows. On the main screen, the Kategori tab drills from a parent to a child and
 * opens that child's listings in a SearchPagerActivity, and another category opens an empty result
 * page. CategoryActivity opened as a chooser expands a parent on click and finishes with the
 * picked child's id and name. Both tests first run startMain so the app has passed splash and
 * onboarding.
 */
package com.elbelia.fjb.features.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.elbelia.fjb.features.MainActivity;
import com.elbelia.fjb.features.browse.BrowseTestCase;
import com.elbelia.fjb.features.search.SearchPagerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The categories the start keeps (lapakinfo): Main's Kategori tab opens a category's listings, and the category
 * chooser that the create-product screen opens returns the picked child.
 */
public class CategoryChooserTest extends BrowseTestCase {

    @Test
    public void categoriesTabOpensACategorysListings() throws Exception {
        final MainActivity main = startMain();
        // Each level appears only after the previous click has loaded it, so waitFor sits between
        // the clicks.
        click(main, "Kategori");
        waitFor("Elektronik", () -> shows(main, "Elektronik"));
        click(main, "Elektronik");
        waitFor("Handphone", () -> shows(main, "Handphone"));
        click(main, "Handphone");
        final SearchPagerActivity phones = nextActivity(main, SearchPagerActivity.class);
        waitFor("Ponsel Android 6 inci bekas mulus", () -> shows(phones, "Ponsel Android 6 inci bekas mulus"));
        // A listing from another category must be absent, which shows the page is filtered to the
        // child.
        assertFalse(shows(phones, "Laptop 14 inci RAM 8GB"));

        // This category's page is expected to show the not-found text, so the empty result is
        // covered.
        click(main, "Jasa");
        final SearchPagerActivity services = nextActivity(main, SearchPagerActivity.class);
        waitFor("Barang tidak ditemukan", () -> shows(services, "Barang tidak ditemukan"));
    }

    @Test
    public void pickingAChildCategoryReturnsIt() throws Exception {
        // Run for its side effects only: the app goes through splash and onboarding before the
        // chooser is built.
        startMain();
        final CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class,
                CategoryActivity.createChooserIntent(RuntimeEnvironment.getApplication())).setup().get();
        waitFor("Elektronik", () -> shows(activity, "Elektronik"));
        // Children stay hidden until their parent is clicked.
        assertFalse(shows(activity, "Handphone"));

        click(activity, "Elektronik");
        waitFor("Handphone", () -> shows(activity, "Handphone"));
        assertTrue(shows(activity, "Laptop"));

        // Clicking a child ends the chooser at once: the result is already set and the activity
        // finishing, with the id and name in extras.
        click(activity, "Handphone");
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("221", shadow.getResultIntent().getStringExtra("com.elbelia.fjb.extras.EXTRA_CATEGORY_ID"));
        assertEquals("Handphone", shadow.getResultIntent().getStringExtra("com.elbelia.fjb.extras.EXTRA_CATEGORY_NAME"));
        assertTrue(activity.isFinishing());
    }
}
