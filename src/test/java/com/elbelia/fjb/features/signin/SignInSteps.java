/*
 * Signs a user in by driving the real sign-in screen, for tests whose screens need a session. It
 * first registers the Facebook content provider, then fills the user and password fields and
 * clicks sign in. It returns only once the activity is finishing.
 */
package com.elbelia.fjb.features.signin;

import static com.elbelia.fjb.testing.AppTestCase.waitUntil;

import android.widget.EditText;

import com.elbelia.fjb.R;
import com.facebook.internal.FacebookInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Signs a user in through the sign-in screen, as the account screens' callers require. */
public final class SignInSteps {
    private SignInSteps() {
    }

    /** The manifest's Facebook provider, which the device creates at start (Robolectric does not). */
    public static void startFacebookProvider() {
        // The provider is registered under the authority string given here, which the manifest's
        // declaration is taken to use.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.elbelia.fjb.FacebookInitProvider");
    }

    public static void signIn(String user, String password) {
        startFacebookProvider();
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class,
                SignInActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ((EditText) activity.findViewById(R.id.et_user_name)).setText(user);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.txt_sign_in).performClick();
        // A finishing activity is the success signal. A wrong password leaves the screen open, as
        // SignInTest shows, so this wait then fails with the user name in its label.
        waitUntil("signed in as " + user, activity::isFinishing);
    }
}
