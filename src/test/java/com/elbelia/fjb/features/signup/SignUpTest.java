/*
 * Tests the sign-up form. fill builds a fresh activity and types the three fields, storing the
 * activity where field and the test bodies read it, so fill must run first in every test. A new
 * username must post to signup and show a success dialog. A taken username must get the server's
 * error on its field only. An empty email must keep the button disabled, and the terms link must
 * start the terms screen.
 */
package com.elbelia.fjb.features.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.termandconditions.TermAndConditionsActivity;
import com.elbelia.fjb.testing.AppTestCase;
import com.elbelia.fjb.widget.MaterialDialog;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SignUpTest extends AppTestCase {

    /**
     * Set by fill and replaced on every call, and null before that, so field would fail if called
     * first.
     */
    private SignUpActivity activity;

    private void fill(String user, String email, String password) {
        activity = Robolectric.buildActivity(SignUpActivity.class, SignUpActivity.newIntent(app())).setup().get();
        field(R.id.et_user_name).setText(user);
        field(R.id.et_email_address).setText(email);
        field(R.id.et_password).setText(password);
    }

    /**
     * The generic findViewById types the result as MaterialEditText without a cast, and every id
     * passed here is a form field.
     */
    private MaterialEditText field(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void signUpCreatesTheAccount() {
        fill("pembeli_baru", "pembeli.baru@contoh.example", "rahasia456");
        activity.findViewById(R.id.txt_signup).performClick();

        // Waits first for the request to be recorded, then for any MaterialDialog among the
        // fragments, and only then checks the username parameter.
        waitUntil("request answered", () -> server.requests().stream().anyMatch(r -> r.path.equals("v1/signup/user")));
        waitUntil("success dialog", () -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MaterialDialog));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("v1/signup/user")
                && "pembeli_baru".equals(r.params.get("username"))));
    }

    @Test
    public void serverFieldErrorIsShownOnItsField() {
        // penjual_contoh is an existing account that the other tests sign in with, so the server
        // is expected to reject this username.
        fill("penjual_contoh", "lain@contoh.example", "rahasia456");
        activity.findViewById(R.id.txt_signup).performClick();

        waitUntil("username error", () -> field(R.id.et_user_name).getError() != null);
        assertEquals("Username sudah dipakai", field(R.id.et_user_name).getError().toString());
        assertNull(field(R.id.et_password).getError());
    }

    @Test
    public void emptyRequiredFieldKeepsSignUpOff() {
        fill("pembeli_lain", "", "rahasia456");
        // Draining the looper lets the form react to the text changes before its error and the
        // button state are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertNotNull(field(R.id.et_email_address).getError());
        assertFalse(activity.findViewById(R.id.txt_signup).isEnabled());
    }

    @Test
    public void termsLinkOpensTheTerms() {
        // Empty values are enough here, because only the terms link is clicked.
        fill("", "", "");
        activity.findViewById(R.id.txt_term_and_conditions).performClick();
        // lets ButterKnife's click debouncing (a static switch) turn back on before the next test
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TermAndConditionsActivity.class.getName(), next.getComponent().getClassName());
    }
}
