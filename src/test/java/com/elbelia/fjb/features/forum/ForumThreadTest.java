/*
 * Opens ForumThreadActivity for one thread id and checks the preview's author and title. The share
 * menu must start a chooser whose wrapped intent's text holds the thread's link. The open button
 * must start an intent whose data names the forum app's package, then finish the screen.
 */
package com.elbelia.fjb.features.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.browse.BrowseTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A forum thread linked from Home: its opening post is previewed, it can be shared, and it opens in the forum app
 * (its store page while that app is not installed).
 */
public class ForumThreadTest extends BrowseTestCase {

    @Test
    public void previewShareAndOpenInTheForum() throws Exception {
        final ForumThreadActivity activity = Robolectric.buildActivity(ForumThreadActivity.class,
                ForumThreadActivity.createIntent(RuntimeEnvironment.getApplication(), "f70001")).setup().get();
        // The button's text appearing is taken as the sign that the preview has loaded.
        waitFor("Lihat di aplikasi forum", () -> shows(activity, "Lihat di aplikasi forum"));
        assertTrue(shows(activity, "penjual_contoh"));
        assertTrue(shows(activity, "Tips Aman Bertransaksi di Jual Beli"));

        shadowOf(activity).clickMenuItem(R.id.menu_item_share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser carries the actual share intent in EXTRA_INTENT.
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("https://www.forum.example/thread/f70001"));

        click(activity, "Lihat di aplikasi forum");
        Intent forum = shadowOf(activity).getNextStartedActivity();
        // No forum app is installed, so the data string is expected to name the app's package; the
        // data string also serves as the failure message.
        assertTrue(forum.getDataString(), forum.getDataString().contains("com.example.forum"));
        assertTrue(activity.isFinishing());
    }
}
