/*
 * Hosts the wallet history screen. It sets the toolbar title and mounts one history fragment under
 * a fixed tag. It also serves as that fragment's Listener, which records the screen view after a
 * history page loads and opens transaction detail from a clicked entry.
 */
package com.elbelia.fjb.features.wallet.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.core.enums.BalanceAction;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;
import com.elbelia.fjb.features.transaction.detail.TransactionDetailActivity;

import app.feed.Variant;

public class WalletHistoryActivity extends ToolbarActivity implements WalletHistoryFragment.Listener {

    public static Intent newIntent(Context context) {
        return new Intent(context, WalletHistoryActivity.class);
    }

    @Override
    public void trackScreenView() {
        tracker.trackScreen(R.string.wallethistory_ga_screen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.wallethistory_title));

        // Looking the fragment up by tag lets a recreated activity keep the instance the fragment
        // manager restored, rather than building a new one.
        WalletHistoryFragment historyFragment =
                (WalletHistoryFragment) findFragmentByTag("WALLET_HISTORY_FRAGMENT_TAG");

        if (historyFragment == null) {
            historyFragment = WalletHistoryFragment.newInstance();
        }
        replaceFragment(historyFragment, "WALLET_HISTORY_FRAGMENT_TAG");
    }

    @Override
    public void onHistoryItemClick(Variant variant) {
        // Only top-up entries open the detail screen, with the variant's image URL passed as the
        // argument; clicks on other statuses do nothing.
        if (variant.getStatus() == BalanceAction.TOP_UP) {
            tracker.setSource("");
            startActivity(TransactionDetailActivity.createIntent(this, variant.getImageUrl()));
        }
    }
}
