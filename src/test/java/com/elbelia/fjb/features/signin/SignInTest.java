package com.elbelia.fjb.features.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.elbelia.fjb.R;
import com.elbelia.fjb.testing.AppTestCase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class SignInTest extends AppTestCase {

    /** The manifest's Facebook provider, which the device creates at start (Robolectric does not). */
    @Before
    public void startFacebookProvider() {
        SignInSteps.startFacebookProvider();
    }

    private SignInActivity open() {
        return Robolectric.buildActivity(SignInActivity.class, SignInActivity.createIntent(app())).setup().get();
    }

    private static void signIn(SignInActivity activity, String user, String password) {
        ((EditText) activity.findViewById(R.id.et_user_name)).setText(user);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.txt_sign_in).performClick();
    }

    @Test
    public void signInStoresTheSessionFetchesSettingsAndReturnsOk() {
        SignInActivity activity = open();
        signIn(activity, "penjual_contoh", "rahasia123");

        waitUntil("sign-in finished", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(app().getServiceComponent().getUserSession().isLoggedIn());
        assertEquals("penjual_contoh", app().getServiceComponent().getUserSession().getUsername());
        assertNotNull("settings sync started", shadowOf(activity).getNextStartedService());
    }

    @Test
    public void twitterSignInEndsWithTheProvidersAnswer() {
        SignInActivity activity = open();
        activity.findViewById(R.id.img_login_twitter).performClick();

        // Twitter's stand-in answers that sign-in is not available: that answer is shown, no token is sent
        waitUntil("provider's answer shown", () -> activity.getSupportFragmentManager()
                .findFragmentByTag("Twitter sign-in is not available on this device") != null);
        assertFalse(server.requests().stream().anyMatch(r -> r.path.startsWith("v1/authentication/social_logins")));
        assertTrue(activity.findViewById(R.id.txt_sign_in).isEnabled());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        SignInActivity activity = open();
        signIn(activity, "penjual_contoh", "salah-sekali");

        waitUntil("error shown", () -> activity.getSupportFragmentManager()
                .findFragmentByTag("Username atau password salah") != null);
        assertFalse(activity.isFinishing());
        assertFalse(app().getServiceComponent().getUserSession().isLoggedIn());
    }
}
