/*
 * Drives the search screen directly from the intents the main screen builds, and checks its
 * listings against the stub server with waitFor. The activities built here are not linked to each
 * other, so the filter round trip is done by hand. The started intent is read off the search
 * screen and a filter screen is built from it. Its result intent is then fed back through
 * receiveResult between pause and resume.
 */
package com.elbelia.fjb.features.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.browse.BrowseTestCase;
import com.elbelia.fjb.features.search.filter.FilterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Searching a category (as the category list opens it), then the filter: a minimum price narrows the results and
 * shows again as the minimum when the filter is reopened. An empty keyword is not searched.
 */
public class SearchProductsTest extends BrowseTestCase {

    @Test
    public void aCategoryThenAMinimumPriceNarrowsTheResults() throws Exception {
        // The empty keyword with a category id and name mirrors what the main screen's category
        // callback passes.
        ActivityController<SearchPagerActivity> controller = Robolectric.buildActivity(SearchPagerActivity.class,
                SearchPagerActivity.buildCategoryIntent(RuntimeEnvironment.getApplication(), "", "196", "Elektronik"))
                .setup();
        final SearchPagerActivity activity = controller.get();
        waitFor("Laptop 14 inci RAM 8GB", () -> shows(activity, "Laptop 14 inci RAM 8GB"));
        // Both listings show before any filter is applied; this is the baseline the filter must
        // narrow.
        assertTrue(shows(activity, "Ponsel Android 6 inci bekas mulus"));

        activity.findViewById(R.id.fab_filter).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FilterActivity.class.getName(), request.intent.getComponent().getClassName());

        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, request.intent).setup().get();
        ((EditText) filter.findViewById(R.id.et_price_min)).setText("3000000");
        // The check menu item submits the filter and finishes it with its result.
        shadowOf(filter).clickMenuItem(R.id.menu_item_check);
        assertTrue(filter.isFinishing());
        Intent filtered = shadowOf(filter).getResultIntent();

        // Pausing and resuming around receiveResult follows the order in which a result comes back
        // to a paused screen.
        controller.pause();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, filtered);
        controller.resume();
        // The phone listing disappearing while the laptop stays is what shows the minimum price
        // was applied.
        waitFor("no Ponsel Android 6 inci bekas mulus", () -> !shows(activity, "Ponsel Android 6 inci bekas mulus"));
        assertTrue(shows(activity, "Laptop 14 inci RAM 8GB"));

        // The filter opened again shows the minimum price where it was typed.
        activity.findViewById(R.id.fab_filter).performClick();
        // The filter is started again from the search screen's current state, so its intent
        // carries the minimum just set.
        Intent again = shadowOf(activity).getNextStartedActivityForResult().intent;
        FilterActivity refilter = Robolectric.buildActivity(FilterActivity.class, again).setup().get();
        assertEquals("3000000", ((EditText) refilter.findViewById(R.id.et_price_min)).getText().toString());
        assertEquals("", ((EditText) refilter.findViewById(R.id.et_price_max)).getText().toString());
    }

    @Test
    public void anEmptyKeywordIsNotSearched() throws Exception {
        final SearchPagerActivity activity = Robolectric.buildActivity(SearchPagerActivity.class,
                SearchPagerActivity.buildKeywordIntent(RuntimeEnvironment.getApplication(), "laptop")).setup().get();
        waitFor("Laptop 14 inci RAM 8GB", () -> shows(activity, "Laptop 14 inci RAM 8GB"));
        // Counts the server requests so far; a search for the blank keyword would add one.
        int requests = server.requests().size();

        EditText input = activity.findViewById(R.id.et_search_input);
        // Spaces only count as an empty keyword.
        input.setText("   ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("Laptop 14 inci RAM 8GB", () -> shows(activity, "Laptop 14 inci RAM 8GB"));

        // No new request was made, and the results shown are still those for "laptop".
        assertEquals(requests, server.requests().size());
        assertFalse(shows(activity, "Ponsel Android 6 inci bekas mulus"));
    }
}
