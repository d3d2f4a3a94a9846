/*
 * Drives start-up through real activities on top of AppTestCase, which supplies the app, the
 * server field and the nextActivity and waitUntil helpers. The first test goes from splash to
 * onboarding to main, checking that the version status was fetched and that home is visible. The
 * second starts main signed out and checks three things: members' tabs send the user to sign in,
 * backing out returns to home, and signing in shows the user's menu. Each step takes the activity
 * the previous one started before acting on it.
 */
package com.elbelia.fjb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import com.elbelia.fjb.features.MainActivity;
import com.elbelia.fjb.features.home.HomeFragment;
import com.elbelia.fjb.features.onboarding.OnboardingActivity;
import com.elbelia.fjb.features.signin.SignInActivity;
import com.elbelia.fjb.features.signin.SignInSteps;
import com.elbelia.fjb.features.splash.SplashActivity;
import com.elbelia.fjb.testing.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AppStartTest extends AppTestCase {

    @Test
    public void launchChecksVersionThenOnboardingThenMainShowingHome() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();

        // The version request is only asserted after onboarding has started, by which time the
        // splash is expected to be finishing.
        OnboardingActivity onboarding = nextActivity(splash, OnboardingActivity.class);
        assertTrue("the version status came from the server",
                server.requests().stream().anyMatch(r -> r.path.equals("v1/versions")));
        assertTrue(splash.isFinishing());

        // Closing onboarding is what moves the flow on to MainActivity.
        onboarding.findViewById(R.id.txt_close).performClick();
        MainActivity main = nextActivity(onboarding, MainActivity.class);

        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof HomeFragment);
        assertTrue(shown.getView() != null && shown.getView().getVisibility() == View.VISIBLE);
    }

    @Test
    public void mainSendsASignedOutUserToSignInForTheMembersTabs() {
        SignInSteps.startFacebookProvider();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.newIntent(app())).setup().get();
        TabLayout tabs = main.findViewById(R.id.main_tabs);

        // Notifikasi, then back from the sign-in screen: Home again
        tabs.getTabAt(3).select();
        SignInActivity signIn = nextActivity(main, SignInActivity.class);
        signIn.onBackPressed();
        // Robolectric does not deliver activity results by itself, so the sign-in's result is
        // passed back to main by hand. Main is then expected to fall back to tab 0.
        shadowOf(main).receiveResult(signIn.getIntent(), shadowOf(signIn).getResultCode(), null);
        assertEquals(0, tabs.getSelectedTabPosition());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).isVisible());

        // Aktivitas, signed in there: the menu of the user
        tabs.getTabAt(4).select();
        signIn = nextActivity(main, SignInActivity.class);
        ((EditText) signIn.findViewById(R.id.et_user_name)).setText("penjual_contoh");
        ((EditText) signIn.findViewById(R.id.et_password)).setText("rahasia123");
        signIn.findViewById(R.id.txt_sign_in).performClick();
        // Sign-in runs against the server and finishes later; the screen finishing marks that it
        // succeeded.
        waitUntil("signed in", signIn::isFinishing);
        shadowOf(main).receiveResult(signIn.getIntent(), shadowOf(signIn).getResultCode(), null);
        // The menu fills in only after main handles the result, so the user name is polled rather
        // than checked once.
        waitUntil("the user's menu", () -> {
            TextView name = main.findViewById(R.id.txt_username);
            return name != null && "penjual_contoh".contentEquals(name.getText());
        });
        // The user's menu fragment is found by its tag MAIN_MENU.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("MAIN_MENU").isVisible());
    }
}
