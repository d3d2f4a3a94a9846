/*
 * Hosts the category list fragment in one of two modes, chosen by a boolean intent extra:
 * browsing, or choosing a category to hand back to the caller. createChooserIntent sets the extra,
 * and onCreate reads it to pick the toolbar title, the fragment factory and the fragment tag. When
 * the fragment reports a selection, onCategorySelected records an analytics event, returns the id
 * and name as RESULT_OK extras, and finishes.
 */
package com.elbelia.fjb.features.category;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;

public class CategoryActivity extends ToolbarActivity implements CategoryFragment.OnCategorySelectedListener {


    public static Intent createIntent(Context context) {
        return new Intent(context, CategoryActivity.class);
    }

    /**
     * Builds the same intent as createIntent plus the chooser flag. Without the flag, onCreate
     * falls back to browse mode because the extra defaults to false.
     */
    public static Intent createChooserIntent(Context context) {
        Intent chooserIntent = createIntent(context);
        chooserIntent.putExtra("com.elbelia.fjb.extras.EXTRA_CHOOSER_MODE", true);
        return chooserIntent;
    }

    @Override
    public void onCategorySelected(String categoryId, String categoryName) {
        tracker.trackEvent(
                getString(R.string.createproduct_ga_event_category_category),
                getString(R.string.createproduct_ga_event_category_action),
                categoryName
        );
        Intent result = new Intent();
        result.putExtra("com.elbelia.fjb.extras.EXTRA_CATEGORY_ID", categoryId);
        result.putExtra("com.elbelia.fjb.extras.EXTRA_CATEGORY_NAME", categoryName);
        // The result is set in browse mode too, and the activity closes on any selection.
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean chooserMode = getIntent().getBooleanExtra("com.elbelia.fjb.extras.EXTRA_CHOOSER_MODE", false);
        if (chooserMode) {
            setToolbarTitle(getString(R.string.category_title_choose));
            // The fragment manager may have restored an instance after recreation, so it is looked
            // up by tag before a new one is made. Each mode has its own tag, so a restored
            // fragment of one mode is never reused for the other.
            CategoryFragment chooserFragment = (CategoryFragment) findFragmentByTag("CHOOSE_CATEGORY_FRAGMENT_TAG");
            if (chooserFragment == null) {
                chooserFragment = CategoryFragment.newChooserInstance();
            }
            replaceFragment(chooserFragment, "CHOOSE_CATEGORY_FRAGMENT_TAG");
        } else {
            setToolbarTitle(getString(R.string.category_title_browse));
            CategoryFragment browseFragment = (CategoryFragment) findFragmentByTag("BROWSE_CATEGORY_FRAGMENT_TAG");
            if (browseFragment == null) {
                browseFragment = CategoryFragment.newBrowseInstance();
            }
            replaceFragment(browseFragment, "BROWSE_CATEGORY_FRAGMENT_TAG");
        }
    }
}
