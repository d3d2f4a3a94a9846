/*
 * Loads the terms page in a Robolectric-built TermAndConditionsActivity and checks the address its
 * web view was last told to load.
 */
package com.elbelia.fjb.features.termandconditions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.elbelia.fjb.R;
import com.elbelia.fjb.testing.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TermAndConditionsTest extends AppTestCase {

    @Test
    public void termsPageLoadsInTheWebView() {
        TermAndConditionsActivity activity = Robolectric.buildActivity(TermAndConditionsActivity.class,
                TermAndConditionsActivity.newIntent(app())).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        // The shadow records the last URL passed to the WebView, so this checks what was
        // requested, with no network fetch involved.
        assertEquals("https://site.example/edm/content/terms_mobile", shadowOf(webView).getLastLoadedUrl());
    }
}
