/*
 * Seeds the keyword history with two entries before MainActivity starts and opens the search tab
 * by its label. It types a prefix and checks that only the matching entry is suggested, and that
 * picking it starts the search pager with that keyword.
 */
package com.elbelia.fjb.features.search.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.MainActivity;
import com.elbelia.fjb.features.browse.BrowseTestCase;
import com.elbelia.fjb.features.search.SearchPagerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.store.KeywordHistory;

/**
 * The search tab of the main screen: typing suggests the keywords searched before, and a picked suggestion is
 * searched.
 */
public class SearchBoxTest extends BrowseTestCase {

    @Test
    public void typingSuggestsEarlierKeywords() throws Exception {
        // The history is written before the activity is built, so the entries are already stored
        // when the suggestions are looked up.
        KeywordHistory.create("ponsel lipat");
        KeywordHistory.create("sepatu");
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        click(activity, "Cari");

        ((EditText) activity.findViewById(R.id.et_search_input)).setText("pon");
        // The prefix pon begins ponsel lipat but not sepatu, so one entry is suggested and the
        // other is not.
        waitFor("ponsel lipat", () -> shows(activity, "ponsel lipat"));
        assertFalse(shows(activity, "sepatu"));

        click(activity, "ponsel lipat");
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchPagerActivity.class.getName(), search.getComponent().getClassName());
        // The keyword extra is read by its literal key string, so it is null if the app uses
        // another key.
        assertEquals("ponsel lipat", search.getStringExtra("com.elbelia.fjb.extras.EXTRA_KEYWORD"));
    }
}
