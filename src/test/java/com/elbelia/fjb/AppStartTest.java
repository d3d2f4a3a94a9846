package com.elbelia.fjb;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.elbelia.fjb.features.MainActivity;
import com.elbelia.fjb.features.home.HomeFragment;
import com.elbelia.fjb.features.onboarding.OnboardingActivity;
import com.elbelia.fjb.features.splash.SplashActivity;
import com.elbelia.fjb.testing.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AppStartTest extends AppTestCase {

    @Test
    public void launchChecksVersionThenOnboardingThenMainShowingHome() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();

        OnboardingActivity onboarding = nextActivity(splash, OnboardingActivity.class);
        assertTrue("the version status came from the server",
                server.requests().stream().anyMatch(r -> r.path.equals("v1/versions")));
        assertTrue(splash.isFinishing());

        onboarding.findViewById(R.id.txt_close).performClick();
        MainActivity main = nextActivity(onboarding, MainActivity.class);

        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof HomeFragment);
        assertTrue(shown.getView() != null && shown.getView().getVisibility() == View.VISIBLE);
    }
}
