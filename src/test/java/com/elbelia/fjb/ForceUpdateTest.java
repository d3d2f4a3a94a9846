/*
 * Publishes a release on the server through StartRoutes before any splash starts, then checks how
 * the splash reacts. A forced update shows its panel and stops the launch; a newer optional
 * release shows its panel, but not again on a second start the same day. Both tests wait on view
 * visibility because the version check reports back later than setup returns.
 */
package com.elbelia.fjb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.elbelia.fjb.features.onboarding.OnboardingActivity;
import com.elbelia.fjb.features.splash.SplashActivity;
import com.elbelia.fjb.testing.AppTestCase;
import com.elbelia.stubs.server.StartRoutes;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ForceUpdateTest extends AppTestCase {

    @Test
    public void versionBelowTheServersMinimumShowsTheUpdatePanelAndGoesNoFurther() {
        StartRoutes.publishRelease(server, "3.0.0", "3.0.0");
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();

        View updateNow = splash.findViewById(R.id.txt_update_now);
        waitUntil("the update panel", () -> updateNow.getVisibility() == View.VISIBLE);
        // (the status line is not checked: the check's own "checking" text, posted from its worker thread, can land
        // after the result under Robolectric's looper)
        assertEquals(View.GONE, splash.findViewById(R.id.container_soft_update).getVisibility());
        // Nothing was started and the splash is not finishing, so the flow stops at the update
        // panel.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void newVersionPanelShowsOnceADay() {
        StartRoutes.publishRelease(server, "3.0.0", "2.10.0");
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity first = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();
        View panel = first.findViewById(R.id.container_soft_update);
        waitUntil("the new-version panel", () -> panel.getVisibility() == View.VISIBLE);

        // the next start the same day goes on without it
        Activity next = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();
        nextActivity(next, OnboardingActivity.class);
        assertEquals(View.GONE, next.findViewById(R.id.container_soft_update).getVisibility());
    }
}
