/*
 * Drives the bank-account screens through Robolectric. Each test signs in and opens the account
 * list, then runs an add, validation or delete flow, polling the server's recorded requests to see
 * what the app sent. openForm goes from the list's add menu to the form and waits until the form's
 * permission request has reached the server, so every form test starts on a form that has finished
 * that check. Row clicks go through clickRow and rowOf, which measure and lay out the RecyclerView
 * by hand, because view holders exist for laid-out rows only.
 */
package com.elbelia.fjb.features.bankaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.bankaccount.form.BankAccountFormActivity;
import com.elbelia.fjb.features.bankaccount.list.BankAccountListActivity;
import com.elbelia.fjb.features.itemselector.ItemSelectorActivity;
import com.elbelia.fjb.features.otp.bankaccount.BankAccountOtpActivity;
import com.elbelia.fjb.features.signin.SignInSteps;
import com.elbelia.fjb.testing.AppTestCase;
import com.elbelia.fjb.widget.MaterialDialog;
import com.elbelia.stubs.server.AccountRoutes;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class BankAccountTest extends AppTestCase {

    /**
     * The list built fresh for each test; openForm and the delete test read its RecyclerView and
     * its fragments.
     */
    private BankAccountListActivity list;

    /**
     * Runs before every test, so each one starts signed in on a newly built list that setup() has
     * taken through create, start and resume.
     */
    @Before
    public void openList() {
        SignInSteps.signIn("penjual_contoh", "rahasia123");
        list = Robolectric.buildActivity(BankAccountListActivity.class, BankAccountListActivity.createIntent(app()))
                .setup().get();
    }

    /**
     * The RecyclerView is not in a real window, so it is measured and laid out in a 1000 by 2000
     * box to create view holders; a position whose row does not fit gives a null holder and a
     * NullPointerException.
     */
    private static void clickRow(RecyclerView view, int position) {
        view.measure(0, 0);
        view.layout(0, 0, 1000, 2000);
        view.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private BankAccountFormActivity openForm() {
        RecyclerView accounts = list.findViewById(R.id.list_bank_account);
        // The add menu is pressed only after at least one row has loaded, so the list's first
        // fetch has finished.
        waitUntil("accounts loaded", () -> accounts.getAdapter().getItemCount() >= 1);
        shadowOf(list).clickMenuItem(R.id.menu_item_add);
        BankAccountFormActivity form = nextActivity(list, BankAccountFormActivity.class);
        // After the permission request is recorded, the main looper is drained so the form has
        // handled the response before the test types into it.
        waitUntil("permission checked", () -> server.requests().stream()
                .anyMatch(r -> r.path.equals("v1/user/bank_accounts/permissions")));
        shadowOf(Looper.getMainLooper()).idle();
        return form;
    }

    /**
     * Full add flow: pick a bank in the selector, fill the form, send the OTP, type the code the
     * server recorded, confirm, then check both the saved POST and the success dialog.
     */
    @Test
    public void addBankAccountWithOtp() {
        BankAccountFormActivity form = openForm();

        form.findViewById(R.id.et_bank_name).performClick();
        // The started request is only peeked, so nextActivity can still take it, and its intent is
        // kept to be handed back to receiveResult.
        Intent pick = shadowOf(form).peekNextStartedActivityForResult().intent;
        ItemSelectorActivity selector = nextActivity(form, ItemSelectorActivity.class);
        RecyclerView banks = selector.findViewById(R.id.list_item);
        waitUntil("banks loaded", () -> banks.getAdapter() != null && banks.getAdapter().getItemCount() >= 2);
        // the rows show the banks' names, and typing a name finds its bank
        ((EditText) selector.findViewById(R.id.et_filter)).setText("dua");
        // Each poll moves the looper 50 ms so the filter's delayed search runs; typing "dua" must
        // leave exactly one row.
        waitUntil("one bank found", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the filter's typing pause
            return banks.getAdapter().getItemCount() == 1;
        });
        clickRow(banks, 0);
        // Hands the selector's result back to the form by hand, paired with the original pick
        // intent, as the framework would do on return.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bank Dua", ((TextView) form.findViewById(R.id.et_bank_name)).getText().toString());

        ((EditText) form.findViewById(R.id.et_account_number)).setText("9876543210");
        ((EditText) form.findViewById(R.id.et_account_holder)).setText("Penjual Contoh");
        ((EditText) form.findViewById(R.id.et_elbelia_password)).setText("rahasia123");
        // Idles so the form reacts to the typed fields before the send button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.txt_send_otp).performClick();

        BankAccountOtpActivity otp = nextActivity(form, BankAccountOtpActivity.class);
        // The code is read back from what AccountRoutes recorded as sent to the phone, so the test
        // types the same code the server will accept.
        waitUntil("code sent", () -> AccountRoutes.of(server).lastCodeSentTo("081234567890") != null);
        ((EditText) otp.findViewById(R.id.et_otp_code)).setText(AccountRoutes.of(server).lastCodeSentTo("081234567890"));
        shadowOf(Looper.getMainLooper()).idle();
        otp.findViewById(R.id.txt_confirm).performClick();

        // Passes once a POST to the accounts path carries the typed number and the bank id
        // expected for the picked bank.
        waitUntil("account saved", () -> server.requests().stream()
                .anyMatch(r -> r.method.equals("POST") && r.path.equals("v1/user/bank_accounts")
                        && "9876543210".equals(r.params.get("account")) && "014".equals(r.params.get("bank_id"))));
        waitUntil("success dialog", () -> otp.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.elbelia.fjb.widget.MaterialDialog));
    }

    /**
     * A three-digit number gets an error and disables sending; a 24-character entry is cut to 20
     * characters.
     */
    @Test
    public void accountNumberOutsideItsLengthIsRefused() {
        BankAccountFormActivity form = openForm();
        EditText number = form.findViewById(R.id.et_account_number);
        number.setText("123");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(number.getError());
        assertFalse(form.findViewById(R.id.txt_send_otp).isEnabled());

        number.setText("123456789012345678901234");
        // The cut happens inside setText, so no looper idle is needed before reading the length.
        assertEquals(20, number.getText().length());
    }

    /** The row whose account number reads as the seed's, or -1. */
    private static int rowOf(RecyclerView accounts, String number) {
        // Lays the list out as clickRow does, then matches with contains, so other text around the
        // number in the row does not stop a match; the first matching row wins.
        accounts.measure(0, 0);
        accounts.layout(0, 0, 1000, 2000);
        for (int i = 0; i < accounts.getAdapter().getItemCount(); i++) {
            TextView text = accounts.findViewHolderForAdapterPosition(i).itemView
                    .findViewById(R.id.txt_bank_account_number);
            if (text.getText().toString().contains(number)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Delete flow: the row's menu, the delete entry, the confirm dialog, then proof that the list
     * was fetched again after the DELETE and that the row is gone.
     */
    @Test
    public void deleteBankAccountFromItsMenu() {
        RecyclerView accounts = list.findViewById(R.id.list_bank_account);
        waitUntil("accounts loaded", () -> accounts.getAdapter().getItemCount() >= 1);
        int row = rowOf(accounts, "1234567890");
        assertTrue(row >= 0);

        // the row's "more" opens its popup; pick delete in the popup's list
        accounts.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.container_more).performClick();
        // Idles so the popup opened by the row's "more" button is shown and recorded for
        // getLatestPopupWindow.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        // The popup's content may be the ListView itself or a container holding it under
        // android.R.id.list; both cases are handled.
        ListView items = popup.getContentView() instanceof ListView ? (ListView) popup.getContentView()
                : popup.getContentView().findViewById(android.R.id.list);
        // Laid out by hand so getChildAt(1) returns a real child; position 1 is clicked as the
        // delete entry.
        items.measure(0, 0);
        items.layout(0, 0, 1000, 1000);
        items.performItemClick(items.getChildAt(1), 1, items.getItemIdAtPosition(1));
        shadowOf(Looper.getMainLooper()).idle();

        // The confirm dialog lives in the child fragment manager of the list's first fragment;
        // get() throws if no MaterialDialog is there.
        Fragment fragment = list.getSupportFragmentManager().getFragments().get(0);
        MaterialDialog confirm = (MaterialDialog) fragment.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MaterialDialog).findFirst().get();
        confirm.getView().findViewById(R.id.txt_positive).performClick();

        // Takes the index of the last DELETE on an account path and requires a list GET at or
        // after it. Requests GET, DELETE, GET pass (index 1, tail holds a GET); GET, DELETE alone
        // do not, so a fetch made before the delete cannot satisfy the wait.
        waitUntil("deleted on the server and listed again", () -> {
            java.util.List<com.elbelia.stubs.server.StubServer.Recorded> sent = server.requests();
            int delete = -1;
            for (int i = 0; i < sent.size(); i++) {
                if (sent.get(i).method.equals("DELETE") && sent.get(i).path.startsWith("v1/user/bank_accounts/")) {
                    delete = i;
                }
            }
            return delete >= 0 && sent.subList(delete, sent.size()).stream()
                    .anyMatch(r -> r.method.equals("GET") && r.path.equals("v1/user/bank_accounts"));
        });
        // the list the server gave after the delete no longer holds the account
        waitUntil("row gone", () -> rowOf(accounts, "1234567890") < 0);
    }
}
