/*
 * Shows the filter options in a vertical RecyclerView and forwards the tapped option to the
 * hosting activity. The factory methods store the previous selection, when there is one, and the
 * transaction side in the arguments bundle, and setupList hands them to the adapter each time the
 * view is created. onAttach casts the host context to OnFilterOptionSelectedListener, so a host
 * that does not implement it fails with a ClassCastException at attach time. Adapter taps come
 * back through onFilterOptionSelected, which passes the option straight to that listener.
 */
package com.elbelia.fjb.features.transaction.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.features.transaction.list.TransactionSide;

import java.util.List;

import app.core.RecyclerLayouts;

public class TransactionFilterFragment extends BaseFragment implements TransactionFilterAdapter.OnFilterClickListener {

    public interface OnFilterOptionSelectedListener {
        void onFilterOptionSelected(TransactionFilterOption filterOption);
    }

    @BindView(R.id.list_sort) RecyclerView listSort;

    private OnFilterOptionSelectedListener listener;

    private TransactionFilterAdapter adapter;

    private List<TransactionFilterOption> filterOptions;

    /**
     * Argument keys here differ from the activity's extra keys; the activity passes values to
     * these factories rather than forwarding its intent.
     */
    public static TransactionFilterFragment newInstanceWithSelection(@NonNull TransactionFilterOption selectedOption, TransactionSide transactionType) {
        TransactionFilterFragment fragment = new TransactionFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ARGUMENT_PREVIOUS_SELECTED_FILTER_OPTION", selectedOption);
        bundle.putSerializable("ARGUMENT_TRANSACTION_TYPE", transactionType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Leaves out the selection key, so setupList gives the adapter a null selection and no row
     * shows a check.
     */
    public static TransactionFilterFragment newInstanceForType(TransactionSide transactionType) {
        TransactionFilterFragment fragment = new TransactionFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ARGUMENT_TRANSACTION_TYPE", transactionType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onFilterOptionSelected(TransactionFilterOption filterOption) {
        // listener is set in onAttach, which runs before any view and therefore before any tap can
        // arrive.
        listener.onFilterOptionSelected(filterOption);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (OnFilterOptionSelectedListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transaction_filter, container, false);
        // The binding is kept in the inherited unbinder field.
        unbinder = ButterKnife.bind(this, view);
        setupList();
        return view;
    }

    private void setupList() {
        // When the fragment instance outlives its view, the existing adapter and options are
        // reused, while the click listener and arguments are applied again for each new view.
        if (adapter == null) {
            if (filterOptions == null) {
                filterOptions = TransactionFilterOption.getFilterOptionList();
            }

            adapter = new TransactionFilterAdapter(getActivity(), filterOptions);
        }

        adapter.setOnFilterClickListener(this);
        // Arguments are null only when the fragment was built without a factory method; the
        // adapter then keeps no selection and shows selling labels.
        if (getArguments() != null) {
            adapter.setSelectedOption((TransactionFilterOption) getArguments().getSerializable("ARGUMENT_PREVIOUS_SELECTED_FILTER_OPTION"));
            adapter.setTransactionType((TransactionSide) getArguments().getSerializable("ARGUMENT_TRANSACTION_TYPE"));
        }

        listSort.setAdapter(adapter);
        listSort.setLayoutManager(RecyclerLayouts.createVerticalLayoutManager(getActivity()));
    }
}
