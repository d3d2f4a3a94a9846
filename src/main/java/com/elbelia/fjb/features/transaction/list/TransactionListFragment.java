/*
 * Shows one side's invoices, buying or selling, in a paged swipe-to-refresh list with a text
 * search and, when no fixed status is given, a filter screen. newInstance stores the side and an
 * optional fixed status as arguments; onCreateView reads them, attaches itself to the presenter,
 * resets the search state and wires the list. While loading, the presenter reads the side, the
 * query and the status filter back through TransactionListView, and hands results or errors back
 * through the same interface. A refresh follows a changed search submit, the close button when a
 * query was active, a changed filter result, a resume that shouldReload allows, or a TRANSACTION
 * data update. The host activity must implement TransactionListFragmentListener.
 */
package com.elbelia.fjb.features.transaction.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.RecyclerLayouts;
import app.core.UserPreferences;
import app.feed.CursoredList;
import app.feed.Invoice;
import app.util.AndroidUtils;
import app.util.StringUtils;

import app.decoration.RecyclerDivider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.github.clans.fab.FloatingActionButton;
import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.enums.TransactionStatus;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.base.endless.EndlessSwipeRefreshView;
import com.elbelia.fjb.features.transaction.filter.TransactionFilterActivity;
import com.elbelia.fjb.features.transaction.filter.TransactionFilterOption;
import com.elbelia.fjb.service.dataupdate.DataUpdateBroadcastReceiver;
import com.elbelia.fjb.service.dataupdate.DataUpdateType;

import javax.inject.Inject;

public class TransactionListFragment extends BaseFragment
        implements TransactionListView, TransactionListAdapter.OnItemClickListener, DataUpdateBroadcastReceiver.DataUpdateListener {

    /**
     * Side read from the arguments in onCreateView; isBuying compares it with BUY, so any other
     * value, null included, is treated as selling.
     */
    private TransactionSide listType;
    /**
     * Choice made on the filter screen; its status is used only when transactionStatus is null,
     * and it goes back to ALL on every view creation.
     */
    private TransactionFilterOption filterOption;
    /**
     * Fixed status from the arguments; null means the all-transactions list, the only case where
     * filterOption and the filter button matter.
     */
    private TransactionStatus transactionStatus;
    private TransactionListAdapter adapter;
    /**
     * Host activity, set in onAttach and cleared in onDetach, so item clicks and login requests
     * only work between those two calls.
     */
    private TransactionListFragmentListener listener;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.fab_filter)
    FloatingActionButton fabFilter;
    @BindView(R.id.endless_swipe_view)
    EndlessSwipeRefreshView<CursoredList<Invoice>, TransactionListAdapter.ViewHolder> endlessSwipeRefreshView;

    @Inject
    TransactionListPresenter listPresenter;
    @Inject
    UserPreferences preferences;

    /**
     * Last submitted, trimmed query rather than the live field text; the presenter reads it on
     * each load and "" means no search.
     */
    private String searchQuery;

    /**
     * Buying lists map UNPAID, SHIPPED and WAITING_FOR_FEEDBACK, and selling lists map
     * BUY_NOW_PAID and PAID; null or any other status falls back to the all-transactions message.
     * For example, a selling list fixed to SHIPPED shows the selling all-transactions message. The
     * two methods below use the same mapping, so a new status should be added to all three.
     */
    private int getEmptyMessageResId(boolean isBuyingTransaction, TransactionStatus transactionStatus) {
        if (isBuyingTransaction) {
            if (transactionStatus == null) {
                return R.string.transactionbuying_error_alltransactions_notfound;
            } else {
                switch (transactionStatus) {
                    case UNPAID:
                        return R.string.transactionbuying_error_waitingpayment_notfound;
                    case SHIPPED:
                        return R.string.transactionbuying_error_confirmreceived_notfound;
                    case WAITING_FOR_FEEDBACK:
                        return R.string.transactionbuying_error_waitingforfeedback_notfound;
                    default:
                        return R.string.transactionbuying_error_alltransactions_notfound;
                }
            }
        } else {
            if (transactionStatus == null) {
                return R.string.transactionselling_error_alltransactions_notfound;
            } else {
                switch (transactionStatus) {
                    case BUY_NOW_PAID:
                        return R.string.transactionselling_error_neworder_notfound;
                    case PAID:
                        return R.string.transactionselling_error_waitingshipping_notfound;
                    default:
                        return R.string.transactionselling_error_alltransactions_notfound;
                }
            }
        }
    }

    /**
     * Screen name passed to tracker.trackScreen in onDataLoaded, picked with the same side and
     * status mapping as the empty message.
     */
    private int getScreenNameResId(boolean isBuyingTransaction, TransactionStatus transactionStatus) {
        if (isBuyingTransaction) {
            if (transactionStatus == null) {
                return R.string.transactionbuying_ga_screen_alltransactions;
            } else {
                switch (transactionStatus) {
                    case UNPAID:
                        return R.string.transactionbuying_ga_screen_waitingpayment;
                    case SHIPPED:
                        return R.string.transactionbuying_ga_screen_confirmreceived;
                    case WAITING_FOR_FEEDBACK:
                        return R.string.transactionbuying_ga_screen_waitingfeedback;
                    default:
                        return R.string.transactionbuying_ga_screen_alltransactions;
                }
            }
        } else {
            if (transactionStatus == null) {
                return R.string.transactionselling_ga_screen_alltransactions;
            } else {
                switch (transactionStatus) {
                    case BUY_NOW_PAID:
                        return R.string.transactionselling_ga_screen_neworder;
                    case PAID:
                        return R.string.transactionselling_ga_screen_waitingshipping;
                    default:
                        return R.string.transactionselling_ga_screen_alltransactions;
                }
            }
        }
    }

    /**
     * Label for the search tracking event, picked with the same side and status mapping as the
     * empty message.
     */
    private int getSearchLabelResId(boolean isBuyingTransaction, TransactionStatus transactionStatus) {
        if (isBuyingTransaction) {
            if (transactionStatus == null) {
                return R.string.transactionbuying_ga_event_search_label_alltransactions;
            } else {
                switch (transactionStatus) {
                    case UNPAID:
                        return R.string.transactionbuying_ga_event_search_label_waitingpayment;
                    case SHIPPED:
                        return R.string.transactionbuying_ga_event_search_label_confirmreceived;
                    case WAITING_FOR_FEEDBACK:
                        return R.string.transactionbuying_ga_event_search_label_waitingfeedback;
                    default:
                        return R.string.transactionbuying_ga_event_search_label_alltransactions;
                }
            }
        } else {
            if (transactionStatus == null) {
                return R.string.transactionselling_ga_event_search_label_alltransactions;
            } else {
                switch (transactionStatus) {
                    case BUY_NOW_PAID:
                        return R.string.transactionselling_ga_event_search_label_neworder;
                    case PAID:
                        return R.string.transactionselling_ga_event_search_label_waitingshipping;
                    default:
                        return R.string.transactionselling_ga_event_search_label_alltransactions;
                }
            }
        }
    }

    /**
     * Needs bound views and the side and status fields already read, so it runs from onCreateView
     * after binding and after the arguments are read.
     */
    private void setupAdapter() {
        adapter = new TransactionListAdapter(getActivity(), listType);
        adapter.setOnItemClickListener(this);
        // The adapter gets the fixed status only; a status chosen later on the filter screen is
        // not passed to it.
        adapter.setStatusFilter(transactionStatus);

        endlessSwipeRefreshView.bindViews();
        endlessSwipeRefreshView.setItemAdapter(adapter);
        // The presenter becomes the list's data source, and its refresh and load-more observables
        // supply the pages.
        endlessSwipeRefreshView.setObservablePresenter(listPresenter);
        endlessSwipeRefreshView.setLayoutManager(RecyclerLayouts.createVerticalLayoutManager(getActivity()));
        // The empty text and image depend on the side and the fixed status only, not on
        // filterOption.
        endlessSwipeRefreshView.setNotFoundBackground(getEmptyMessageResId(isBuying(), transactionStatus),
                isBuying() ? R.drawable.error_transaction_buy : R.drawable.error_transaction_sell);
        endlessSwipeRefreshView.addItemDecoration(new RecyclerDivider
                .Builder(getActivity())
                .color(R.color.grey3)
                .size(R.dimen.line_size)
                .spacing(R.dimen.spacing_normal, R.dimen.spacing_normal)
                .build());

        // The search listener is attached last, once etSearch is bound.
        setupSearchListener();
    }

    /**
     * Runs on every view creation, so a recreated view starts with no query and the ALL filter;
     * filterOption must be non-null before getStatusFilter, onDataLoaded or onActivityResult read
     * it.
     */
    private void resetSearchState() {
        searchQuery = "";
        filterOption = TransactionFilterOption.ALL;
        etSearch.setText("");
    }

    /**
     * Reloads when the list has no items or when this side's refresh flag is set; each side checks
     * only its own flag. Example: a selling list with items and the selling flag false does not
     * reload, even if the buying flag is set.
     */
    private boolean shouldReload() {
        return !adapter.hasItems() ||
                (isBuying() && preferences.isBuyingTransactionRefreshNeeded()) ||
                (!isBuying() && preferences.isSellingTransactionRefreshNeeded());
    }

    /**
     * Side and status go into serializable arguments, which onCreateView reads back; status may be
     * null for the unfiltered list.
     */
    public static TransactionListFragment newInstance(TransactionSide transactionSide, TransactionStatus transactionStatus) {
        TransactionListFragment transactionListFragment = new TransactionListFragment();

        Bundle arguments = new Bundle();
        arguments.putSerializable("ARGUMENT_TRANSACTION_LIST", transactionSide);
        arguments.putSerializable("ARGUMENT_TRANSACTION_STATUS", transactionStatus);
        transactionListFragment.setArguments(arguments);

        return transactionListFragment;
    }

    private void setupSearchListener() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is handled; returning false for other actions leaves them to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String query = etSearch.getText().toString().trim();
                    // The comparison ignores case, so submitting "Shoe" after "shoe" neither
                    // tracks nor reloads and the stored query keeps its old case; the keyboard is
                    // hidden either way.
                    if (!query.equalsIgnoreCase(searchQuery)) {
                        tracker.trackEvent(
                                isBuying() ? R.string.transactionbuying_ga_event_search_category : R.string.transactionselling_ga_event_search_category,
                                R.string.transactionlist_ga_event_search_action,
                                getSearchLabelResId(isBuying(), transactionStatus)
                        );

                        // Stored before refresh because the presenter reads getSearchQuery while
                        // building the refresh request.
                        searchQuery = query;
                        endlessSwipeRefreshView.refresh();
                    }

                    AndroidUtils.hideSoftInput(getActivity(), etSearch);
                    return true;
                }

                return false;
            }
        });
    }

    @Override
    public boolean isBuying() {
        return listType == TransactionSide.BUY;
    }

    @Override
    public String getSearchQuery() {
        return searchQuery;
    }

    @Override
    public void onItemClick(Invoice invoice) {
        listener.openTransactionDetail(invoice);
    }

    @Override
    public void onTransactionAdded(ApiError apiError) {
        showError(apiError.getMessage());
    }

    /**
     * A fixed status always wins; otherwise the filter choice's status is returned, which may be
     * null, and onDataLoaded reads null as no filter chosen.
     */
    @Override
    public TransactionStatus getStatusFilter() {
        if (transactionStatus == null) {
            return filterOption.getStatus();
        } else {
            return transactionStatus;
        }
    }

    @Override
    public void onTransactionUpdated(ApiError apiError) {
        showError(apiError.getMessage());
    }

    @Override
    public void onDataLoaded(CursoredList<Invoice> invoices) {
        if (transactionStatus == null) {
            // Only on the unfixed list: the button hides when the result is empty and no filter
            // status is chosen, and stays visible on an empty filtered result so the filter can
            // still be changed.
            fabFilter.setVisibility(invoices.isEmpty() && filterOption.getStatus() == null ? View.GONE : View.VISIBLE);
        }

        if (invoices != null) {
            tracker.trackScreen(getScreenNameResId(isBuying(), transactionStatus));
        }
    }

    @OnClick(R.id.fab_filter)
    void goToTransactionFilter() {
        tracker.setUrl("");
        // Request code 301 is the value onActivityResult checks; the current selection is passed
        // so the filter screen can show it.
        startActivityForResult(TransactionFilterActivity.createIntentWithSelection(getActivity(), filterOption, listType),
                301);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled filter screen, or any other request, leaves the filter as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 301) {
            TransactionFilterOption returnedFilter = (TransactionFilterOption)
                    data.getSerializableExtra("com.elbelia.fjb.extras.ARGUMENT_PREVIOUS_SELECTED_FILTER_OPTION");
            // An unchanged selection is neither tracked nor reloaded; the event label is the new
            // option's side-specific label, lowercased.
            if (!filterOption.equals(returnedFilter)) {
                tracker.trackEvent(getString(isBuying() ?
                        R.string.transactionbuying_ga_event_fabfilter_category :
                        R.string.transactionselling_ga_event_fabfilter_category),
                        getString(R.string.transactionlist_ga_event_fabfilter_action),
                        getString(isBuying() ? returnedFilter.getBuyingTransactionLabelResId() : returnedFilter.getSellingTransactionLabelResId()).toLowerCase());
                // Assigned before refresh so the presenter's getStatusFilter call sees the new
                // status.
                filterOption = returnedFilter;
                endlessSwipeRefreshView.refresh();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Throws ClassCastException if the host does not implement the listener interface.
        listener = (TransactionListFragmentListener) context;
    }

    @OnClick(R.id.img_close)
    public void onCloseClicked() {
        // Clears the field text, but reloads only if a submitted query was active; closing with
        // unsubmitted text does not reload.
        if (!StringUtils.isBlank(etSearch.getText().toString())) {
            etSearch.setText("");
        }

        if (!StringUtils.isBlank(searchQuery)) {
            searchQuery = "";

            endlessSwipeRefreshView.refresh();
        }
        etSearch.clearFocus();
        AndroidUtils.hideSoftInput(getActivity(), etSearch);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs here, before onCreateView uses listPresenter and preferences.
        getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_transaction_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Arguments are read on every view creation, before setupAdapter uses them.
        listType = (TransactionSide) getArguments().getSerializable("ARGUMENT_TRANSACTION_LIST");
        transactionStatus = (TransactionStatus) getArguments().getSerializable("ARGUMENT_TRANSACTION_STATUS");

        // Attached before setupAdapter hands the presenter to the list, so the first load can call
        // back into this view.
        listPresenter.attachView(this);

        resetSearchState();
        setupAdapter();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Releases the list view's resources while its binding is still set, before super tears
        // down the view.
        endlessSwipeRefreshView.destroy();

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        listener = null;

        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // An unverified user gets requireLogin and no reload.
        if (!isVerified()) {
            listener.requireLogin();
        } else if (shouldReload()) {
            endlessSwipeRefreshView.refresh();

            // Clearing this side's flag after the refresh means later resumes reload only if the
            // list is empty or the flag is set again.
            if (isBuying()) {
                preferences.setBuyingTransactionRefreshNeeded(false);
            } else {
                preferences.setSellingTransactionRefreshNeeded(false);
            }
        }
    }

    @OnFocusChange(R.id.et_search)
    public void onSearchFocusChanged(boolean hasFocus) {
        // Guarded because imgClose is null once the bindings are cleared.
        if (imgClose != null) {
            imgClose.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Paired with saveState in onStop, so the list view's state is kept across stop and start.
        endlessSwipeRefreshView.restoreState();
    }

    @Override
    public void onStop() {
        endlessSwipeRefreshView.saveState();

        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered once the view exists; onDataUpdate ignores every type except TRANSACTION.
        registerDataUpdateReceiver(this);
    }

    @Override
    public void onDataUpdate(DataUpdateType dataUpdateType) {
        if (dataUpdateType == DataUpdateType.TRANSACTION) {
            endlessSwipeRefreshView.refresh();
        }
    }

    /**
     * Contract the host activity must implement: open a tapped invoice and handle an unverified
     * user.
     */
    public interface TransactionListFragmentListener {
        void openTransactionDetail(Invoice invoice);
        void requireLogin();
    }
}
