/*
 * Shows the options of one search filter as a vertical list and reports each option toggle to the
 * tracker. newInstance stores the filter type and the selected items in the arguments, and
 * onCreateView reads them back, records the screen and builds the adapter once. For CATEGORY, the
 * presenter first converts the items. onStart and onStop attach and detach the adapter and carry
 * the list's view state across the stop. getSelectedItems reads the current choices from the
 * adapter, so it needs onCreateView to have run first.
 */
package com.elbelia.fjb.features.search.filter;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.viewmodel.Item;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.core.RecyclerLayouts;

public class FilterSelectorFragment extends BaseFragment implements FilterSelectorView, FilterSelectorAdapter.ItemSelectListener {
    /**
     * Bound by ButterKnife in onCreateView; the stored unbinder clears it again.
     */
    @BindView(R.id.list_filter)
    RecyclerView listFilter;

    /**
     * Filled by getComponent().inject in onCreate, before onCreateView calls attachView on it.
     */
    @Inject
    FilterSelectorPresenter presenter;

    /**
     * Built only on the first onCreateView and kept after that, so the toggled selections survive
     * while the fragment's view is rebuilt.
     */
    private FilterSelectorAdapter adapter;

    /**
     * Read from the arguments on each onCreateView. trackScreen and onItemToggled both switch on
     * it, so neither may run before that.
     */
    private FilterType filterType;

    /**
     * Holds the RecyclerView's saved view state from onStop until the next onStart. It is emptied
     * right after restoring, so stale state is never applied a second time.
     */
    private final SparseArray<Parcelable> hierarchyStates = new SparseArray<>();

    /**
     * The list is copied into an ArrayList because putParcelableArrayList needs one. Both keys
     * must match the ones onCreateView reads back.
     */
    public static FilterSelectorFragment newInstance(FilterType filterType, List<Item> selectedItems) {
        FilterSelectorFragment fragment = new FilterSelectorFragment();
        Bundle args = new Bundle();
        args.putSerializable("ARGUMENT_SEARCH_FILTER_TYPE", filterType);
        args.putParcelableArrayList("ARGUMENT_ITEMS", new ArrayList<>(selectedItems));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Chooses the screen resource by filter type. POSTED_BY matches no case, so the tracker's URL
     * is left as it was.
     */
    private void trackScreen() {
        switch (filterType) {
            case BUYING_FORMAT:
                tracker.setUrlRes(R.string.filterselector_ga_screen_buyingformat);
                break;
            case CATEGORY:
                tracker.setUrlRes(R.string.filterselector_ga_screen_category);
                break;
            case LOCATION:
                tracker.setUrlRes(R.string.filterselector_ga_screen_location);
                break;
            case CONDITION:
                tracker.setUrlRes(R.string.filterselector_ga_screen_condition);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_selector, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter.attachView(this);

        filterType = (FilterType) getArguments().getSerializable("ARGUMENT_SEARCH_FILTER_TYPE");

        trackScreen();

        if (adapter == null) {
            ArrayList<Item> selectedItems = getArguments().getParcelableArrayList("ARGUMENT_ITEMS");


            // CATEGORY items are wrapped by the presenter as CategoryFilterItem with their top
            // category; every other type passes the items unchanged.
            if (filterType == FilterType.CATEGORY) {
                adapter = new FilterSelectorAdapter(getActivity(), presenter.toCategoryFilterItems(selectedItems));
            } else {
                adapter = new FilterSelectorAdapter(getActivity(), selectedItems);
            }

            adapter.setListener(this);
        }

        // Set on each call because each inflation creates a new RecyclerView with no layout
        // manager.
        listFilter.setLayoutManager(RecyclerLayouts.createVerticalLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The adapter is attached here rather than in onCreateView because onStop detaches it and
        // each restart has to put it back.
        listFilter.setAdapter(adapter);
        // The adapter must already be set so the restored state applies to its rows.
        listFilter.restoreHierarchyState(hierarchyStates);
        hierarchyStates.clear();
    }

    @Override
    public void onStop() {
        super.onStop();

        // The array is cleared first so it holds only this save. setAdapter(null) then lets go of
        // the adapter from the view while the fragment keeps its own reference.
        hierarchyStates.clear();
        listFilter.saveHierarchyState(hierarchyStates);
        listFilter.setAdapter(null);
    }

    /**
     * Throws NullPointerException if called before the first onCreateView has built the adapter.
     */
    public List<Item> getSelectedItems() {
        return adapter.getSelectedItems();
    }

    /********************************************************************************************
     * {@link FilterSelectorAdapter.ItemSelectListener} contracts
     */
    @Override
    public void onItemToggled(Item item) {
        // These keep their initial values for POSTED_BY, which has no case below but still reaches
        // trackEvent.
        String category = "";
        String action = "";

        switch (filterType) {
            case BUYING_FORMAT:
                category = getString(R.string.filterselector_ga_event_buyingformat_category);
                action = getString(R.string.filterselector_ga_event_buyingformat_action);
                break;
            case CATEGORY:
                category = getString(R.string.filterselector_ga_event_category_category);
                action = getString(R.string.filterselector_ga_event_category_action);
                break;
            case LOCATION:
                category = getString(R.string.filterselector_ga_event_location_category);
                action = getString(R.string.filterselector_ga_event_location_action);
                break;
            case CONDITION:
                category = getString(R.string.filterselector_ga_event_condition_category);
                action = getString(R.string.filterselector_ga_event_condition_action);
                break;
        }

        // The label is the item's name2 in lower case with the ends trimmed; for example " New "
        // becomes "new".
        tracker.trackEvent(category, action, item.getName2().toLowerCase().trim());
    }
}
