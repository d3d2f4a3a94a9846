/*
 * Hosts the shipping fragment under a toolbar and passes it the shipment, the editing flag and the
 * post id received through the launch intent. When the shipment is confirmed, it hands the
 * shipment back to the caller as an activity result. createIntent and onCreate must use the same
 * extra keys, and the returned shipment travels under a separate result key.
 */
package com.elbelia.fjb.features.product.create.shipping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;
import com.elbelia.fjb.features.product.create.vms.ShipmentVm;

public class CreateProductShippingActivity extends ToolbarActivity
                                           implements CreateProductShippingFragment.ShipmentListener {

    public static Intent createIntent(
            Context context,
            ShipmentVm shipment,
            boolean isEditing,
            String postId
    ) {
        Intent intent = new Intent(context, CreateProductShippingActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_SHIPMENT_VM", shipment);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_IS_EDITING", isEditing);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_POST_ID", postId);
        return intent;
    }

    /**
     * Called from the fragment's back-press handling. It only records RESULT_OK with the shipment
     * and does not finish the activity itself.
     */
    @Override
    public void onShipmentConfirmed(ShipmentVm shipment) {
        Intent result = new Intent();
        result.putExtra("com.elbelia.fjb.extras.EXTRA_RESULT_SHIPMENT_VM", shipment);
        setResult(RESULT_OK, result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.createproduct_shipping_title));

        // A fragment found under this tag is reused. Only when none exists is a new one built from
        // the intent extras, with isEditing defaulting to false when the extra is absent.
        CreateProductShippingFragment fragment = (CreateProductShippingFragment) findFragmentByTag(
                "CREATE_PRODUCT_SHIPPING_FRAGMENT_TAG"
        );

        if (fragment == null) {
            fragment = CreateProductShippingFragment.newInstance(
                    getIntent().<ShipmentVm>getParcelableExtra("com.elbelia.fjb.extras.EXTRA_SHIPMENT_VM"),
                    getIntent().getBooleanExtra("com.elbelia.fjb.extras.EXTRA_IS_EDITING", false),
                    getIntent().getStringExtra("com.elbelia.fjb.extras.EXTRA_POST_ID")
            );
        }

        // Uses the same tag as the lookup above, so the two calls must stay in step.
        replaceFragment(fragment, "CREATE_PRODUCT_SHIPPING_FRAGMENT_TAG");
    }
}
