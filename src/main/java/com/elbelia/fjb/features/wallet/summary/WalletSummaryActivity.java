/*
 * Hosts the wallet summary screen: it sets the toolbar title, places one summary fragment under a
 * fixed tag, and implements the fragment's Navigator callbacks by starting the history,
 * transaction detail and redeem activities. The fragment calls back into it for navigation and
 * screen tracking.
 */
package com.elbelia.fjb.features.wallet.summary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.core.enums.BalanceAction;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;
import com.elbelia.fjb.features.transaction.detail.TransactionDetailActivity;
import com.elbelia.fjb.features.wallet.history.WalletHistoryActivity;
import com.elbelia.fjb.features.wallet.redeem.WalletRedeemActivity;

import app.feed.OrderGroup;
import app.feed.Variant;

public class WalletSummaryActivity extends ToolbarActivity implements WalletSummaryFragment.Navigator {

    public static Intent newIntent(Context context) {
        return new Intent(context, WalletSummaryActivity.class);
    }

    @Override
    public void openHistory() {
        tracker.setSource("");

        startActivity(WalletHistoryActivity.newIntent(this));
    }

    @Override
    public void trackScreen() {
        tracker.trackScreen(R.string.walletsummary_ga_screen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(getString(R.string.walletsummary_title));

        String tag = "WALLET_SUMMARY_FRAGMENT_TAG";
        // A fragment already registered under this tag, as after the activity is recreated, is
        // reused rather than creating a second one. Passing the same tag to replaceFragment keeps
        // the next lookup working.
        WalletSummaryFragment fragment = (WalletSummaryFragment) findFragment(tag);

        if (fragment == null) {
            fragment = WalletSummaryFragment.newInstance();
        }

        replaceFragment(fragment, tag);
    }

    @Override
    public void openTransactionDetail(Variant history) {
        // Only top-up entries open a detail screen; a click on an entry with any other status does
        // nothing.
        if (history.getStatus() == BalanceAction.TOP_UP) {
            tracker.setSource("");
            startActivity(TransactionDetailActivity.createIntent(this, history.getImageUrl()));
        }
    }

    @Override
    public void openRedeem(OrderGroup balance) {
        tracker.setSource("");
        // Passes the timestamp that the summary shows as the balance date, then the value that it
        // shows as the rupiah balance.
        startActivity(WalletRedeemActivity.createIntent(this, balance.getUpdatedAt(), balance.getCreatedAt()));
    }
}
