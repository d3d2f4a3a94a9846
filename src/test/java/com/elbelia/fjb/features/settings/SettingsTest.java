/*
 * Walks the settings screen as the seeded seller. It loads the options, turns off the private
 * message switch, follows the bank and account links, and signs out. The switch is asserted only
 * after the loading dialog in the settings fragment is gone, so its state is the one after the
 * server replied. Sign-out is confirmed three ways: Main is queued to start, the session is logged
 * out, and a DELETE of v1/authentication was sent.
 */
package com.elbelia.fjb.features.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.MainActivity;
import com.elbelia.fjb.features.bankaccount.list.BankAccountListActivity;
import com.elbelia.fjb.features.settings.account.SettingsAccountActivity;
import com.elbelia.fjb.features.signin.SignInSteps;
import com.elbelia.fjb.testing.AppTestCase;
import com.elbelia.fjb.widget.LoadingDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingsTest extends AppTestCase {

    @Test
    public void pmSwitchLinksAndSignOut() {
        SignInSteps.signIn("penjual_contoh", "rahasia123");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class,
                SettingsActivity.newIntent(app())).setup().get();
        SwitchCompat pm = activity.findViewById(R.id.switch_private_message);
        // The request to user/option must be recorded before the switch is read, since the switch
        // is expected to reflect the server's value.
        waitUntil("options loaded", () -> server.requests().stream().anyMatch(r -> r.path.equals("user/option")));
        waitUntil("switch on, as the server has it", pm::isChecked);

        // Turning the switch off must send push_pm_notification as the string false.
        pm.performClick();
        waitUntil("option sent", () -> server.requests().stream().anyMatch(r -> r.method.equals("POST")
                && r.path.equals("user/option") && "false".equals(r.params.get("push_pm_notification"))));
        // The settings fragment is found by its literal tag, and its child fragment manager is
        // where the loading dialog is looked up.
        Fragment settings = activity.getSupportFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT_TAG");
        waitUntil("answer taken", () -> LoadingDialog.findLoadingDialog(settings.getChildFragmentManager()) == null);
        assertFalse("the switch keeps the choice the server accepted", pm.isChecked());

        activity.findViewById(R.id.txt_bank).performClick();
        assertEquals(BankAccountListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The main looper is drained after each link click so queued work from one click finishes
        // before the next click.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(R.id.txt_account).performClick();
        assertEquals(SettingsAccountActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(android.os.Looper.getMainLooper()).idle();

        activity.findViewById(R.id.txt_signout).performClick();
        waitUntil("back to Main", () -> {
            // peek leaves the intent in the queue, so each poll looks at the same next entry until
            // it is Main.
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertFalse(app().getServiceComponent().getUserSession().isLoggedIn());
        assertTrue(server.requests().stream().anyMatch(r -> r.method.equals("DELETE") && r.path.equals("v1/authentication")));
    }
}
