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

import androidx.recyclerview.widget.RecyclerView;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.bankaccount.form.BankAccountFormActivity;
import com.elbelia.fjb.features.bankaccount.list.BankAccountListActivity;
import com.elbelia.fjb.features.itemselector.ItemSelectorActivity;
import com.elbelia.fjb.features.otp.bankaccount.BankAccountOtpActivity;
import com.elbelia.fjb.features.signin.SignInSteps;
import com.elbelia.fjb.testing.AppTestCase;
import com.elbelia.stubs.server.AccountRoutes;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class BankAccountTest extends AppTestCase {

    private BankAccountListActivity list;

    @Before
    public void openList() {
        SignInSteps.signIn("penjual_contoh", "rahasia123");
        list = Robolectric.buildActivity(BankAccountListActivity.class, BankAccountListActivity.createIntent(app()))
                .setup().get();
    }

    private static void clickRow(RecyclerView view, int position) {
        view.measure(0, 0);
        view.layout(0, 0, 1000, 2000);
        view.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private BankAccountFormActivity openForm() {
        RecyclerView accounts = list.findViewById(R.id.list_bank_account);
        waitUntil("accounts loaded", () -> accounts.getAdapter().getItemCount() >= 1);
        shadowOf(list).clickMenuItem(R.id.menu_item_add);
        BankAccountFormActivity form = nextActivity(list, BankAccountFormActivity.class);
        waitUntil("permission checked", () -> server.requests().stream()
                .anyMatch(r -> r.path.equals("v1/user/bank_accounts/permissions")));
        shadowOf(Looper.getMainLooper()).idle();
        return form;
    }

    @Test
    public void addBankAccountWithOtp() {
        BankAccountFormActivity form = openForm();

        form.findViewById(R.id.et_bank_name).performClick();
        Intent pick = shadowOf(form).peekNextStartedActivityForResult().intent;
        ItemSelectorActivity selector = nextActivity(form, ItemSelectorActivity.class);
        RecyclerView banks = selector.findViewById(R.id.list_item);
        waitUntil("banks loaded", () -> banks.getAdapter() != null && banks.getAdapter().getItemCount() >= 2);
        clickRow(banks, 1);
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) form.findViewById(R.id.et_account_number)).setText("9876543210");
        ((EditText) form.findViewById(R.id.et_account_holder)).setText("Penjual Contoh");
        ((EditText) form.findViewById(R.id.et_elbelia_password)).setText("rahasia123");
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.txt_send_otp).performClick();

        BankAccountOtpActivity otp = nextActivity(form, BankAccountOtpActivity.class);
        waitUntil("code sent", () -> AccountRoutes.of(server).lastCodeSentTo("081234567890") != null);
        ((EditText) otp.findViewById(R.id.et_otp_code)).setText(AccountRoutes.of(server).lastCodeSentTo("081234567890"));
        shadowOf(Looper.getMainLooper()).idle();
        otp.findViewById(R.id.txt_confirm).performClick();

        waitUntil("account saved", () -> server.requests().stream()
                .anyMatch(r -> r.method.equals("POST") && r.path.equals("v1/user/bank_accounts")
                        && "9876543210".equals(r.params.get("account")) && "014".equals(r.params.get("bank_id"))));
        waitUntil("success dialog", () -> otp.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.elbelia.fjb.widget.MaterialDialog));
    }

    @Test
    public void accountNumberOutsideItsLengthIsRefused() {
        BankAccountFormActivity form = openForm();
        EditText number = form.findViewById(R.id.et_account_number);
        number.setText("123");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(number.getError());
        assertFalse(form.findViewById(R.id.txt_send_otp).isEnabled());

        number.setText("123456789012345678901234");
        assertEquals(20, number.getText().length());
    }
}
