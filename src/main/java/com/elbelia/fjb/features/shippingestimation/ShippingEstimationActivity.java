/*
 * Hosts ShippingEstimationFragment and returns the user's chosen shipping method to its caller.
 * Callers build the launch Intent with createIntent or createIntentWithOfferPrice. onCreate reads
 * the same extras back and passes them to the fragment. onItemSelected sends the item's
 * ShippingMethod back as an OK result and closes the screen. The extra key strings must match
 * exactly between the builders and onCreate.
 */
package com.elbelia.fjb.features.shippingestimation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.core.data.model.MapLocation;
import com.elbelia.core.data.model.ShippingMethod;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;

public class ShippingEstimationActivity extends ToolbarActivity implements ShippingEstimationFragment.ShippingEstimationListener {

    /**
     * Same as createIntent plus the offer price; without this extra, onCreate falls back to an
     * offer price of 0.
     */
    public static Intent createIntentWithOfferPrice(Context packageContext, String threadId, String destinationId,
        ShippingMethod shippingMethod, int quantity, MapLocation mapLocation, long offerPrice, boolean isForeigner) {
        Intent intent = createIntent(packageContext, threadId, destinationId, shippingMethod, quantity, mapLocation, isForeigner);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_OFFER_PRICE", offerPrice);
        return intent;
    }

    public static Intent createIntent(Context packageContext, String threadId, String destinationId,
                                      ShippingMethod shippingMethod, int quantity, MapLocation mapLocation, boolean isForeigner) {
        Intent intent = new Intent(packageContext, ShippingEstimationActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_THREAD_ID", threadId);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_DESTINATION_AREA_ID", destinationId);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_QUANTITY", quantity);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_CHOSEN_SHIPPING_METHOD", shippingMethod);
        // isForeigner is stored under the exclude-others key and read back as the fragment's
        // exclude flag.
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_EXCLUDE_OTHERS", isForeigner);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_MAP_LOCATION", mapLocation);
        return intent;
    }

    /**
     * Shared by findFragmentByTag and replaceFragment, so a fragment already attached, for example
     * one restored after recreation, is found again instead of rebuilt.
     */
    private static final String FRAGMENT_TAG = "SHIPPING_ESTIMATION_FRAGMENT_TAG";

    @Override
    public void onItemSelected(ShippingEstimationItem item) {
        Intent result = new Intent();
        // The caller reads this key from the result Intent; setResult is called only here, so
        // leaving without a pick keeps the default canceled result.
        result.putExtra("com.elbelia.fjb.extras.EXTRA_SELECTED_SHIPPING_METHOD", item.getShippingMethod());
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(getString(R.string.shippingestimation_title));

        ShippingEstimationFragment shippingEstimationFragment = (ShippingEstimationFragment)
            findFragmentByTag(FRAGMENT_TAG);

        // Missing extras default to null, 0 or false, so an Intent not built by createIntent still
        // opens the screen with empty arguments.
        if (shippingEstimationFragment == null) {
            shippingEstimationFragment = ShippingEstimationFragment.newInstance(
                getIntent().getStringExtra("com.elbelia.fjb.extras.EXTRA_THREAD_ID"),
                getIntent().getStringExtra("com.elbelia.fjb.extras.EXTRA_DESTINATION_AREA_ID"),
                getIntent().getIntExtra("com.elbelia.fjb.extras.EXTRA_QUANTITY", 0),
                getIntent().getBooleanExtra("com.elbelia.fjb.extras.EXTRA_EXCLUDE_OTHERS", false),
                getIntent().getParcelableExtra("com.elbelia.fjb.extras.EXTRA_MAP_LOCATION"),
                getIntent().getParcelableExtra("com.elbelia.fjb.extras.EXTRA_CHOSEN_SHIPPING_METHOD"),
                getIntent().getLongExtra("com.elbelia.fjb.extras.EXTRA_OFFER_PRICE", 0));

        }

        replaceFragment(shippingEstimationFragment, FRAGMENT_TAG);
    }
}
