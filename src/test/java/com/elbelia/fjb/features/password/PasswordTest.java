/*
 * Runs the forgot-password and change-password screens against the stub server. Each screen's
 * success is taken as a MaterialDialog appearing, which dialogShown looks for among the activity's
 * fragments and their child fragments. The forgot test then expects the account routes' outbox to
 * hold a mail to the entered address. The change test signs in first with the current password. It
 * then signs in again with the new one and expects the session's username to be the account's.
 */
package com.elbelia.fjb.features.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.password.change.ChangePasswordActivity;
import com.elbelia.fjb.features.password.forgot.ForgotPasswordActivity;
import com.elbelia.fjb.features.signin.SignInSteps;
import com.elbelia.fjb.testing.AppTestCase;
import com.elbelia.fjb.widget.MaterialDialog;
import com.elbelia.stubs.server.AccountRoutes;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PasswordTest extends AppTestCase {

    /** A MaterialDialog shown by the screen or by its fragment. */
    private static boolean dialogShown(androidx.fragment.app.FragmentActivity activity) {
        // The dialog may belong to the activity's fragment manager or to a fragment's child
        // manager, so both levels are searched, one level deep only.
        return activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MaterialDialog
                || f.getChildFragmentManager().getFragments().stream().anyMatch(c -> c instanceof MaterialDialog));
    }

    @Test
    public void forgotPasswordSendsTheResetMail() {
        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class,
                ForgotPasswordActivity.newIntent(app())).setup().get();
        ((EditText) activity.findViewById(R.id.et_email_address)).setText("penjual@contoh.example");
        // Idling lets the screen react to the entered address before send is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.txt_send).performClick();

        waitUntil("success dialog", () -> dialogShown(activity));
        // The outbox is read from the stub server's account routes; any mail to the entered
        // address counts.
        assertTrue(AccountRoutes.of(server).outbox().stream().anyMatch(m -> m.to.equals("penjual@contoh.example")));
    }

    @Test
    public void changePasswordThenSignInWithTheNewOne() {
        // The screen changes the password of the signed-in account, so the app signs in as the
        // seeded seller first.
        SignInSteps.signIn("penjual_contoh", "rahasia123");
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class,
                ChangePasswordActivity.createIntent(app())).setup().get();
        ((EditText) activity.findViewById(R.id.et_current_password)).setText("rahasia123");
        ((EditText) activity.findViewById(R.id.et_new_password)).setText("rahasiaBaru9");
        ((EditText) activity.findViewById(R.id.et_confirm_new_password)).setText("rahasiaBaru9");
        // Idling lets the screen react to the three fields before save is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.txt_save).performClick();

        waitUntil("success dialog", () -> dialogShown(activity));
        // A sign-in with the new password leaving the session's username as the account's shows
        // the change reached the server.
        SignInSteps.signIn("penjual_contoh", "rahasiaBaru9");
        assertEquals("penjual_contoh", app().getServiceComponent().getUserSession().getUsername());
    }
}
