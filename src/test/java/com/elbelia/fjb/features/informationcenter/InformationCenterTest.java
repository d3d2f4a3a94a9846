/*
 * Registers a browser for the help page's address, then opens the information center. A help entry
 * must start a VIEW intent for that address, and the suggestion entry must start a chooser that
 * wraps a SENDTO mail intent.
 */
package com.elbelia.fjb.features.informationcenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.elbelia.fjb.features.browse.BrowseTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The information center (My menu): a help page opens in the in-app browser, a suggestion goes out by mail.
 */
public class InformationCenterTest extends BrowseTestCase {

    /**
     * Used twice: as the intent the browser is registered for, and as the data the help click must
     * start.
     */
    private static final String HOW_TO_BUY = "https://www.marketplace.example/fjb/bantuan/cara-membeli";

    @Test
    public void helpPageAndSuggestionMail() throws Exception {
        // the device has a web browser
        ResolveInfo browser = new ResolveInfo();
        // Registered with the package manager against a VIEW intent for exactly this address, so a
        // lookup of that intent finds an activity.
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.BrowserActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(HOW_TO_BUY)), browser);

        final InformationCenterActivity activity = Robolectric.buildActivity(InformationCenterActivity.class,
                InformationCenterActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();

        click(activity, "Cara membeli");
        // The help page leaves the app as a plain VIEW intent carrying the address.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(HOW_TO_BUY, page.getDataString());

        click(activity, "Kirim saran");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the mail intent, which must be SENDTO with a mailto scheme.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
    }
}
