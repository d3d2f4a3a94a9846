/*
 * Hosts the description editor fragment under a toolbar. The starting description arrives as an
 * intent extra and is passed to the fragment. The fragment's final text comes back through
 * onDescriptionResult as the activity result.
 */
package com.elbelia.fjb.features.product.create.description;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;

public class CreateProductDescriptionActivity extends ToolbarActivity
        implements CreateProductDescriptionFragment.DescriptionListener {

    /**
     * Callers start this screen with this intent. The extra key must match the one read in
     * onCreate.
     */
    public static Intent createIntent(Context context, String description) {
        Intent intent = new Intent(context, CreateProductDescriptionActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_DESCRIPTION_TEXT_INPUT", description);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(getString(R.string.createproduct_description_title));

        // add or reuse fragment
        CreateProductDescriptionFragment fragment = (CreateProductDescriptionFragment) findFragmentByTag(
                "CREATE_PRODUCT_DESCRIPTION_FRAGMENT_TAG"
        );

        // A fragment found by tag was restored by the system with its own saved state, so only a
        // missing fragment is built from the intent extra.
        if (fragment == null) {
            fragment = CreateProductDescriptionFragment.newInstance(getIntent().getStringExtra(
                    "com.elbelia.fjb.extras.EXTRA_DESCRIPTION_TEXT_INPUT"
            ));
        }

        replaceFragment(fragment, "CREATE_PRODUCT_DESCRIPTION_FRAGMENT_TAG");
    }

    /**
     * Called by the fragment when back is pressed. The text is returned under the result key with
     * RESULT_OK.
     */
    @Override
    public void onDescriptionResult(String description) {
        Intent result = new Intent();
        result.putExtra("com.elbelia.fjb.extras.EXTRA_DESCRIPTION_TEXT_RESULT", description);

        setResult(RESULT_OK, result);
    }
}
