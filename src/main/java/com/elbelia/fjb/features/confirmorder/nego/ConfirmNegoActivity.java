/*
 * Hosts one fragment that lets the user approve or reject a negotiation offer, and closes itself
 * when that fragment reports an outcome. The static factories pack the negotiation id and mode
 * flags into intent extras. onCreate reads those extras back to pick the toolbar title and the
 * fragment factory to call. The fragment answers through the Listener callbacks: a confirmation
 * sets RESULT_OK before finishing, and a cancellation finishes with the default canceled result.
 */
package com.elbelia.fjb.features.confirmorder.nego;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;

public class ConfirmNegoActivity extends ToolbarActivity implements ConfirmNegoFragment.Listener {

    /**
     * Plain approval sets the shipping-other flag to false on purpose, so onCreate picks
     * newApproveFragment rather than the priced variant.
     */
    public static Intent createApproveIntent(Context context, String negotiationId) {
        Intent intent = new Intent(context, ConfirmNegoActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_NEGOTIATION_ID", negotiationId);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_APPROVE", true);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_SHIPPING_METHOD_OTHER", false);

        return intent;
    }

    /**
     * Rejection puts no shipping or price extras, because onCreate never reads them when the
     * approve flag is false.
     */
    public static Intent createRejectIntent(Context context, String negotiationId) {
        Intent intent = new Intent(context, ConfirmNegoActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_NEGOTIATION_ID", negotiationId);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_APPROVE", false);

        return intent;
    }

    /**
     * Price and free-shipping only take effect because shipping-other is true here, which sends
     * onCreate to newApproveWithPriceFragment.
     */
    public static Intent createApproveWithPriceIntent(
            Context context, String negotiationId, long price, boolean isFreeShipping) {
        Intent intent = new Intent(context, ConfirmNegoActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_NEGOTIATION_ID", negotiationId);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_APPROVE", true);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_SHIPPING_METHOD_OTHER", true);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_NEGO_PRICE", price);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_FREE_SHIPPING", isFreeShipping);

        return intent;
    }

    @Override
    public void onConfirmed() {
        // Only a confirmed submission reports RESULT_OK to the caller, so the caller can tell it
        // apart from a cancel.
        setResult(RESULT_OK);

        finish();
    }

    @Override
    public void onCancelled() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing approve extra defaults to false, so an intent built without a factory opens in
        // reject mode.
        boolean approve = getIntent().getBooleanExtra("com.elbelia.fjb.extras.EXTRA_APPROVE", false);

        String title;
        if (approve) {
            title = getString(R.string.confirmorder_title_approve);
        } else {
            title = getString(R.string.confirmorder_title_reject);
        }

        setToolbarTitle(title);

        // After recreation the fragment manager may already hold the tagged fragment. Reusing it
        // keeps its state, and the extras are read only when it is absent.
        ConfirmNegoFragment fragment = (ConfirmNegoFragment) findFragmentByTag("CONFIRM_NEGO_FRAGMENT_TAG");

        if (fragment == null) {
            String negotiationId = getIntent().getStringExtra("com.elbelia.fjb.extras.EXTRA_NEGOTIATION_ID");
            if (approve) {
                boolean shippingOther =
                        getIntent().getBooleanExtra("com.elbelia.fjb.extras.EXTRA_SHIPPING_METHOD_OTHER", false);
                if (shippingOther) {
                    boolean isFreeShipping =
                            getIntent().getBooleanExtra("com.elbelia.fjb.extras.EXTRA_FREE_SHIPPING", false);
                    // A missing price extra defaults to 0.
                    long price = getIntent().getLongExtra("com.elbelia.fjb.extras.EXTRA_NEGO_PRICE", 0);
                    fragment = ConfirmNegoFragment.newApproveWithPriceFragment(negotiationId, price, isFreeShipping);
                } else {
                    fragment = ConfirmNegoFragment.newApproveFragment(negotiationId);
                }
            } else {
                fragment = ConfirmNegoFragment.newRejectFragment(negotiationId);
            }
        }

        replaceFragment(fragment, "CONFIRM_NEGO_FRAGMENT_TAG");
    }
}
