/*
 * Shows one negotiation list, buying or selling according to its arguments, as an endless
 * swipe-to-refresh recycler backed by the injected presenter. Refreshed pages reach onItemsLoaded,
 * which passes the item count up to the host, and a row tap opens trade detail through the host.
 * Filtering goes through ItemSelectorActivity: openItemSelector sends the choices, and
 * onActivityResult applies the picked NegoFilterVM to the presenter, the host icon and the list.
 * The filter and list type survive recreation in saved state, and a NEGO data update or the
 * preference refresh flag reloads the list.
 */
package com.elbelia.fjb.features.nego.list;

import static com.elbelia.fjb.features.nego.list.NegoListConstants.ARGUMENT_NEGO_LIST_TYPE_VM;
import static com.elbelia.fjb.features.nego.list.NegoListConstants.BUNDLE_NEGO_FILTER_VM;
import static com.elbelia.fjb.features.nego.list.NegoListConstants.BUNDLE_NEGO_LIST_TYPE_VM;
import static com.elbelia.fjb.features.nego.list.NegoListConstants.EXTRA_SELECTED_ITEM;
import static com.elbelia.fjb.features.nego.list.NegoListConstants.REQUEST_CODE_ITEM_SELECTOR;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.base.endless.EndlessSwipeRefreshView;
import com.elbelia.fjb.features.itemselector.ItemSelectorActivity;
import com.elbelia.fjb.features.itemselector.ItemSelectorType;
import com.elbelia.fjb.service.dataupdate.DataUpdateBroadcastReceiver;
import com.elbelia.fjb.service.dataupdate.DataUpdateType;

import app.core.RecyclerLayouts;
import app.core.UserPreferences;
import app.feed.CursoredList;
import app.feed.Trade;

import app.decoration.RecyclerDivider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import listener.ItemClickListener;

public class NegoListFragment extends BaseFragment implements NegoListView, ItemClickListener, DataUpdateBroadcastReceiver.DataUpdateListener {

    @BindView(R.id.endless_swipe_view)
    EndlessSwipeRefreshView<CursoredList<Trade>, NegoItemViewHolder> endlessSwipeView;

    @Inject
    UserPreferences preferences;

    @Inject
    NegoListPresenter presenter;

    /**
     * Survives view recreation, because setupRecycler only creates it when null.
     */
    private NegoListAdapter adapter;
    /**
     * Never null after onCreate, which restores it or defaults it to ALL.
     */
    private NegoFilterVM filterVM;
    private NegoListType listType;

    /**
     * Set in onAttach; the cast there throws if the activity does not implement NegoListHost.
     */
    private NegoListHost host;
    /**
     * False until the first onResume refresh and reset in onCreate, so a recreated fragment
     * reloads once.
     */
    private boolean hasLoaded;

    /**
     * One selector row per buying status, with only the row whose status equals the current
     * filter's marked as filtered; e.g. with the default filter only a row for ALL is marked.
     */
    private List<Parcelable> buildBuyingFilterItems() {
        List<Parcelable> items = new ArrayList<>();
        List<NegoListFilter> tradeFilterTypes = NegoListFilter.getBuyingNegotiationStatus();
        for (NegoListFilter type : tradeFilterTypes) {
            items.add(new NegoFilterVM.Builder()
                    .setKeyword(getString(type.getStringResId()))
                    .setStatus(type)
                    .setRole(NegoListType.NEGO_BUYING)
                    .setFiltered(filterVM.getStatus() == type)
                    .build());
        }
        return items;
    }

    /**
     * Same as buildBuyingFilterItems, with the selling statuses and the selling role.
     */
    private List<Parcelable> buildSellingFilterItems() {
        List<Parcelable> items = new ArrayList<>();
        List<NegoListFilter> tradeFilterTypes = NegoListFilter.getSellingNegotiationStatus();
        for (NegoListFilter type : tradeFilterTypes) {
            items.add(new NegoFilterVM.Builder()
                    .setKeyword(getString(type.getStringResId()))
                    .setStatus(type)
                    .setRole(NegoListType.NEGO_SELLING)
                    .setFiltered(filterVM.getStatus() == type)
                    .build());
        }
        return items;
    }

    /**
     * The presenter gets the new status before refresh runs, so the reload fetches with it; any
     * status other than ALL counts as applied for the host icon.
     */
    private void applyFilter(NegoFilterVM item) {
        filterVM = item;
        final NegoListFilter status = filterVM.getStatus();
        presenter.setStatusFilter(status);
        host.setFilterApplied(listType, status != NegoListFilter.ALL);
        endlessSwipeView.refresh();
    }

    /**
     * Runs for each new view; the adapter is reused, but the presenter, layout manager, adapter,
     * empty background and divider are set again on the newly bound endlessSwipeView.
     */
    private void setupRecycler() {
        if (adapter == null) {
            adapter = new NegoListAdapter(getActivity(), getUserId(), listType);
            adapter.setItemClickListener(this);
        }

        endlessSwipeView.bindViews();
        endlessSwipeView.setObservablePresenter(presenter);
        endlessSwipeView.setLayoutManager(RecyclerLayouts.createVerticalLayoutManager(getActivity()));
        endlessSwipeView.setItemAdapter(adapter);
        endlessSwipeView.setNotFoundBackground(R.string.negolist_error_empty, R.drawable.error_nego);
        endlessSwipeView.addItemDecoration(new RecyclerDivider.Builder(getActivity())
                .color(R.color.grey3)
                .size(R.dimen.line_size)
                .spacing(R.dimen.spacing_normal
                ).build());
    }

    /**
     * Needs the arguments set by newInstance. The type read here replaces any type restored in
     * onCreate and is passed on to the presenter.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        listType = (NegoListType) arguments.getSerializable(ARGUMENT_NEGO_LIST_TYPE_VM);
        presenter.setListType(listType);
    }

    /**
     * The type travels in the arguments, so it is available again after the system recreates the
     * fragment.
     */
    public static NegoListFragment newInstance(NegoListType negotiationListType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_NEGO_LIST_TYPE_VM, negotiationListType);

        NegoListFragment fragment = new NegoListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Any type other than NEGO_BUYING uses the selling category and action strings for the
     * analytics event.
     */
    @Override
    public void onItemClick(View itemView, int position) {
        String label = listType == NegoListType.NEGO_BUYING ?
                getString(R.string.negolist_ga_event_clickitem_category_buying) :
                getString(R.string.negolist_ga_event_clickitem_category_selling);
        String action = listType == NegoListType.NEGO_BUYING ?
                getString(R.string.negolist_ga_event_clickitem_action_buying) :
                getString(R.string.negolist_ga_event_clickitem_action_selling);
        tracker.trackEvent(label, action, "");
        Trade firstItem = adapter.getData().getItem(position);
        host.openNegoDetail(firstItem.getId());
    }

    @Override
    public void onItemLongClick(View itemView, int position) {
        // NOOP
    }

    /**
     * The current status choices go to the selector as offline data; the choice comes back through
     * onActivityResult.
     */
    public void openItemSelector() {
        tracker.setSource("");
        Intent intent = ItemSelectorActivity.createIntentWithOfflineData(getActivity(),
                ItemSelectorType.FILTER_NEGO,
                NegoListType.isBuyingType(listType) ? buildBuyingFilterItems() : buildSellingFilterItems());
        startActivityForResult(intent, REQUEST_CODE_ITEM_SELECTOR);
    }

    @Override
    public void onError(ApiError error) {
        showErrorMessage(error.getMessage(), false);
    }

    /**
     * The presenter calls this only for a replacing load, not for appended pages, so the host sees
     * the first page's size; e.g. an empty first page hides the button unless a filter is applied.
     */
    @Override
    public void onItemsLoaded(CursoredList<Trade> items) {
        tracker.trackScreen(R.string.negolist_ga_screen);
        host.onItemCountChanged(items.size(), listType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK is treated as a filter choice, read as a NegoFilterVM from
        // EXTRA_SELECTED_ITEM.
        if (resultCode == Activity.RESULT_OK) {
            NegoFilterVM selectedItem = data.getParcelableExtra(EXTRA_SELECTED_ITEM);
            applyFilter(selectedItem);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host = (NegoListHost) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because presenter and preferences are used below.
        getComponent().inject(this);
        // Saved state keeps the last chosen filter; a fresh fragment starts with ALL marked as
        // filtered.
        if (savedInstanceState != null) {
            filterVM = savedInstanceState.getParcelable(BUNDLE_NEGO_FILTER_VM);
            listType = (NegoListType) savedInstanceState.getSerializable(BUNDLE_NEGO_LIST_TYPE_VM);
        } else {
            filterVM = new NegoFilterVM.Builder()
                    .setStatus(NegoListFilter.ALL)
                    .setKeyword(getString(NegoListFilter.ALL.getStringResId()))
                    .setFiltered(true)
                    .build();
        }

        // The presenter gets the status here, before onCreateView attaches the view and before any
        // refresh; fetchPage reads it.
        presenter.setStatusFilter(filterVM.getStatus());
        hasLoaded = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_nego_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The view is attached before readArguments and setupRecycler, so it is in place before
        // any load; readArguments sets listType before the adapter is built with it.
        presenter.attachView(this);

        readArguments();

        setupRecycler();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Runs while endlessSwipeView is still bound.
        endlessSwipeView.destroy();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes on the first resume. Later it refreshes only while
        // preferences.isNegoListRefreshNeeded() holds and this is the visible page.
        // setNegoListRefreshNeeded(false) follows every such refresh.
        if (!hasLoaded || (preferences.isNegoListRefreshNeeded() && getUserVisibleHint())) {
            hasLoaded = true;
            endlessSwipeView.refresh();
            // preferences is shared, so the first page to refresh clears the flag and the other
            // page does not refresh for it on its own resume.
            preferences.setNegoListRefreshNeeded(false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(BUNDLE_NEGO_FILTER_VM, filterVM);
        outState.putSerializable(BUNDLE_NEGO_LIST_TYPE_VM, listType);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restores the endless view state saved in onStop; onResume, which decides whether to
        // refresh, runs after this.
        endlessSwipeView.restoreState();
    }

    @Override
    public void onStop() {
        endlessSwipeView.saveState();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered once the view exists, because onDataUpdate refreshes endlessSwipeView.
        registerDataUpdateReceiver(this);
    }

    @Override
    public void onDataUpdate(DataUpdateType dataUpdateType) {
        // Other update types are ignored; a NEGO update reloads this list even when its page is
        // not visible.
        if (dataUpdateType == DataUpdateType.NEGO) {
            endlessSwipeView.refresh();
        }
    }

    /**
     * The listType arguments tell the activity which page's button to update.
     */
    public interface NegoListHost {
        void openNegoDetail(String negoId);

        void onItemCountChanged(int count, NegoListType listType);

        void setFilterApplied(NegoListType listType, boolean filterApplied);
    }
}
