/*
 * Shows the wallet history list and its header, wiring an injected presenter to an endless
 * swipe-refresh view that drives refresh and load-more. The host activity must implement Listener,
 * since onAttach casts to it, and it receives screen-view and item-click callbacks. The adapter
 * and presenter outlive view recreation: each new view rebinds them, but only the first view after
 * onCreate triggers a refresh. Wallet data-update broadcasts trigger more refreshes, and presenter
 * errors arrive through the WalletHistoryView methods and are shown as error messages.
 */
package com.elbelia.fjb.features.wallet.history;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.base.endless.EndlessSwipeRefreshView;
import com.elbelia.fjb.service.dataupdate.DataUpdateBroadcastReceiver;
import com.elbelia.fjb.service.dataupdate.DataUpdateType;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.feed.CursoredList;
import app.feed.Variant;
import app.core.RecyclerLayouts;
import app.util.DateFormatKt;
import app.util.TimeUtils;

public class WalletHistoryFragment extends BaseFragment implements WalletHistoryView, WalletHistoryAdapter.ItemClickListener,
        DataUpdateBroadcastReceiver.DataUpdateListener {
    public interface Listener {
        void trackScreenView();

        void onHistoryItemClick(Variant variant);
    }

    @Inject
    WalletHistoryPresenter presenter;

    @BindView(R.id.endless_swipe_view)
    EndlessSwipeRefreshView<CursoredList<Variant>, WalletHistoryAdapter.ViewHolder> endlessSwipeRefreshView;
    @BindView(R.id.txt_header_history)
    TextView txtHeaderHistory;

    private WalletHistoryAdapter adapter;
    private Listener listener;

    private boolean firstLoad;

    public static WalletHistoryFragment newInstance() {
        return new WalletHistoryFragment();
    }

    @Override
    public void onTransactionAdded(ApiError error) {
        showErrorMessage(error.getMessage(), false);
    }

    @Override
    public void onTransactionUpdated(ApiError error) {
        showErrorMessage(error.getMessage(), false);
    }

    @Override
    public void onHistoryLoaded(CursoredList<Variant> variants) {
        // The presenter calls this from appendItems, so every non-null page records another screen
        // view, not just the first.
        if (variants != null) {
            listener.trackScreenView();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement Listener.
        listener = (Listener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onCreateView uses presenter.
        getComponent().inject(this);

        firstLoad = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.fragment_wallet_history, container, false);
        unbinder = ButterKnife.bind(this, convertView);

        // setView comes before the first refresh so that presenter callbacks have a view to reach.
        presenter.setView(this);

        setupList();

        // firstLoad lives on the fragment instance, so a view rebuilt for the same fragment keeps
        // the already loaded rows instead of reloading; a new fragment instance loads again.
        if (firstLoad) {
            endlessSwipeRefreshView.refresh();
            firstLoad = false;
        }

        return convertView;
    }

    @Override public void onDestroyView() {
        endlessSwipeRefreshView.destroy();

        super.onDestroyView();
    }

    @Override public void onStart() {
        super.onStart();

        endlessSwipeRefreshView.restoreState();
    }

    @Override public void onStop() {
        // State is saved before super.onStop and restored after super.onStart, so each stop pairs
        // with the next start.
        endlessSwipeRefreshView.saveState();

        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerDataUpdateReceiver(this);
    }

    @Override
    public void onDataUpdate(DataUpdateType dataType) {
        // Broadcasts of other data types are ignored; a wallet update reloads the list through the
        // same refresh as the first load.
        if (dataType == DataUpdateType.WALLET) {
            endlessSwipeRefreshView.refresh();
        }
    }

    @Override
    public void onHistoryItemClick(Variant variant) {
        listener.onHistoryItemClick(variant);
    }

    private void setupList() {
        // The adapter is created once per fragment instance and reused by later views, which keeps
        // loaded rows across view recreation.
        if (adapter == null) {
            adapter = new WalletHistoryAdapter(getActivity());
            adapter.setItemClickListener(this);
        }

        endlessSwipeRefreshView.bindViews();
        endlessSwipeRefreshView.setItemAdapter(adapter);
        endlessSwipeRefreshView.setObservablePresenter(presenter);
        endlessSwipeRefreshView.setLayoutManager(RecyclerLayouts.createVerticalLayoutManager(getActivity()));
        endlessSwipeRefreshView.setNotFoundBackground(R.string.walletsummary_error_empty, R.drawable.error_brankas);

        // Header shows the last 90 days (7776000 seconds)
        String dateFrom = DateFormatKt.formatWithDefaults(
                TimeUtils.currentTimeSeconds() - 7776000L, TimeUnit.SECONDS, "dd MMM yyyy");
        String dateTo = DateFormatKt.formatWithDefaults(
                TimeUtils.currentTimeSeconds(), TimeUnit.SECONDS, "dd MMM yyyy");

        txtHeaderHistory.setText(getString(R.string.wallethistory_label_header, dateFrom, dateTo));
    }
}
