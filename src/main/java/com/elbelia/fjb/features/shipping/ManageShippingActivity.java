/*
 * Hosts ManageShippingFragment under its tag, reusing an existing instance on recreation. It
 * closes itself when the fragment reports through ShippingFinishListener, which the fragment does
 * after a successful estimate on back press.
 */
package com.elbelia.fjb.features.shipping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;

public class ManageShippingActivity extends ToolbarActivity implements ManageShippingFragment.ShippingFinishListener {
    public static Intent createIntent(Context context) {
        return new Intent(context, ManageShippingActivity.class);
    }

    @Override
    public void onShippingFinished() {
        // Reached from the fragment only after the estimate request succeeds.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.manageshipping_title));

        ManageShippingFragment fragment = (ManageShippingFragment) findFragmentByTag(
                ManageShippingFragment.FRAGMENT_TAG);

        if(fragment == null) {
            fragment = ManageShippingFragment.newInstance();
        }

        replaceFragment(fragment, ManageShippingFragment.FRAGMENT_TAG);
    }
}
