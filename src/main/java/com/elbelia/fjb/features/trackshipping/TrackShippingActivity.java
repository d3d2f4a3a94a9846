/*
 * Hosts the shipment tracking screen. newIntent packs the invoice id and buyer flag as extras, and
 * onCreate turns them into fragment arguments only when no tracking fragment is already registered
 * under its tag.
 */
package com.elbelia.fjb.features.trackshipping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;

public class TrackShippingActivity extends ToolbarActivity {

    public static Intent newIntent(Context context, String invoiceId, boolean isBuyer) {
        Intent intent = new Intent(context, TrackShippingActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_INVOICE_ID", invoiceId);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_IS_BUYER", isBuyer);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(getString(R.string.trackshipping_title));

        TrackShippingFragment fragment = (TrackShippingFragment) findFragmentByTag(
                TrackShippingFragment.TRACK_SHIPPING_FRAGMENT_TAG);
        // A fragment that already exists under the tag keeps its own arguments, so the extras are
        // read only for a new one. A missing buyer flag defaults to false, and a missing invoice
        // id is passed on as null.
        if (fragment == null) {
            String invoiceId = getIntent().getStringExtra("com.elbelia.fjb.extras.EXTRA_INVOICE_ID");
            boolean isBuyer = getIntent().getBooleanExtra("com.elbelia.fjb.extras.EXTRA_IS_BUYER", false);
            fragment = TrackShippingFragment.newInstance(invoiceId, isBuyer);
        }
        replaceFragment(fragment, TrackShippingFragment.TRACK_SHIPPING_FRAGMENT_TAG);
    }
}
