/*
 * Walks the email change flow. The status screen first shows the verified label, and its action
 * opens the change form. The current address, new address and password are sent, and the OTP
 * screen takes the code that AccountRoutes recorded for the phone. Once the OTP screen finishes, a
 * newly built status screen must show the new address as waiting for verification. Each step waits
 * on the screen or the server rather than on fixed delays.
 */
package com.elbelia.fjb.features.email;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.email.change.ChangeEmailActivity;
import com.elbelia.fjb.features.email.status.EmailStatusActivity;
import com.elbelia.fjb.features.otp.changeemail.ChangeEmailOtpActivity;
import com.elbelia.fjb.features.signin.SignInSteps;
import com.elbelia.fjb.testing.AppTestCase;
import com.elbelia.stubs.server.AccountRoutes;

import org.junit.Test;
import org.robolectric.Robolectric;

public class EmailTest extends AppTestCase {

    @Test
    public void changeEmailWithPasswordAndOtpThenWaitsForVerification() {
        SignInSteps.signIn("penjual_contoh", "rahasia123");
        EmailStatusActivity status = Robolectric.buildActivity(EmailStatusActivity.class,
                EmailStatusActivity.createIntent(app())).setup().get();
        TextView state = status.findViewById(R.id.txt_email_status);
        // Compared with the string resource, so the check follows the app's own wording.
        waitUntil("verified shown", () -> state.getText().toString().equals(status.getString(R.string.emailstatus_label_verified)));

        status.findViewById(R.id.txt_action).performClick();
        ChangeEmailActivity change = nextActivity(status, ChangeEmailActivity.class);
        ((EditText) change.findViewById(R.id.et_current_email)).setText("penjual@contoh.example");
        ((EditText) change.findViewById(R.id.et_new_email)).setText("penjual.baru@contoh.example");
        ((EditText) change.findViewById(R.id.et_elbelia_password)).setText("rahasia123");
        // Idles so the form reacts to the typed fields before send is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        change.findViewById(R.id.txt_send).performClick();

        ChangeEmailOtpActivity otp = nextActivity(change, ChangeEmailOtpActivity.class);
        // The code is taken from what the server recorded as sent, so the OTP screen gets the one
        // it will accept.
        waitUntil("code sent to the phone", () -> AccountRoutes.of(server).lastCodeSentTo("081234567890") != null);
        ((EditText) otp.findViewById(R.id.et_otp_code)).setText(AccountRoutes.of(server).lastCodeSentTo("081234567890"));
        shadowOf(Looper.getMainLooper()).idle();
        otp.findViewById(R.id.txt_confirm).performClick();
        // The OTP screen finishing is taken as the sign that the change was accepted.
        waitUntil("changed", otp::isFinishing);

        // A new status activity is built instead of reusing the first, so its values come from a
        // fresh load after the change.
        EmailStatusActivity again = Robolectric.buildActivity(EmailStatusActivity.class,
                EmailStatusActivity.createIntent(app())).setup().get();
        TextView address = again.findViewById(R.id.txt_email);
        waitUntil("new address shown", () -> address.getText().toString().equals("penjual.baru@contoh.example"));
        // Checked once the new address has appeared, expecting the waiting-for-verification label
        // rather than verified.
        assertEquals(again.getString(R.string.emailstatus_label_waitingforverification),
                ((TextView) again.findViewById(R.id.txt_email_status)).getText().toString());
    }
}
