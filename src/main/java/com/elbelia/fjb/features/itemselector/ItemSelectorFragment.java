/*
 * Lists selectable items for one selector type and returns the tapped item to its host.
 * onCreateView reads the arguments built by the newInstance variants, sets up the views, and
 * starts a load through the presenter. The presenter reports back through showItems, showError and
 * hideLoading. Pull-to-refresh and data-update broadcasts for the matching type reload the list,
 * while the filter bar narrows it. The host context must implement OnItemSelectedListener.
 */
package com.elbelia.fjb.features.itemselector;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.decoration.RecyclerDivider;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.viewmodel.Item;
import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.service.dataupdate.DataUpdateBroadcastReceiver;
import com.elbelia.fjb.service.dataupdate.DataUpdateType;
import com.elbelia.fjb.widget.FilterView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.core.RecyclerLayouts;
import app.itemselector.ItemSelectorSpec;
import app.util.AndroidUtils;

public class ItemSelectorFragment extends BaseFragment implements ItemSelectorView, ItemSelectorAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, FilterView.Listener, DataUpdateBroadcastReceiver.DataUpdateListener {

    @BindView(R.id.filter_view)
    FilterView filterView;

    @BindView(R.id.swipe_container)
    CustomSwipeRefreshLayout swipeContainer;

    @BindView(R.id.list_item)
    RecyclerView listItem;

    /**
     * Set by getComponent().inject in onCreate, so it is null before then.
     */
    @Inject
    ItemSelectorPresenter presenter;

    private static final String ARGUMENT_ITEM_SELECTOR_TYPE = "ARGUMENT_ITEM_SELECTOR_TYPE";
    private static final String ARGUMENT_ADDITIONAL_ID = "ARGUMENT_ADDITIONAL_ID";
    private static final String ARGUMENT_CHOSEN_ITEM_ID = "ARGUMENT_CHOSEN_ITEM_ID";
    private static final String ARGUMENT_OFFLINE_DATA = "ARGUMENT_OFFLINE_DATA";

    /**
     * The host context, cast in onAttach, which receives the converted selected item.
     */
    private OnItemSelectedListener listener;

    private ItemSelectorAdapter adapter;
    private ItemSelectorType selectorType;
    /**
     * Passed to the presenter on every load. It is null when no id argument was given.
     */
    private String additionalId;
    /**
     * Read from the arguments only for offline selector types, and stays null otherwise.
     */
    private List<Parcelable> offlineData;
    /**
     * Key of the item to show as checked. When it is null, the adapter keeps whatever selected id
     * it already had.
     */
    private String chosenItemId;

    public static ItemSelectorFragment newInstance(@NonNull ItemSelectorType itemSelectorType) {
        ItemSelectorFragment fragment = new ItemSelectorFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARGUMENT_ITEM_SELECTOR_TYPE, itemSelectorType);
        fragment.setArguments(args);
        return fragment;
    }

    public static ItemSelectorFragment newInstanceWithAdditionalId(@NonNull ItemSelectorType itemSelectorType, @NonNull String additionalId) {
        ItemSelectorFragment fragment = new ItemSelectorFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARGUMENT_ITEM_SELECTOR_TYPE, itemSelectorType);
        args.putString(ARGUMENT_ADDITIONAL_ID, additionalId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Either id may be null, and a null id is stored as such and read back as null in
     * readArguments.
     */
    public static ItemSelectorFragment newInstanceWithChosenItem(@NonNull ItemSelectorType itemSelectorType,
                                                      @Nullable String additionalId,
                                                      @Nullable String chosenItemId) {
        Bundle args = new Bundle();
        args.putSerializable(ARGUMENT_ITEM_SELECTOR_TYPE, itemSelectorType);
        args.putString(ARGUMENT_ADDITIONAL_ID, additionalId);
        args.putString(ARGUMENT_CHOSEN_ITEM_ID, chosenItemId);
        ItemSelectorFragment fragment = new ItemSelectorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ItemSelectorFragment newInstanceWithOfflineData(@NonNull ItemSelectorType itemSelectorType,
                                                                  @NonNull List<Parcelable> offlineData) {
        ItemSelectorFragment fragment = new ItemSelectorFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARGUMENT_ITEM_SELECTOR_TYPE, itemSelectorType);
        // Copied into an ArrayList because Bundle stores Parcelable lists only as ArrayList.
        args.putParcelableArrayList(ARGUMENT_OFFLINE_DATA, new ArrayList<>(offlineData));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows the spinner first, then asks the presenter to load. The presenter ignores the request
     * while an earlier load is still running, so repeated refreshes do not stack.
     */
    private void refreshItems() {
        AndroidUtils.setRefreshingSafe(swipeContainer, true);
        presenter.loadItems(selectorType, additionalId);
    }

    private void setupViews() {
        // The adapter is kept across view recreation, so its items and selection carry over. The
        // new list is attached to it each time.
        if (adapter == null) {
            adapter = new ItemSelectorAdapter(getActivity());
        }

        if (chosenItemId != null) {
            adapter.setSelectedId(chosenItemId);
        }

        adapter.setOnItemClickListener(this);
        listItem.setAdapter(adapter);
        listItem.addItemDecoration(new RecyclerDivider.Builder(getActivity())
                .color(R.color.grey3)
                .spacing(R.dimen.spacing_normal, R.dimen.spacing_normal)
                .build());
        listItem.setLayoutManager(RecyclerLayouts.createVerticalLayoutManager(getActivity()));
        swipeContainer.setOnRefreshListener(this);
        // Refresh is disabled for offline types, whose items come only from the passed data.
        swipeContainer.setEnabled(!selectorType.haveOfflineData());

        // Each call to getSelectorOptions builds a fresh selector in the presenter, so this spec
        // is a separate object from the one used for loading.
        ItemSelectorSpec options = presenter.getSelectorOptions(selectorType);
        if (options.isSearchable()) {
            filterView.setVisibility(View.VISIBLE);
            filterView.setHint(getString(options.getFilterHintRes()));
            filterView.setListener(this);
        } else {
            filterView.setVisibility(View.GONE);
        }

        // Must run before refreshItems in onCreateView, because the presenter builds the offline
        // selector from the data stored here.
        if (selectorType.haveOfflineData()) {
            presenter.setOfflineData(offlineData);
        }
    }

    private void readArguments() {
        // Arguments must be present, as every newInstance variant sets them. A fragment created
        // without them fails here with a NullPointerException.
        selectorType = (ItemSelectorType) this.getArguments().getSerializable(ARGUMENT_ITEM_SELECTOR_TYPE);
        additionalId = getArguments().getString(ARGUMENT_ADDITIONAL_ID);
        chosenItemId = getArguments().getString(ARGUMENT_CHOSEN_ITEM_ID);

        if (selectorType.haveOfflineData()) {
            offlineData = getArguments().getParcelableArrayList(ARGUMENT_OFFLINE_DATA);
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement OnItemSelectedListener.
        // ItemSelectorActivity implements it.
        listener = (OnItemSelectedListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onCreateView uses the presenter.
        getComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_item_selector, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The order matters. The view must be set before any load can call back, the arguments
        // must be read before setup uses selectorType, and setup must finish before refresh so
        // offline data is already in the presenter.
        presenter.setView(this);
        readArguments();
        setupViews();
        refreshItems();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Ends any running load before the view goes away, so no callback reaches the destroyed
        // view.
        presenter.dispose();
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        refreshItems();
    }

    @Override
    public void showItems(List<Item> items) {
        adapter.setItems(items);
        // The spinner is left running here, since hideLoading stops it when the load completes.
        // Screen tracking is skipped when the spec's screen value is Integer.MIN_VALUE.
        if (presenter.getSelectorOptions(selectorType).getGaScreen() != Integer.MIN_VALUE) {
            tracker.trackScreen(presenter.getSelectorOptions(selectorType).getGaScreen());
        }
    }

    @Override
    public void showError(ApiError error) {
        // The spinner is stopped here because a failed stream ends without onCompleted, so
        // hideLoading never arrives.
        AndroidUtils.setRefreshingSafe(swipeContainer, false);
        showError(error.getMessage());
    }

    @Override
    public void onItemClick(Item item) {
        ItemSelectorSpec options = presenter.getSelectorOptions(selectorType);
        // The tracking event is sent only for multi-select specs, using the item name in lowercase
        // as the label.
        if (options.isMultiSelect()) {
            tracker.trackEvent(getString(options.getGaEventCategory()),
                    getString(options.getGaEventAction()),
                    item.getName2().toLowerCase());
        }

        // The spec converts the Item into the Parcelable that the host returns as its result.
        listener.onItemSelected(options.toParcelable(item));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers this fragment for data-update broadcasts once its view exists.
        registerDataUpdateReceiver(this);
    }

    @Override
    public void onCloseClicked() {
        AndroidUtils.hideKeyboard(getActivity());
    }

    @Override
    public void onQueryChanged(String query) {
        // A new filter is created for each query from a snapshot of all items, so every query
        // filters the full list, not the previous result.
        adapter.createFilter().filter(query);
    }

    @Override
    public void onDataUpdate(@Nullable DataUpdateType updateType) {
        // Reloads only when the broadcast type equals the type tied to this selector. Selector
        // types with no such type never reload from broadcasts.
        if (updateType != null && selectorType.getDataUpdateItem() != null && updateType == selectorType.getDataUpdateItem()) {
            // data has been updated, reload the items
            refreshItems();
        }
    }

    @Override
    public void hideLoading() {
        AndroidUtils.setRefreshingSafe(swipeContainer, false);
    }

    public interface OnItemSelectedListener {

        void onItemSelected(Parcelable parcelable);
    }
}
