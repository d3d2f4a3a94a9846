/*
 * Hosts the transaction summary fragment for one side, buying or selling, given by an intent
 * extra, and opens the transaction list when a row is picked. createIntent stores the side.
 * onCreate reads it back to set the title and build the fragment, and onTypeSelected uses it to
 * choose the buy or sell list intent.
 */
package com.elbelia.fjb.features.transaction.summary;

import logging.Logger;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.core.enums.TransactionStatus;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;
import com.elbelia.fjb.features.transaction.list.TransactionListActivity;
import com.elbelia.fjb.features.transaction.list.TransactionSide;

public class TransactionSummaryActivity extends ToolbarActivity implements
        TransactionSummaryFragment.SummaryListener {

    private static final String EXTRA_TRANSACTION_SUMMARY_TYPE = "TRANSACTION_SUMMARY_TYPE_EXTRA";
    private static final String FRAGMENT_TAG = "TRANSACTION_SUMMARY_TAG";

    private TransactionSide transactionType;

    public static Intent createIntent(Context context, TransactionSide type) {
        Intent intent = new Intent(context, TransactionSummaryActivity.class);
        // TransactionSide goes in as a Serializable and is read back with getSerializable in
        // onCreate under the same key.
        intent.putExtra(EXTRA_TRANSACTION_SUMMARY_TYPE, type);
        return intent;
    }

    @Override
    public void onTypeSelected(TransactionStatus type) {
        Logger.log("");
        Intent nextIntent;
        // Any side other than BUY, null included, opens the selling list.
        if (transactionType == TransactionSide.BUY) {
            nextIntent = TransactionListActivity.buildBuyIntentWithStatus(this, type);
        } else {
            nextIntent = TransactionListActivity.buildSellIntentWithStatus(this, type);
        }
        startActivity(nextIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean isBuy;
        // getExtras() must be non-null here, so the activity expects to be started with an intent
        // from createIntent.
        transactionType = (TransactionSide) getIntent().getExtras().getSerializable
                (EXTRA_TRANSACTION_SUMMARY_TYPE);

        if (transactionType == TransactionSide.BUY) {
            isBuy = true;
        } else {
            isBuy = false;
        }

        setTitle(isBuy ? R.string.transactionbuying_title : R.string.transactionselling_title);

        // After a configuration change the fragment manager may already hold the fragment under
        // this tag. Reusing that instance avoids building a second copy.
        TransactionSummaryFragment fragment =
                (TransactionSummaryFragment) findFragmentByTag(FRAGMENT_TAG);
        if(fragment == null){
            fragment = TransactionSummaryFragment.newInstance(transactionType);
        }

        replaceFragment(fragment, FRAGMENT_TAG);
    }
}
