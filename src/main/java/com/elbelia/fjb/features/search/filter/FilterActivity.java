/*
 * Hosts FilterFragment as a full screen and returns its outcome to the screen that started it for
 * a result. createIntent packs the SearchVM and FacetVM as extras, and onCreate reads them back
 * and hands them to the fragment. Both listener callbacks end the activity with RESULT_OK and the
 * updated SearchVM under the same extra key.
 */
package com.elbelia.fjb.features.search.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;
import com.elbelia.fjb.features.search.result.FacetVM;
import com.elbelia.fjb.features.search.result.SearchVM;

public class FilterActivity extends ToolbarActivity implements FilterFragment.FilterListener {

    public static Intent createIntent(Context context, SearchVM searchVm,
            FacetVM facetVm) {
        Intent intent = new Intent(context, FilterActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_SEARCH_VM", searchVm);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_FACET_VM", facetVm);
        return intent;
    }

    private void returnResult(SearchVM searchVm) {
        Intent intent = new Intent();
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_SEARCH_VM", searchVm);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onFilterApplied(SearchVM searchVm) {
        returnResult(searchVm);
    }

    @Override
    public void onFilterReset(SearchVM searchVm) {
        // Reset returns exactly as apply does, so the caller cannot tell the two apart from the
        // result alone.
        returnResult(searchVm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.filter_title));

        SearchVM searchVm = getIntent().getParcelableExtra("com.elbelia.fjb.extras.EXTRA_SEARCH_VM");
        FacetVM facetVm = getIntent().getParcelableExtra("com.elbelia.fjb.extras.EXTRA_FACET_VM");

        // After recreation the fragment manager already holds the fragment under this tag, so it
        // is reused with its own state instead of being rebuilt from the extras.
        FilterFragment fragment = (FilterFragment) findFragmentByTag("FILTER_FRAGMENT_TAG");
        if (fragment == null) {
            fragment = FilterFragment.newInstance(searchVm, facetVm);
        }

        replaceFragment(fragment, "FILTER_FRAGMENT_TAG");
    }
}
