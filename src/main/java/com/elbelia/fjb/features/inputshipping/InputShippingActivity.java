/*
 * Screen for entering or editing the shipping invoice number of an invoice. newIntent packs an
 * InputShippingVM into the intent. onCreate reads it back, picks the toolbar title from whether
 * the view model already has a shipping invoice number, and hosts an InputShippingFragment built
 * from the same view model. The fragment calls onFinished to close the activity.
 */
package com.elbelia.fjb.features.inputshipping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;

import app.util.StringUtils;

import app.feed.Invoice;

public class InputShippingActivity extends ToolbarActivity implements InputShippingFragment.InputShippingListener {

    public static Intent newIntent(Context context, Invoice invoice, String shippingId) {
        Intent intent = new Intent(context, InputShippingActivity.class);

        final InputShippingVM viewModel = new InputShippingVM(invoice, shippingId);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_INPUT_SHIPPING_VM", viewModel);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assumes the activity was started through newIntent. Without the extra, viewModel is null
        // and the next line throws.
        InputShippingVM viewModel = getIntent().getParcelableExtra("com.elbelia.fjb.extras.EXTRA_INPUT_SHIPPING_VM");
        // A blank number gives the input title and any other value gives the edit title. This is
        // the same test the fragment uses for its editing flag.
        setToolbarTitle(getString(StringUtils.isBlank(viewModel.getShippingInvoiceNumber())
                ? R.string.inputshipping_title_input : R.string.inputshipping_title_edit));

        InputShippingFragment fragment = (InputShippingFragment) findFragmentByTag(InputShippingFragment.FRAGMENT_TAG);
        if (fragment == null) {
            fragment = InputShippingFragment.newInstance(viewModel);
        }

        replaceFragment(fragment, InputShippingFragment.FRAGMENT_TAG);
    }

    @Override
    public void onFinished() {
        finish();
    }
}
