/*
 * Screen that lets the user pick a sort order for either products or users and returns the pick to
 * the caller. The static builders put the sort type and an optional current selection into the
 * Intent. onCreate turns these into a SortFragment, reusing one already present under the fixed
 * tag. The fragment calls back onSortSelected, which sets RESULT_OK with the chosen option and
 * closes the screen.
 */
package com.elbelia.fjb.features.search.sort;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;

public class SortActivity extends ToolbarActivity implements SortFragment.SortSelectionListener {

    /**
     * Builds a product list with no preselected option; onCreate then reads a null selection and
     * no row shows a check mark.
     */
    public static Intent newProductIntent(Context context) {
        Intent intent = new Intent(context, SortActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_SORT_TYPE", SortFragment.SORT_TYPE_PRODUCT);
        return intent;
    }

    /**
     * SortOption is an enum, so it travels as a Serializable extra and is read back with
     * getSerializableExtra.
     */
    public static Intent newProductIntentWithSelection(Context context, SortOption selectedOption) {
        Intent intent = new Intent(context, SortActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_SELECTED_SORT_OPTION", selectedOption);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_SORT_TYPE", SortFragment.SORT_TYPE_PRODUCT);
        return intent;
    }

    public static Intent newUserIntent(Context context) {
        Intent intent = new Intent(context, SortActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_SORT_TYPE", SortFragment.SORT_TYPE_USER);
        return intent;
    }

    public static Intent newUserIntentWithSelection(Context context, SortOption selectedOption) {
        Intent intent = new Intent(context, SortActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_SELECTED_SORT_OPTION", selectedOption);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_SORT_TYPE", SortFragment.SORT_TYPE_USER);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(getString(R.string.sortselector_title));

        SortOption selectedOption = (SortOption) getIntent().getSerializableExtra("com.elbelia.fjb.extras.EXTRA_SELECTED_SORT_OPTION");

        // When a fragment with this tag already exists it is reused, and the sort type extra is
        // read only when none is found.
        SortFragment fragment = (SortFragment) findFragmentByTag(SortFragment.SORT_SELECTOR_FRAGMENT_TAG);
        if (fragment == null) {
            String sortType = getIntent().getStringExtra("com.elbelia.fjb.extras.EXTRA_SORT_TYPE");
            // The product type is matched ignoring case, but the user type must match exactly. Any
            // other value leaves fragment null.
            if (SortFragment.SORT_TYPE_PRODUCT.equalsIgnoreCase(sortType)) {
                fragment = selectedOption != null ?
                        SortFragment.newProductInstanceWithSelection(selectedOption) :
                        SortFragment.newProductInstance();
            } else if (SortFragment.SORT_TYPE_USER.equals(sortType)) {
                fragment = selectedOption != null ?
                        SortFragment.newUserInstanceWithSelection(selectedOption) :
                        SortFragment.newUserInstance();
            }
        }

        replaceFragment(fragment, SortFragment.SORT_SELECTOR_FRAGMENT_TAG);
    }

    @Override
    public void onSortSelected(SortOption sortOption) {
        // The result uses the same extra key as the input selection, so the caller can read the
        // pick and pass it back in the next time it opens this screen.
        Intent data = new Intent();
        data.putExtra("com.elbelia.fjb.extras.EXTRA_SELECTED_SORT_OPTION", sortOption);
        setResult(RESULT_OK, data);
        finish();
    }
}
