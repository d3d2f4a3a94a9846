/*
 * Shows whether a buy-now transaction was approved or rejected. The two intent factories differ
 * only in the approved extra. onCreate turns that flag into the toolbar title and the matching
 * fragment variant. The fragment calls back through openTransaction to open the transaction detail
 * screen.
 */
package com.elbelia.fjb.features.buynowstatus;

import logging.Logger;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;
import com.elbelia.fjb.features.transaction.detail.TransactionDetailActivity;

public class BuyNowStatusActivity extends ToolbarActivity implements BuyNowStatusFragment.BuyNowStatusListener {

    public static Intent newApprovedIntent(Context context, String transactionId) {
        Intent intent = new Intent(context, BuyNowStatusActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_TRANSACTION_ID", transactionId);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_APPROVED", true);
        return intent;
    }

    public static Intent newRejectedIntent(Context context, String transactionId) {
        Intent intent = new Intent(context, BuyNowStatusActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_TRANSACTION_ID", transactionId);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_APPROVED", false);
        return intent;
    }

    //region Activity override methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra defaults to false, so such an intent shows the rejected variant.
        boolean approved = getIntent().getBooleanExtra("com.elbelia.fjb.extras.EXTRA_APPROVED", false);
        setToolbarTitle(getString(approved ? R.string.buynowstatus_title_approved : R.string.buynowstatus_title_rejected));

        BuyNowStatusFragment buyNowStatusFragment =
                (BuyNowStatusFragment) findFragmentByTag("BUY_NOW_STATUS_FRAGMENT_TAG");
        // A fragment restored under the tag, for example after recreation, is reused as is; the
        // intent's transaction id is read only to build a new one.
        if (buyNowStatusFragment == null) {
            String transactionId = getIntent().getStringExtra("com.elbelia.fjb.extras.EXTRA_TRANSACTION_ID");
            buyNowStatusFragment = approved
                    ? BuyNowStatusFragment.newApprovedInstance(transactionId)
                    : BuyNowStatusFragment.newRejectedInstance(transactionId);
        }

        replaceFragment(buyNowStatusFragment, "BUY_NOW_STATUS_FRAGMENT_TAG");
    }
    //endregion

    //region BuyNowStatusFragment Callbacks type
    @Override
    public void openTransaction(String transactionId) {
        Logger.log("");
        // Starts the detail screen on top of this one without finishing it.
        startActivity(TransactionDetailActivity.createIntent(this, transactionId));
    }
    //endregion
}
