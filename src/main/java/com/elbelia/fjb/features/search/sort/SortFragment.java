/*
 * Lists the sort options for either products or users and reports a tap to its host activity. The
 * factory methods store the sort type and an optional preselected option in the arguments.
 * onCreateView builds the option list and adapter from these once per fragment instance and marks
 * the preselected option. onOptionClick passes the tapped option to the SortSelectionListener
 * captured in onAttach.
 */
package com.elbelia.fjb.features.search.sort;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import app.core.RecyclerLayouts;

public class SortFragment extends BaseFragment implements SortAdapter.SortOptionClickListener {

    @BindView(R.id.list_sort)
    RecyclerView listSort;

    private SortAdapter adapter;
    private List<SortOption> sortOptions;
    /**
     * Holds the host activity cast in onAttach; onOptionClick relies on it being set.
     */
    private SortSelectionListener selectionAdapter;

    public static final String SORT_TYPE_PRODUCT = "SORT_TYPE_PRODUCT";
    public static final String SORT_TYPE_USER = "SORT_TYPE_USER";
    public static final String SORT_SELECTOR_FRAGMENT_TAG = "SORT_SELECTOR_FRAGMENT_TAG";

    private static final String ARGUMENT_SORT_TYPE = "ARGUMENT_SORT_TYPE";
    private static final String ARGUMENT_SELECTED_SORT_OPTION = "ARGUMENT_SELECTED_SORT_OPTION";

    /**
     * The product type gives four options in display order: last post date, created date, price
     * ascending and price descending. The user type gives user ascending and user descending. Any
     * other string leaves the list empty, and a null type throws from equals.
     */
    private void initSortOptions(String sortType) {
        sortOptions = new ArrayList<>();
        if (sortType.equals(SORT_TYPE_PRODUCT)) {
            sortOptions.add(SortOption.LAST_POST_DATE_DESC);
            sortOptions.add(SortOption.CREATED_DATE_DESC);
            sortOptions.add(SortOption.PRICE_ASC);
            sortOptions.add(SortOption.PRICE_DESC);
        } else if (sortType.equals(SORT_TYPE_USER)) {
            sortOptions.add(SortOption.USER_ASC);
            sortOptions.add(SortOption.USER_DESC);
        }
    }

    @Override
    public void onOptionClick(SortOption sortOption) {
        selectionAdapter.onSortSelected(sortOption);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must implement SortSelectionListener; otherwise this cast throws
        // ClassCastException when the fragment is attached.
        selectionAdapter = (SortSelectionListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sort_selector, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The static factories always set the sort type in the arguments.
        String sortType = getArguments().getString(ARGUMENT_SORT_TYPE);

        // The adapter and option list live on the fragment instance. When only the view is
        // recreated, the same adapter, with its click listener, is attached to the new
        // RecyclerView.
        if (this.adapter == null) {
            if (sortOptions == null) {
                initSortOptions(sortType);
            }

            this.adapter = new SortAdapter(getActivity(), sortOptions);
            this.adapter.setOnOptionClickListener(this);
        }

        // The selection is re-read from the arguments on every view creation. A factory without a
        // selection leaves the key absent, so getSerializable returns null and no row is checked.
        if (getArguments() != null) {
            SortOption selectedOption = (SortOption) getArguments().getSerializable(
                    ARGUMENT_SELECTED_SORT_OPTION);

            this.adapter.setSelectedOption(selectedOption);
        }

        listSort.setAdapter(adapter);
        listSort.setLayoutManager(RecyclerLayouts.createVerticalLayoutManager(getActivity()));

        return view;
    }

    public interface SortSelectionListener {
        void onSortSelected(SortOption sortOption);
    }

    /**
     * Each factory builds fresh arguments. The selection variants add the chosen SortOption as a
     * Serializable, so the fragment can rebuild its state from its arguments alone.
     */
    public static SortFragment newProductInstance() {
        SortFragment fragment = new SortFragment();

        Bundle args = new Bundle();
        args.putString(ARGUMENT_SORT_TYPE, SORT_TYPE_PRODUCT);
        fragment.setArguments(args);

        return fragment;
    }

    public static SortFragment newProductInstanceWithSelection(SortOption selectedOption) {
        SortFragment fragment = new SortFragment();

        Bundle args = new Bundle();
        args.putString(ARGUMENT_SORT_TYPE, SORT_TYPE_PRODUCT);
        args.putSerializable(ARGUMENT_SELECTED_SORT_OPTION, selectedOption);
        fragment.setArguments(args);

        return fragment;
    }

    public static SortFragment newUserInstance() {
        SortFragment fragment = new SortFragment();

        Bundle args = new Bundle();
        args.putString(ARGUMENT_SORT_TYPE, SORT_TYPE_USER);
        fragment.setArguments(args);

        return fragment;
    }

    public static SortFragment newUserInstanceWithSelection(SortOption selectedOption) {
        SortFragment fragment = new SortFragment();

        Bundle args = new Bundle();
        args.putString(ARGUMENT_SORT_TYPE, SORT_TYPE_USER);
        args.putSerializable(ARGUMENT_SELECTED_SORT_OPTION, selectedOption);
        fragment.setArguments(args);

        return fragment;
    }
}
