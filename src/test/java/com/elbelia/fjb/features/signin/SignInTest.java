/*
 * Covers the sign-in screen in three cases. A password sign-in must store the session and start a
 * service. A Twitter sign-in must fail until the account is linked from another device, then
 * succeed. A wrong password must leave the screen open with the server's message. Before each test
 * the Facebook provider is set up as on a device. Each test opens a fresh activity and drives it
 * through the same field and button ids that SignInSteps uses.
 */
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
import com.elbelia.fjb.testing.OtherDevice;
import com.elbelia.stubs.server.StubServer;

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
        // setup runs the whole lifecycle, so the views are inflated and ready to be filled when
        // this returns.
        return Robolectric.buildActivity(SignInActivity.class, SignInActivity.createIntent(app())).setup().get();
    }

    private static void signIn(SignInActivity activity, String user, String password) {
        ((EditText) activity.findViewById(R.id.et_user_name)).setText(user);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        // Only clicks and never waits. Callers choose what to wait for, since success finishes the
        // activity and failure shows a dialog fragment.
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
        // Any next started service counts as the settings sync, because its class is not checked.
        assertNotNull("settings sync started", shadowOf(activity).getNextStartedService());
    }

    @Test
    public void twitterSignInOnceTheAccountIsConnected() throws Exception {
        SignInActivity activity = open();
        // The first attempt is expected to fail, and the failure dialog is found by the
        // not-registered message used as its fragment tag.
        activity.findViewById(R.id.img_login_twitter).performClick();
        waitUntil("not registered yet", () -> activity.getSupportFragmentManager()
                .findFragmentByTag(activity.getString(R.string.signin_error_sociallogin_notregistered)) != null);

        // the seller connects the device's Twitter account (the token the app sent) from another device
        StubServer.Recorded sent = server.requests().stream()
                .filter(r -> r.path.equals("v1/authentication/social_logins/twitter")).findFirst().get();
        new OtherDevice(server.baseUrl()) {
            {
                signInAs("penjual_contoh", "rahasia123");
                call("POST", "v1/user/social_logins/twitter", "twitter_oauth_token", sent.params.get("twitter_oauth_token"),
                        "twitter_oauth_token_secret", sent.params.get("twitter_oauth_token_secret"));
            }
        };

        // A second Twitter attempt follows, now expected to finish with the seller's session.
        activity.findViewById(R.id.img_login_twitter).performClick();
        waitUntil("sign-in finished", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("penjual_contoh", app().getServiceComponent().getUserSession().getUsername());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        SignInActivity activity = open();
        signIn(activity, "penjual_contoh", "salah-sekali");

        // The error dialog is found by the server's message used as its tag, so the test pins that
        // exact wording.
        waitUntil("error shown", () -> activity.getSupportFragmentManager()
                .findFragmentByTag("Username atau password salah") != null);
        assertFalse(activity.isFinishing());
        assertFalse(app().getServiceComponent().getUserSession().isLoggedIn());
    }
}
