/*
 * Lets the user edit search settings held in a SearchVM on one screen. populateViews copies the
 * SearchVM fields into the views. Most rows open FilterSelectorActivity with options from facetVm,
 * and the chosen list comes back through onActivityResult into applySelection, which updates both
 * the SearchVM and that row's label. Other rows focus a text input or toggle the switch. The check
 * menu item copies the switch, price and username inputs into the SearchVM and hands it to the
 * host listener; the reset link clears it and hands it back the same way.
 */
package com.elbelia.fjb.features.search.filter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.elbelia.core.data.model.viewmodel.Item;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.features.search.result.FacetVM;
import com.elbelia.fjb.features.search.result.SearchVM;

import java.util.ArrayList;
import java.util.List;

import app.core.TextFormatter;
import app.util.AndroidUtils;
import app.util.StringUtils;

public class FilterFragment extends BaseFragment {

    /**
     * Every row's selector uses this one request code; the FilterType carried back in the result
     * tells which row it was.
     */
    private static final int REQUEST_CODE_FILTER_SELECTOR = 101;

    private static final String ARGUMENT_SEARCH_VM = "ARGUMENT_SEARCH_VM";
    private static final String ARGUMENT_FACET_VM = "ARGUMENT_FACET_VM";

    @BindView(R.id.txt_category)
    TextView txtCategory;
    @BindView(R.id.txt_location)
    TextView txtLocation;
    @BindView(R.id.txt_posted_by)
    TextView txtPostedBy;
    @BindView(R.id.switch_brankas_only)
    SwitchCompat switchBrankasOnly;
    @BindView(R.id.et_price_min)
    EditText etPriceMin;
    @BindView(R.id.et_price_max)
    EditText etPriceMax;
    @BindView(R.id.txt_condition)
    TextView txtCondition;
    @BindView(R.id.txt_buying_format)
    TextView txtBuyingFormat;
    @BindView(R.id.et_username)
    EditText etUsername;

    private SearchVM searchVm;
    private FacetVM facetVm;
    /**
     * True once the switch has been set, either by the user or from a stored value. While it is
     * false, applying passes null to setHasImageFilter. Nothing in this class sets it back to
     * false.
     */
    private boolean brankasOnlyChanged;

    private FilterListener listener;

    /**
     * Implemented by the host activity, which receives the SearchVM after apply or reset;
     * FilterActivity closes itself in both cases.
     */
    public interface FilterListener {
        void onFilterApplied(SearchVM searchVm);

        void onFilterReset(SearchVM searchVm);
    }

    public static FilterFragment newInstance(SearchVM searchVm, FacetVM facetVm) {
        FilterFragment fragment = new FilterFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARGUMENT_SEARCH_VM, searchVm);
        args.putParcelable(ARGUMENT_FACET_VM, facetVm);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter, container, false);
        unbinder = ButterKnife.bind(this, view);
        setHasOptionsMenu(true);

        // Both values come from the arguments set by newInstance and must be read before
        // populateViews, which dereferences both.
        searchVm = getArguments().getParcelable(ARGUMENT_SEARCH_VM);
        facetVm = getArguments().getParcelable(ARGUMENT_FACET_VM);

        populateViews();

        tracker.trackScreen(R.string.filter_ga_screen);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement FilterListener; otherwise this cast throws ClassCastException
        // when the fragment attaches.
        listener = (FilterListener) context;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_filter, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the check item applies the filter; all other items fall through to the default
        // handling.
        if (item.getItemId() != R.id.menu_item_check) {
            return super.onOptionsItemSelected(item);
        }

        // applySelection has already written the selector results into searchVm, so only the
        // directly edited inputs are copied here. The switch becomes TRUE or FALSE only when
        // brankasOnlyChanged is set; otherwise it is null.
        searchVm.setHasImageFilter(brankasOnlyChanged ? Boolean.valueOf(switchBrankasOnly.isChecked()) : null);
        searchVm.setMinPrice(TextFormatter.removeDots(etPriceMin.getText().toString()));
        searchVm.setMaxPrice(TextFormatter.removeDots(etPriceMax.getText().toString()));
        searchVm.setUsername(etUsername.getText().toString());

        if (listener != null) {
            listener.onFilterApplied(searchVm);
        }

        return true;
    }

    @OnClick(R.id.container_text)
    void onCategoryClicked() {
        // Each selector receives the facet's options for the current selection, and the chosen
        // list comes back through onActivityResult.
        startSelector(FilterType.CATEGORY, facetVm.getCategoryOptions(searchVm.getSelectedCategories()));
    }

    @OnClick(R.id.container_choose_location)
    void onChooseLocationClicked() {
        startSelector(FilterType.LOCATION, facetVm.getLocationOptions(searchVm.getSelectedLocations()));
    }

    @OnClick(R.id.container_posted_by)
    void onPostedByClicked() {
        startSelector(FilterType.POSTED_BY, facetVm.getBadgeOptions(searchVm.getSelectedConditions()));
    }

    @OnClick(R.id.container_brankas_only)
    void onBrankasOnlyClicked() {
        // Changing the checked state fires onSwitchBrankasOnlyCheckedChanged through the binding,
        // so tapping the row also marks the switch as changed.
        switchBrankasOnly.setChecked(!switchBrankasOnly.isChecked());
    }

    @OnCheckedChanged(R.id.switch_brankas_only)
    void onSwitchBrankasOnlyCheckedChanged(boolean checked) {
        // The value itself is read from the switch on apply; only the fact of a change is recorded
        // here.
        brankasOnlyChanged = true;
    }

    @OnClick(R.id.container_price_min)
    void onPriceMinClicked() {
        AndroidUtils.tapView(etPriceMin);
    }

    @OnClick(R.id.container_price_max)
    void onPriceMaxClicked() {
        AndroidUtils.tapView(etPriceMax);
    }

    @OnClick(R.id.container_condition)
    void onConditionClicked() {
        startSelector(FilterType.CONDITION, facetVm.getConditionOptions(searchVm.getSelectedTypes()));
    }

    @OnClick(R.id.container_buying_format)
    void onBuyingFormatClicked() {
        startSelector(FilterType.BUYING_FORMAT, facetVm.getTypeOptions(searchVm.getSelectedPrefixes()));
    }

    @OnClick(R.id.container_username)
    void onUsernameClicked() {
        AndroidUtils.tapView(etUsername);
    }

    @OnClick(R.id.txt_reset)
    void onResetClicked() {
        // The reset SearchVM goes straight to the host, without re-reading any of the inputs on
        // screen.
        searchVm.reset();
        if (listener != null) {
            listener.onFilterReset(searchVm);
        }
    }

    /**
     * Runs after binding in onCreateView, so every bound view exists; it runs again each time the
     * view is created.
     */
    private void populateViews() {
        txtCategory.setText(buildLabel(searchVm.getSelectedCategories()));
        txtLocation.setText(buildLabel(searchVm.getSelectedLocations()));
        txtPostedBy.setText(buildLabel(searchVm.getSelectedConditions()));
        // A null value leaves the switch at its layout default and the flag false, so an untouched
        // switch keeps sending null. If setChecked flips the state here, the checked listener sets
        // the flag as well.
        if (searchVm.getHasImageFilter() != null) {
            switchBrankasOnly.setChecked(searchVm.getHasImageFilter());
            brankasOnlyChanged = true;
        }
        etPriceMin.setText(searchVm.getMinPrice());
        etPriceMax.setText(searchVm.getMaxPrice());
        txtCondition.setText(buildLabel(searchVm.getSelectedTypes()));
        // Must run before the buying-format label is built, so the label lists only options the
        // facet still offers.
        syncBuyingFormat();
        txtBuyingFormat.setText(buildLabel(searchVm.getSelectedPrefixes()));
        etUsername.setText(searchVm.getUsername());
    }

    private void syncBuyingFormat() {
        // Keep only the chosen buying formats that the facet still offers.
        List<Item> syncItems = new ArrayList<>();
        // Selected prefixes are matched by key against the options the facet returns for an empty
        // selection. The kept entries are the facet's own Item objects, in the facet's order.
        // Example: selected keys [a, x] against options [b, a] yield [a].
        List<String> itemKeys = Item.extractKeys(searchVm.getSelectedPrefixes());
        List<Item> buyingFormatOptions = facetVm.getTypeOptions(new ArrayList<>());
        for (Item item : buyingFormatOptions) {
            if (itemKeys.contains(item.getKey())) {
                syncItems.add(item);
            }
        }
        searchVm.setSelectedPrefixes(syncItems);
    }

    private void startSelector(FilterType filterType, List<Item> items) {
        tracker.setSource("");
        startActivityForResult(
                FilterSelectorActivity.createIntent(getActivity(), filterType, items),
                REQUEST_CODE_FILTER_SELECTOR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result leaves searchVm and the labels unchanged, although
        // FilterSelectorActivity itself always replies with RESULT_OK.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_FILTER_SELECTOR:
                // Both extras are set by FilterSelectorActivity.returnResult; an empty chosen list
                // means the selector's "All" row was checked.
                FilterType filterType =
                        (FilterType) data.getSerializableExtra("com.elbelia.fjb.extras.EXTRA_FILTER_TYPE");
                ArrayList<Item> items = data.getParcelableArrayListExtra(
                        "com.elbelia.fjb.extras.EXTRA_CHOSEN_ITEMS");

                applySelection(filterType, items);
                break;
        }
    }

    /**
     * Stores the chosen list in the searchVm field that matches the FilterType and refreshes that
     * row's label; a type not listed changes nothing.
     */
    private void applySelection(FilterType filterType, List<Item> items) {
        switch (filterType) {
            case CATEGORY:
                searchVm.setSelectedCategories(items);
                txtCategory.setText(buildLabel(items));
                break;

            case LOCATION:
                searchVm.setSelectedLocations(items);
                txtLocation.setText(buildLabel(items));
                break;

            case POSTED_BY:
                searchVm.setSelectedConditions(items);
                txtPostedBy.setText(buildLabel(items));
                break;

            case CONDITION:
                searchVm.setSelectedTypes(items);
                txtCondition.setText(buildLabel(items));
                break;

            case BUYING_FORMAT:
                searchVm.setSelectedPrefixes(items);
                txtBuyingFormat.setText(buildLabel(items));
                break;
        }
    }

    /**
     * Uses the names of at most the first three items, and an empty list yields the "all" label.
     * Example: [A, B, C, D, E] passes the names A, B and C to StringUtils.joinWith with ", ", and
     * the last two are dropped without any marker.
     */
    private String buildLabel(List<Item> items) {
        int total = Math.min(items.size(), 3);

        if (total == 0) {
            return getString(R.string.filter_label_all);
        }

        List<String> names = new ArrayList<>(total);
        for (int i = 0; i < total; i++) {
            names.add(items.get(i).getName());
        }

        return StringUtils.joinWith(names, ", ");
    }
}
