/*
 * Hosts a list of buy-side or sell-side transactions, optionally narrowed to one status. Callers
 * build the launch intent with one of the static builders, which store the side and the status as
 * extras. onCreate reads the same two extras back, sets the toolbar title from them and passes
 * both to the list fragment. As that fragment's listener, the activity opens the detail screen for
 * a tapped invoice and sends a login request to sign-in.
 */
package com.elbelia.fjb.features.transaction.list;

import logging.Logger;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.core.enums.TransactionStatus;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;
import com.elbelia.fjb.features.transaction.detail.TransactionDetailActivity;

import app.feed.Invoice;

public class TransactionListActivity extends ToolbarActivity implements TransactionListFragment.TransactionListFragmentListener {

    /**
     * Picks the toolbar title from the side and status pair. A null status gives the
     * all-transactions label, the buy side maps three statuses and the sell side maps two, and any
     * other status falls back to the all-transactions label. A null side is not BUY, so it takes
     * the sell branch; for example SELL with SHIPPED matches no case and reaches the final return.
     */
    private String getTitleText(TransactionSide transactionType, TransactionStatus status) {
        if (status == null) {
            return getString(R.string.transactionlist_label_alltransactions);
        } else if (transactionType == TransactionSide.BUY) {
            switch (status) {
                case UNPAID:
                    return getString(R.string.transactionbuying_label_waitingpayment);
                case SHIPPED:
                    return getString(R.string.transactionbuying_label_confirmreceived);
                case WAITING_FOR_FEEDBACK:
                    return getString(R.string.transactionbuying_label_waitingfeedback);
                default:
                    return getString(R.string.transactionlist_label_alltransactions);
            }
        } else {
            switch (status) {
                case BUY_NOW_PAID:
                    return getString(R.string.transactionselling_label_neworder);
                case PAID:
                    return getString(R.string.transactionselling_label_waitingshipping);
            }

        }

        return getString(R.string.transactionlist_label_alltransactions);
    }

    /**
     * Buy list with no status filter; the null status later yields the all-transactions title.
     */
    public static Intent buildBuyIntent(Context context) {
        return buildBuyIntentWithStatus(context, null);
    }

    /**
     * These extra keys must match the keys read in onCreate. Both values are stored as
     * Serializable, and a null status reads back as null.
     */
    public static Intent buildBuyIntentWithStatus(Context context, TransactionStatus status) {
        Intent intent = new Intent(context, TransactionListActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_TRANSACTION_TYPE", TransactionSide.BUY);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_TRANSACTION_STATUS", status);
        return intent;
    }

    public static Intent buildSellIntent(Context context) {
        return buildSellIntentWithStatus(context, null);
    }

    /**
     * Same as the buy builder but marks the sell side, which changes the title mapping and what
     * each row shows.
     */
    public static Intent buildSellIntentWithStatus(Context context, TransactionStatus status) {
        Intent intent = new Intent(context, TransactionListActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_TRANSACTION_TYPE", TransactionSide.SELL);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_TRANSACTION_STATUS", status);
        return intent;
    }

    @Override
    public void openTransactionDetail(Invoice invoice) {
        Logger.log("");
        startActivity(TransactionDetailActivity.createIntent(this, invoice.getId()));
    }

    @Override
    public void requireLogin() {
        startSignIn();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The casts assume the builders above put these extras; a missing extra reads as null and
        // is handled by getTitleText.
        TransactionSide transactionType = (TransactionSide) getIntent().getSerializableExtra(
                "com.elbelia.fjb.extras.EXTRA_TRANSACTION_TYPE");
        TransactionStatus status = (TransactionStatus) getIntent().getSerializableExtra(
                "com.elbelia.fjb.extras.EXTRA_TRANSACTION_STATUS");
        setToolbarTitle(getTitleText(transactionType, status));

        // A fragment already registered under this tag is reused as is, so its arguments are not
        // rebuilt from the current extras.
        TransactionListFragment fragment = (TransactionListFragment) findFragmentByTag(
                "TRANSACTION_LIST_FRAGMENT_TAG");
        if (fragment == null) {
            fragment = TransactionListFragment.newInstance(transactionType, status);
        }

        replaceFragment(fragment, "TRANSACTION_LIST_FRAGMENT_TAG");
    }

}
