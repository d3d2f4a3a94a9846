/*
 * Shows FilterSelectorFragment for one FilterType and returns the chosen items to the caller.
 * createIntent packs the type and the option list. onCreate reads the type first, because the
 * toolbar title depends on it, and then reuses or creates the fragment. Both the back button and
 * the toolbar home item call returnResult, so the caller always receives RESULT_OK with the type
 * and the current selection.
 */
package com.elbelia.fjb.features.search.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.elbelia.core.data.model.viewmodel.Item;
import com.elbelia.fjb.base.ToolbarActivity;

import java.util.ArrayList;
import java.util.List;

public class FilterSelectorActivity extends ToolbarActivity {

    private FilterType filterType;
    /**
     * Kept so returnResult can ask it for the selection; it is assigned in onCreate, before any
     * back or home event can arrive.
     */
    private FilterSelectorFragment selectorFragment;

    public static Intent createIntent(Context context, FilterType filterType,
            List<Item> items) {
        Intent intent = new Intent(context, FilterSelectorActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_FILTER_TYPE", filterType);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_ITEMS", new ArrayList<>(items));
        return intent;
    }

    private void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_FILTER_TYPE", filterType);
        ArrayList<Item> items = new ArrayList<>(selectorFragment.getSelectedItems());
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_CHOSEN_ITEMS", items);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        returnResult();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        filterType = (FilterType) getIntent().getSerializableExtra("com.elbelia.fjb.extras.EXTRA_FILTER_TYPE");
        setToolbarTitle(getString(filterType.getTitleResId()));

        selectorFragment = (FilterSelectorFragment) findFragmentByTag("FILTER_SELECTOR_FRAGMENT_TAG");
        if (selectorFragment == null) {
            // The items extra is read only when a new fragment is made; a restored fragment is
            // reused as it is.
            ArrayList<Item> items = getIntent().getParcelableArrayListExtra("com.elbelia.fjb.extras.EXTRA_ITEMS");
            selectorFragment = FilterSelectorFragment.newInstance(filterType, items);
        }

        replaceFragment(selectorFragment, "FILTER_SELECTOR_FRAGMENT_TAG");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }

        returnResult();
        return true;
    }
}
