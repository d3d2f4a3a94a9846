/*
 * Shows the checkout form screen. A launch intent carries a parcelable checkout view model, and
 * onCreate reads it back and hands it to a fragment. When the fragment reports a result, the
 * activity returns that intent to its caller as RESULT_OK and closes.
 */
package com.elbelia.fjb.features.checkout.form;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.core.enums.SaleType;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;

public class CheckoutFormActivity extends ToolbarActivity
        implements CheckoutFormFragment.CcopResultListener {

    /**
     * The same tag is used to find and to attach the fragment, so both calls must use it.
     */
    private static final String FRAG_TAG = "CHECKOUT_PAYMENT_FRAGMENT_TAG";

    public static Intent createIntent(Context context, CheckoutVM checkoutVM) {
        Intent intent = new Intent(context, CheckoutFormActivity.class);
        // This key must match the one read in onCreate.
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_CHECKOUT_VM", checkoutVM);
        return intent;
    }

    public static Intent createNegotiationIntent(Context context, String negoId) {
        // Only the negotiation id and the NEGO sale type are set here.
        final CheckoutVM checkoutVM = new CheckoutVM.Builder(negoId)
                .setCheckoutType(SaleType.NEGO)
                .build();
        return createIntent(context, checkoutVM);
    }

    @Override
    public void onCcopResult(Intent i) {
        setResult(Activity.RESULT_OK, i);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.checkoutform_title));

        Intent i = getIntent();
        CheckoutVM checkoutVM = i.getParcelableExtra("com.elbelia.fjb.extras.EXTRA_CHECKOUT_VM");

        // A fragment already attached under this tag is reused, so a new one is built from the
        // extra only when none is found.
        CheckoutFormFragment fragPayment = (CheckoutFormFragment) findFragmentByTag(FRAG_TAG);
        if (fragPayment == null) {
            fragPayment = CheckoutFormFragment.newInstance(checkoutVM);
        }
        replaceFragment(fragPayment, FRAG_TAG);
    }
}
