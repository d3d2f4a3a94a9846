/*
 * Hosts the product options screen. createIntent packs an AdditionalOptionVm as an extra, and
 * onCreate places a CreateProductOptionsFragment under a fixed tag. The fragment hands the edited
 * vm back through OnOptionsSelectedListener, which this activity stores as its result.
 */
package com.elbelia.fjb.features.product.create.options;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;
import com.elbelia.fjb.features.product.create.vms.AdditionalOptionVm;

public class CreateProductOptionsActivity extends ToolbarActivity implements CreateProductOptionsFragment.OnOptionsSelectedListener {

    public static Intent createIntent(Context context, AdditionalOptionVm vm) {
        Intent intent = new Intent(context, CreateProductOptionsActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_OPTION_VM", vm);
        return intent;
    }

    /**
     * Only stores the RESULT_OK intent with the vm; Android delivers it to the caller once this
     * activity finishes.
     */
    @Override
    public void onOptionsSelected(AdditionalOptionVm vm) {
        Intent scene = new Intent();
        scene.putExtra("com.elbelia.fjb.extras.EXTRA_RESULT_OPTION_VM", vm);
        setResult(RESULT_OK, scene);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.createproduct_options_title));

        // After recreation, the fragment manager already holds the fragment under this tag, so the
        // intent extra is read only on first creation. The same tag goes to replaceFragment so
        // later lookups find it.
        CreateProductOptionsFragment fragment = (CreateProductOptionsFragment) findFragmentByTag("CREATE_PRODUCT_PRICE_OPTIONS_TAG");

        if (fragment == null) {
            AdditionalOptionVm optionVm = getIntent().getParcelableExtra("com.elbelia.fjb.extras.EXTRA_OPTION_VM");
            fragment = CreateProductOptionsFragment.newInstance(optionVm);
        }

        replaceFragment(fragment, "CREATE_PRODUCT_PRICE_OPTIONS_TAG");
    }
}
