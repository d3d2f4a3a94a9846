/*
 * Shows a thread's shipping options in a pull-to-refresh list and passes the tapped option to the
 * hosting activity. newInstance stores the load parameters in the arguments bundle. onCreateView
 * binds the views, attaches the presenter, reads the arguments, sets up the list and starts a
 * load. The presenter calls back through the ShippingEstimationView methods, and it is detached
 * again when the view is destroyed.
 */
package com.elbelia.fjb.features.shippingestimation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.MapLocation;
import com.elbelia.core.data.model.ShippingMethod;
import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;

import app.core.RecyclerLayouts;

import java.util.List;

import javax.inject.Inject;

import app.util.AndroidUtils;
import app.util.StringUtils;

public class ShippingEstimationFragment extends BaseFragment implements ShippingEstimationView,
        SwipeRefreshLayout.OnRefreshListener, ShippingEstimationAdapter.OnShippingMethodSelectedListener {

    /**
     * Bundle keys shared by newInstance, which writes each parameter, and readArguments, which
     * reads it back.
     */
    private static final String ARGUMENT_THREAD_ID = "ARGUMENT_THREAD_ID";
    private static final String ARGUMENT_DESTINATION_AREA_ID = "ARGUMENT_DESTINATION_AREA_ID";
    private static final String ARGUMENT_QUANTITY = "ARGUMENT_QUANTITY";
    private static final String ARGUMENT_EXCLUDE_OTHERS = "ARGUMENT_EXCLUDE_OTHERS";
    private static final String ARGUMENT_MAP_LOCATION = "ARGUMENT_MAP_LOCATION";
    private static final String ARGUMENT_CHOSEN_ITEM = "ARGUMENT_CHOSEN_ITEM";
    private static final String ARGUMENT_OFFER_PRICE = "ARGUMENT_OFFER_PRICE";

    /**
     * The hosting activity must implement this, since onAttach casts the context to it.
     */
    public interface ShippingEstimationListener {
        void onItemSelected(ShippingEstimationItem shippingEstimationItem);
    }

    @Inject
    ShippingEstimationPresenter presenter;

    @BindView(R.id.swipe_container)
    CustomSwipeRefreshLayout swipeContainer;

    @BindView(R.id.list_shipping_estimation)
    RecyclerView listShippingEstimation;

    private ShippingEstimationAdapter adapter;
    private ShippingEstimationListener listener;

    private String threadId;
    private String destinationAreaId;
    private int quantity;
    private boolean excludeOthers;
    private long offerPrice;
    private MapLocation mapLocation;
    private ShippingMethod chosenItem;

    /**
     * Needs the bundle set by newInstance. A missing key yields 0 for quantity and offer price,
     * false for excludeOthers, and null for strings and parcelables, so the offer price 0 takes
     * the plain estimation path.
     */
    private void readArguments() {
        threadId = getArguments().getString(ARGUMENT_THREAD_ID);
        destinationAreaId = getArguments().getString(ARGUMENT_DESTINATION_AREA_ID);
        quantity = getArguments().getInt(ARGUMENT_QUANTITY);
        offerPrice = getArguments().getLong(ARGUMENT_OFFER_PRICE);
        excludeOthers = getArguments().getBoolean(ARGUMENT_EXCLUDE_OTHERS);
        mapLocation = getArguments().getParcelable(ARGUMENT_MAP_LOCATION);
        chosenItem = getArguments().getParcelable(ARGUMENT_CHOSEN_ITEM);
    }

    private void setupRecyclerView() {
        // The adapter outlives the view, so a recreated view gets the existing adapter and its
        // items back.
        if (adapter == null) {
            adapter = new ShippingEstimationAdapter(getActivity());
        }

        // A method is preselected only when it has a non-blank id.
        if (chosenItem != null && !StringUtils.isBlank(chosenItem.getId())) {
            adapter.setSelectedMethod(chosenItem);
        }
        adapter.setListener(this);

        listShippingEstimation.setAdapter(adapter);
        listShippingEstimation.setLayoutManager(RecyclerLayouts.createVerticalLayoutManager(getActivity()));

        swipeContainer.setOnRefreshListener(this);
    }

    private void loadEstimations() {
        // The indicator goes on here and goes off in hideLoading or showError. If the presenter
        // ignores the call because a load is still running, that load's callbacks turn it off.
        AndroidUtils.setRefreshingSafe(swipeContainer, true);
        presenter.loadEstimations(threadId, destinationAreaId, quantity, excludeOthers, mapLocation, offerPrice);
    }

    @Override
    public void onRefresh() {
        loadEstimations();
    }

    @Override
    public void showError(ApiError apiError) {
        // The error path never reaches hideLoading, so the indicator is stopped here.
        AndroidUtils.setRefreshingSafe(swipeContainer, false);
        showError(apiError.getMessage());
    }

    @Override
    public void onShippingMethodSelected(ShippingEstimationItem shippingEstimationItem) {
        // Relies on the listener set in onAttach, which is null after onDetach.
        listener.onItemSelected(shippingEstimationItem);
    }

    @Override
    public void showShippingMethods(List<ShippingEstimationItem> shippingMethodsList) {
        adapter.setItems(shippingMethodsList);
    }

    @Override
    public void hideLoading() {
        AndroidUtils.setRefreshingSafe(swipeContainer, false);
    }

    /**
     * The arguments live in a bundle so they survive the system recreating the fragment;
     * mapLocation and chosenItem may be null.
     */
    public static ShippingEstimationFragment newInstance(String threadId, String destinationAreaId,
                                                         int quantity, boolean excludeOthers,
                                                         MapLocation mapLocation,
                                                         ShippingMethod chosenItem, long offerPrice) {
        Bundle args = new Bundle();
        args.putString(ARGUMENT_THREAD_ID, threadId);
        args.putString(ARGUMENT_DESTINATION_AREA_ID, destinationAreaId);
        args.putInt(ARGUMENT_QUANTITY, quantity);
        args.putBoolean(ARGUMENT_EXCLUDE_OTHERS, excludeOthers);
        args.putParcelable(ARGUMENT_MAP_LOCATION, mapLocation);
        args.putParcelable(ARGUMENT_CHOSEN_ITEM, chosenItem);
        args.putLong(ARGUMENT_OFFER_PRICE, offerPrice);

        ShippingEstimationFragment fragment = new ShippingEstimationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement ShippingEstimationListener.
        listener = (ShippingEstimationListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_shipping_estimation, container, false);
        // Views must be bound before setupRecyclerView and loadEstimations use them. The presenter
        // must be attached before the load so its callbacks have a view. readArguments comes
        // before setupRecyclerView because the preselected item comes from the arguments.
        unbinder = ButterKnife.bind(this, layout);
        presenter.attachView(this);

        readArguments();
        setupRecyclerView();
        loadEstimations();

        return layout;
    }

    @Override
    public void onDestroyView() {
        // Stops callbacks from the running request before the view goes away.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }
}
