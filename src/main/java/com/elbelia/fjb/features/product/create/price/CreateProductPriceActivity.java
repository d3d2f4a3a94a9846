/*
 * Hosts the product price screen. createIntent packs the PriceVm and PriceSetting as extras, and
 * onCreate reuses or builds a CreateProductPriceFragment from them under a fixed tag.
 * onPriceSelected turns the fragment's edited vm into the RESULT_OK result.
 */
package com.elbelia.fjb.features.product.create.price;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.core.data.model.PriceSetting;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;
import com.elbelia.fjb.features.product.create.vms.PriceVm;

public class CreateProductPriceActivity extends ToolbarActivity implements CreateProductPriceFragment.OnPriceSelectedListener {

    public static Intent createIntent(Context context, PriceVm vm, PriceSetting setting) {
        Intent intent = new Intent(context, CreateProductPriceActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_PRICE_VM", vm);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_PRICE_SETTING", setting);
        return intent;
    }

    /**
     * The vm goes out under the same result extra key the options activity uses, so the caller
     * reads it with that key. setResult takes effect when the activity finishes.
     */
    @Override
    public void onPriceSelected(PriceVm vm) {
        Intent scene = new Intent();
        scene.putExtra("com.elbelia.fjb.extras.EXTRA_RESULT_OPTION_VM", vm);
        setResult(RESULT_OK, scene);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.createproduct_price_title));

        // Extras are read only when no fragment exists under the tag, because a recreated activity
        // gets the restored fragment back.
        CreateProductPriceFragment fragment = (CreateProductPriceFragment) findFragmentByTag("CREATE_PRODUCT_PRICE_FRAGMENT_TAG");

        if (fragment == null) {
            PriceVm priceVm = getIntent().getParcelableExtra("com.elbelia.fjb.extras.EXTRA_PRICE_VM");
            PriceSetting priceSetting = getIntent().getParcelableExtra("com.elbelia.fjb.extras.EXTRA_PRICE_SETTING");
            fragment = CreateProductPriceFragment.newInstance(priceVm, priceSetting);
        }

        replaceFragment(fragment, "CREATE_PRODUCT_PRICE_FRAGMENT_TAG");
    }
}
