/*
 * Exercises phone verification against the stub server for an account that has just signed up and
 * so has no phone. Before each test a new account is made through the sign-up screen. Each test
 * then goes from the menu to the phone status screen, adds a number on the form and reaches the
 * code screen, reading the code the server recorded as sent. One test enters that code and expects
 * the status and the menu to change. The other moves the server clock past the code's life first
 * and expects a refusal, with the code screen still open.
 */
package com.elbelia.fjb.features.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.MainActivity;
import com.elbelia.fjb.features.otp.phone.PhoneOtpActivity;
import com.elbelia.fjb.features.phone.form.NewPhoneFormActivity;
import com.elbelia.fjb.features.phone.status.PhoneStatusActivity;
import com.elbelia.fjb.features.signin.SignInSteps;
import com.elbelia.fjb.features.signup.SignUpActivity;
import com.elbelia.fjb.testing.AppTestCase;
import com.elbelia.stubs.server.AccountRoutes;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class PhoneTest extends AppTestCase {
    /** A code is valid five minutes. */
    private static final long PAST_EXPIRY = 5 * 60 + 1;
    /**
     * Static, so it keeps counting across the tests in one run and each account gets its own
     * phone, name and email; the first gets the phone "08125550001".
     */
    private static int users;
    private String phone;

    /** A new account (signed up through its screen), which has no phone yet. */
    @Before
    public void signUpWithoutPhone() {
        SignInSteps.startFacebookProvider();
        users++;
        phone = "0812555000" + users;
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, SignUpActivity.newIntent(app())).setup().get();
        ((EditText) signUp.findViewById(R.id.et_user_name)).setText("tanpa_hp_" + users);
        ((EditText) signUp.findViewById(R.id.et_email_address)).setText("tanpa.hp" + users + "@contoh.example");
        ((EditText) signUp.findViewById(R.id.et_password)).setText("rahasia456");
        signUp.findViewById(R.id.txt_signup).performClick();
        // Sign-up finishes asynchronously, and the tests need the session in place first.
        waitUntil("signed up", () -> app().getServiceComponent().getUserSession().isLoggedIn());
    }

    /** The menu tab of the main screen, once it shows the user. */
    private static Activity myMenu() {
        Activity main = Robolectric.buildActivity(MainActivity.class, MainActivity.newActivitiesIntent(app())).setup().get();
        // An empty username means the menu has not loaded the user yet, so its entries are checked
        // only after this.
        waitUntil("the user's menu", () -> ((TextView) main.findViewById(R.id.txt_username)).getText().length() > 0);
        return main;
    }

    private PhoneOtpActivity requestCodeForNewPhone() {
        assertEquals(View.VISIBLE, myMenu().findViewById(R.id.my_menu_phone_verification).getVisibility());
        PhoneStatusActivity status = Robolectric.buildActivity(PhoneStatusActivity.class,
                PhoneStatusActivity.newIntent(app())).setup().get();
        TextView action = status.findViewById(R.id.txt_action);
        // Waits until the status has loaded, shown by the action label for adding a number.
        waitUntil("status shown", () -> action.getText().toString().equals(status.getString(R.string.phonestatus_button_addnumber)));
        action.performClick();
        NewPhoneFormActivity form = nextActivity(status, NewPhoneFormActivity.class);
        ((EditText) form.findViewById(R.id.et_phone_number)).setText(phone);
        // Runs pending main-looper work so the typed number is taken up before send is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.txt_send_otp).performClick();
        PhoneOtpActivity otp = nextActivity(form, PhoneOtpActivity.class);
        // The code screen opens before the server has recorded a code; reading it earlier would
        // give null.
        waitUntil("code sent", () -> AccountRoutes.of(server).lastCodeSentTo(phone) != null);
        return otp;
    }

    private static void enterCode(PhoneOtpActivity otp, String code) {
        ((EditText) otp.findViewById(R.id.et_otp_code)).setText(code);
        shadowOf(Looper.getMainLooper()).idle();
        otp.findViewById(R.id.txt_confirm).performClick();
    }

    @Test
    public void newPhoneIsVerifiedWithTheCodeSentToIt() {
        PhoneOtpActivity otp = requestCodeForNewPhone();
        enterCode(otp, AccountRoutes.of(server).lastCodeSentTo(phone));

        // The code screen finishing is the sign that the code was accepted.
        waitUntil("verified", otp::isFinishing);
        PhoneStatusActivity status = Robolectric.buildActivity(PhoneStatusActivity.class,
                PhoneStatusActivity.newIntent(app())).setup().get();
        TextView state = status.findViewById(R.id.txt_verification_status);
        waitUntil("verified shown", () -> state.getText().toString().equals(status.getString(R.string.phonestatus_label_verified)));
        // Once the phone is verified, the menu no longer shows the phone verification entry.
        assertEquals(View.GONE, myMenu().findViewById(R.id.my_menu_phone_verification).getVisibility());
    }

    @Test
    public void expiredCodeIsRefused() {
        PhoneOtpActivity otp = requestCodeForNewPhone();
        AccountRoutes.of(server).advanceClock(PAST_EXPIRY);
        enterCode(otp, AccountRoutes.of(server).lastCodeSentTo(phone));

        waitUntil("expiry shown", () -> otp.getSupportFragmentManager()
                .findFragmentByTag("Kode OTP sudah kedaluwarsa, silakan kirim ulang") != null);
        // After a refusal the code screen stays open rather than finishing.
        assertTrue(!otp.isFinishing());
    }
}
