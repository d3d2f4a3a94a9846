/*
 * Builds MainActivity straight from its intent, skipping splash and onboarding, and checks that
 * the Home showcases appear. A listing click must start ProductDetailActivity with its thread id,
 * and "see all" must start RecommendedForYouActivity. A second test recreates the screen after
 * another tab was picked and checks which tagged fragment is visible.
 */
package com.elbelia.fjb.features.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.MainActivity;
import com.elbelia.fjb.features.browse.BrowseTestCase;
import com.elbelia.fjb.features.product.detail.ProductDetailActivity;
import com.elbelia.fjb.features.recommendedforyou.RecommendedForYouActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The main screen opens on Home: the stand-in's showcases (the newest listings, the forum's threads) are shown,
 * a listing opens its product screen, and the newest listings' "see all" opens the app's own list of them.
 */
public class HomeTest extends BrowseTestCase {

    @Test
    public void showcasesOpenAProduct() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        // The section title appearing shows that the showcases have loaded.
        waitFor("Barang Terbaru", () -> shows(activity, "Barang Terbaru"));
        assertTrue(shows(activity, "Dari Forum"));
        assertTrue(shows(activity, "Tips Aman Bertransaksi di Jual Beli"));

        click(activity, "Ponsel Android 6 inci bekas mulus");
        // getNextStartedActivity removes the intent it returns, so the later call sees the see-all
        // intent.
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertNotNull(product);
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("5001", product.getStringExtra("com.elbelia.fjb.extras.EXTRA_THREAD_ID"));

        click(activity, "Lihat semua");
        Intent seeAll = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecommendedForYouActivity.class.getName(), seeAll.getComponent().getClassName());
    }

    /**
     * Selects tab 1 and recreates the activity; afterwards MAIN_HOME must be visible and
     * MAIN_CATEGORY hidden, because the screen reopens on the tab its intent names, not on the one
     * picked before.
     */
    @Test
    public void aRecreatedMainScreenShowsOneTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup();
        ((TabLayout) main.get().findViewById(R.id.main_tabs)).getTabAt(1).select();
        // the screen is made again (a rotation) and opens on the tab its intent names
        main.recreate();
        FragmentManager fragments = main.get().getSupportFragmentManager();
        // findFragmentByTag gives null for a missing tag, which would fail here with a
        // NullPointerException.
        assertFalse(fragments.findFragmentByTag("MAIN_HOME").isHidden());
        assertTrue(fragments.findFragmentByTag("MAIN_CATEGORY").isHidden());
    }
}
