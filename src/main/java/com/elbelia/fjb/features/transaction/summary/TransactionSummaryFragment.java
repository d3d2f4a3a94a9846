/*
 * Shows the buying or selling summary list with pull-to-refresh and forwards row clicks to the
 * hosting activity. It is the view half of a presenter pair: onCreateView binds the views,
 * attaches itself to the injected presenter and builds the adapter. onResume asks the presenter to
 * reload if needed, and the presenter calls back through setLoading, showTransactions and
 * showError. newInstance passes the side in the arguments bundle, and onCreateView reads it.
 */
package com.elbelia.fjb.features.transaction.summary;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.PairStringWithCount;
import com.elbelia.core.enums.TransactionStatus;
import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.features.transaction.list.TransactionSide;

import java.util.List;

import javax.inject.Inject;

import app.core.RecyclerLayouts;
import app.util.AndroidUtils;

public class TransactionSummaryFragment extends BaseFragment implements
        TransactionSummaryView, SwipeRefreshLayout.OnRefreshListener, TransactionSummaryAdapter.ItemClickListener {

    private static final String ARGUMENT_TRANSACTION_SUMMARY_TYPE = "ARGUMENT_TRANSACTION_SUMMARY_TYPE";
    @BindView(R.id.rv_transaction_summary)
    RecyclerView rvTransactionSummary;
    @BindView(R.id.swipe_container)
    CustomSwipeRefreshLayout swipeContainer;
    /**
     * Filled by getComponent().inject in onCreate, before onCreateView uses it.
     */
    @Inject
    TransactionSummaryPresenter presenter;
    private SummaryListener listener;
    private TransactionSummaryAdapter adapter;
    private TransactionSide transactionType;

    /**
     * Kept empty and public because Android recreates fragments through the no-argument
     * constructor; data goes in through newInstance's arguments.
     */
    public TransactionSummaryFragment() {
    }

    public static TransactionSummaryFragment newInstance(TransactionSide type){
        Bundle args = new Bundle();
        args.putSerializable(ARGUMENT_TRANSACTION_SUMMARY_TYPE, type);
        TransactionSummaryFragment fragment = new TransactionSummaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh() {
        presenter.loadTransactions(transactionType);
    }

    @Override
    public void setLoading(boolean loading) {
        // Called by the presenter when a load starts and when it ends or fails.
        AndroidUtils.setRefreshingSafe(swipeContainer, loading);
    }

    @Override
    public void showTransactions(List<PairStringWithCount> items) {
        adapter.setItems(items);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must implement SummaryListener, otherwise this cast throws
        // ClassCastException.
        listener = (SummaryListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_transaction_summary, container, false);

        // Views must be bound before setupViews touches the RecyclerView and the swipe container.
        unbinder = ButterKnife.bind(this, rootView);

        // Attaching does not start a load; loading begins in onResume or on pull-to-refresh.
        presenter.attachView(this);

        // transactionType must be set before onResume or onRefresh passes it to the presenter.
        readArguments();
        setupViews();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Asks the presenter to drop its subscription before the bound views are torn down.
        presenter.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the detached activity.
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads when the adapter is still empty or the stored refresh flag for this side is set;
        // otherwise the rows already shown are kept.
        presenter.refreshIfNeeded(adapter.hasItems(), transactionType);
    }

    @Override
    public void showError(String text) {
        super.showError(text);
    }

    private void setupViews(){
        adapter = new TransactionSummaryAdapter(getActivity());
        adapter.setListener(this);
        rvTransactionSummary.setAdapter(adapter);
        rvTransactionSummary.setLayoutManager(RecyclerLayouts.createVerticalLayoutManager(getActivity()));

        swipeContainer.setOnRefreshListener(this);
    }

    private void readArguments(){
        transactionType = (TransactionSide)
                getArguments().getSerializable(ARGUMENT_TRANSACTION_SUMMARY_TYPE);
    }

    @Override
    public void onTypeClicked(TransactionStatus type) {
        // Relays the adapter's click to the activity, which opens the matching list.
        listener.onTypeSelected(type);
    }

    public interface SummaryListener {

        void onTypeSelected(TransactionStatus type);
    }
}
