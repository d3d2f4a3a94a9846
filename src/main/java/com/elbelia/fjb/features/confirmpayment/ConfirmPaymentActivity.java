/*
 * Hosts the payment confirmation fragment for one transaction id passed as an intent extra. It
 * finishes when the fragment signals through ConfirmPaymentCallback that the payment is done.
 */
package com.elbelia.fjb.features.confirmpayment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;

public class ConfirmPaymentActivity extends ToolbarActivity
        implements ConfirmPaymentFragment.ConfirmPaymentCallback {

    public static Intent createIntent(Context context, String transactionId) {
        Intent intent = new Intent(context, ConfirmPaymentActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_TRANSACTION_ID", transactionId);
        return intent;
    }

    @Override
    public void onPaymentDone() {
        // Finishes without setting a result, so the caller gets the default canceled code.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(getString(R.string.confirmpayment_title));

        String transactionId = getIntent().getStringExtra("com.elbelia.fjb.extras.EXTRA_TRANSACTION_ID");

        // On recreation the tagged fragment is reused, so newInstance runs only on first creation.
        // The transaction id is read each time but used only in that case.
        ConfirmPaymentFragment fragment =
                (ConfirmPaymentFragment) findFragmentByTag("CONFIRM_PAYMENT_FRAGMENT_TAG");

        if (fragment == null) {
            fragment = ConfirmPaymentFragment.newInstance(transactionId);
        }

        replaceFragment(fragment, "CONFIRM_PAYMENT_FRAGMENT_TAG");
    }
}
