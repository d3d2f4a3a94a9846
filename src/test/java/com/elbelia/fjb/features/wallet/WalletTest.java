/*
 * Exercises the seller's wallet screens against the class's shared server. Every test opens a
 * fresh summary signed in as the seller and waits for a positive balance. From there the tests
 * check the chart and the recent list, open the full history, or open the redeem screen with a
 * bank account picked through the account chooser. Because the server's state persists across the
 * class, the redemption of 100000 made by one test changes the balance the others see, and the
 * assertions accept both values.
 */
package com.elbelia.fjb.features.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.bankaccount.list.BankAccountListActivity;
import com.elbelia.fjb.features.signin.SignInSteps;
import com.elbelia.fjb.features.wallet.history.WalletHistoryActivity;
import com.elbelia.fjb.features.wallet.redeem.WalletRedeemActivity;
import com.elbelia.fjb.features.wallet.summary.WalletSummaryActivity;
import com.elbelia.fjb.testing.AppTestCase;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class WalletTest extends AppTestCase {

    /**
     * Rebuilt before every test, so each test reads the balance the server holds at that moment.
     */
    private WalletSummaryActivity summary;

    @Before
    public void openSummary() {
        // Signing in comes first, so the summary's first load already carries the seller's
        // session.
        SignInSteps.signIn("penjual_contoh", "rahasia123");
        summary = Robolectric.buildActivity(WalletSummaryActivity.class, WalletSummaryActivity.newIntent(app()))
                .setup().get();
    }

    private static long balanceOf(Activity activity) {
        // Every non-digit is stripped, so a shown "Rp 305.000" yields 305000. An empty field gives
        // -1, so waits on a positive balance keep polling.
        String digits = ((TextView) activity.findViewById(R.id.txt_balance)).getText().toString().replaceAll("[^0-9]", "");
        return digits.isEmpty() ? -1 : Long.parseLong(digits);
    }

    /** The balance once shown (this class's tests share the stand-in, so a redemption may have come first). */
    private long balanceShown() {
        // The balance view is empty until its request completes, so the wait holds until the value
        // becomes positive.
        waitUntil("balance shown", () -> balanceOf(summary) > 0);
        return balanceOf(summary);
    }

    @Test
    public void summaryShowsBalanceAndChart() {
        long balance = balanceShown();
        // Either 305000, if no redemption has run yet, or 205000 once
        // redeemTakesTheAmountOffTheBalance has taken 100000 earlier in the same class run.
        assertTrue(balance == 305_000 || balance == 205_000);
        // the balance is given for the time of the summary
        assertTrue(((TextView) summary.findViewById(R.id.txt_balance_date)).getText().toString()
                .startsWith(new java.text.SimpleDateFormat("'Per' dd MMM yyyy", java.util.Locale.getDefault()).format(new java.util.Date())));
        LineChart chart = summary.findViewById(R.id.chart);
        waitUntil("chart drawn", () -> chart.getVisibility() == View.VISIBLE);
        // The chart holds 30 points, and the last one, at index 29, must equal the shown balance
        // to within half a unit.
        assertEquals(30, chart.getData().getXValCount());
        assertEquals(balance, chart.getData().getDataSets().get(0).getYVals().get(29).getVal(), 0.5f);
        RecyclerView latest = summary.findViewById(R.id.balance_history_list);
        assertTrue(latest.getAdapter().getItemCount() >= 4);
    }

    @Test
    public void historyListsTheTransactions() {
        balanceShown();
        summary.findViewById(R.id.txt_see_more).performClick();
        WalletHistoryActivity history = nextActivity(summary, WalletHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.recycler_view);
        waitUntil("history loaded", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 4);
        // Besides listing at least four rows, the history screen must have requested the
        // transactions with a limit parameter.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("v1/user/wallet/transactions")
                && r.params.containsKey("limit")));
    }

    /**
     * Shared setup for the redeem tests. It opens the redeem screen from the summary and picks the
     * single bank account in the chooser. It then delivers the chooser's result to the redeem
     * screen by hand, because separately built activities do not pass results to each other.
     */
    private WalletRedeemActivity openRedeemWithAccount() {
        balanceShown();
        summary.findViewById(R.id.txt_redeem).performClick();
        WalletRedeemActivity redeem = nextActivity(summary, WalletRedeemActivity.class);

        redeem.findViewById(R.id.et_destinated_bank).performClick();
        // The for-result intent is peeked before nextActivity consumes the started intent, because
        // receiveResult must be given that exact intent.
        Intent pick = shadowOf(redeem).peekNextStartedActivityForResult().intent;
        BankAccountListActivity chooser = nextActivity(redeem, BankAccountListActivity.class);
        RecyclerView accounts = chooser.findViewById(R.id.list_bank_account);
        waitUntil("accounts loaded", () -> accounts.getAdapter().getItemCount() == 1);
        // The list is measured and laid out by hand so that a view holder exists at position 0;
        // without a layout, findViewHolderForAdapterPosition has nothing to return.
        accounts.measure(0, 0);
        accounts.layout(0, 0, 1000, 1000);
        accounts.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(chooser.isFinishing());
        shadowOf(redeem).receiveResult(pick, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        // Running the main looper lets the redeem screen apply the chosen account before the
        // caller fills in the form.
        shadowOf(Looper.getMainLooper()).idle();
        return redeem;
    }

    @Test
    public void redeemTakesTheAmountOffTheBalance() {
        long before = balanceShown();
        WalletRedeemActivity redeem = openRedeemWithAccount();
        ((EditText) redeem.findViewById(R.id.et_redeem_total)).setText("100000");
        ((EditText) redeem.findViewById(R.id.et_elbelia_password)).setText("rahasia123");
        assertTrue(redeem.findViewById(R.id.txt_confirm).isEnabled());
        redeem.findViewById(R.id.txt_confirm).performClick();

        // The first wait holds until the redemption request reaches the server, and the second
        // until the screen shows a MaterialDialog.
        waitUntil("redeemed", () -> server.requests().stream()
                .anyMatch(r -> r.path.equals("v1/user/wallet/redemption")));
        waitUntil("success dialog", () -> redeem.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.elbelia.fjb.widget.MaterialDialog));

        WalletSummaryActivity again = Robolectric.buildActivity(WalletSummaryActivity.class,
                WalletSummaryActivity.newIntent(app())).setup().get();
        // A new summary reads the balance again, which must drop by exactly 100000, for example
        // from 305000 to 205000.
        waitUntil("new balance", () -> balanceOf(again) == before - 100_000);
    }

    @Test
    public void redeemAboveTheBalanceOrWithAWrongPasswordIsRefused() {
        WalletRedeemActivity redeem = openRedeemWithAccount();
        EditText amount = redeem.findViewById(R.id.et_redeem_total);
        ((EditText) redeem.findViewById(R.id.et_elbelia_password)).setText("bukan-password");
        // 400000 is above either possible balance (305000 or 205000), so the amount field must
        // carry an error and confirm must stay disabled.
        amount.setText("400000");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("above the balance", amount.getError());
        assertFalse(redeem.findViewById(R.id.txt_confirm).isEnabled());

        amount.setText("50000");
        // The number of redemption requests is counted before the click. After the dialog tagged
        // "Password salah" appears, the count must be unchanged, so the wrong password kept any
        // redemption from being recorded.
        long redemptions = server.requests().stream().filter(r -> r.path.equals("v1/user/wallet/redemption")).count();
        redeem.findViewById(R.id.txt_confirm).performClick();
        waitUntil("server refuses", () -> redeem.getSupportFragmentManager().findFragmentByTag("Password salah") != null);
        assertEquals(redemptions, server.requests().stream().filter(r -> r.path.equals("v1/user/wallet/redemption")).count());
    }
}
