/*
 * Hosts ConfirmBuyNowFragment for one transaction, in the approve or reject mode set by the intent
 * extras that the two static factories build. The toolbar title and the fragment's mode both
 * follow the approve extra. When the fragment reports a confirmed order, the activity finishes
 * with RESULT_OK.
 */
package com.elbelia.fjb.features.confirmorder.buynow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;

public class ConfirmBuyNowActivity extends ToolbarActivity implements ConfirmBuyNowFragment.ConfirmBuyNowListener {
    public static Intent createApproveIntent(Context context, String transactionId) {
        Intent intent = new Intent(context, ConfirmBuyNowActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_TRANSACTION_ID", transactionId);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_APPROVE", true);
        return intent;
    }

    public static Intent createRejectIntent(Context context, String transactionId) {
        Intent intent = new Intent(context, ConfirmBuyNowActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_TRANSACTION_ID", transactionId);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_APPROVE", false);
        return intent;
    }

    @Override
    public void onOrderConfirmed() {
        // Lets the launching screen see that the order changed before this activity closes.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra falls back to reject mode.
        boolean approve = getIntent().getBooleanExtra("com.elbelia.fjb.extras.EXTRA_APPROVE", false);
        setToolbarTitle(getString(approve ? R.string.confirmorder_title_approve : R.string.confirmorder_title_reject));

        // After recreation the existing fragment is found by tag and reused, keeping its state
        // instead of building a new instance.
        ConfirmBuyNowFragment fragment = (ConfirmBuyNowFragment) findFragmentByTag("CONFIRM_BUY_NOW_FRAGMENT_TAG");
        if (fragment == null) {
            String transactionId = getIntent().getStringExtra("com.elbelia.fjb.extras.EXTRA_TRANSACTION_ID");
            fragment = approve ? ConfirmBuyNowFragment.newApproveInstance(transactionId) : ConfirmBuyNowFragment
                    .newRejectInstance(transactionId);
        }
        // Uses the same tag so the lookup above finds this fragment next time.
        replaceFragment(fragment, "CONFIRM_BUY_NOW_FRAGMENT_TAG");
    }
}
