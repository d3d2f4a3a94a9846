/*
 * Lets the user choose which shipping methods to offer from a checkable parent/child list, and
 * submits the choice on leaving. onResume starts a chain of presenter callbacks: showAddresses
 * asks for view models when no rows exist yet. showViewModels then either applies ids restored
 * from saved state or asks for shipping methods, whose result becomes initialSelection. Checking a
 * method that needs a pinpoint without a usable default address opens the address form, and the
 * tapped row is toggled after a successful return. On back press, changed checks trigger an
 * estimate, and its success finishes the host through ShippingFinishListener.
 */
package com.elbelia.fjb.features.shipping;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.Address;
import com.elbelia.core.data.model.ShippingMethod;
import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.viewmodel.Item;
import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BackPressHandler;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.features.address.form.AddressFormActivity;
import com.elbelia.fjb.features.address.form.AddressFormVM;
import com.elbelia.fjb.widget.MaterialDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import app.util.AndroidUtils;
import app.util.StringUtils;

import app.core.RecyclerLayouts;
import app.core.TextFormatter;
import app.core.UserPreferences;

public class ManageShippingFragment extends BaseFragment implements ShippingView, ManageShippingAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BackPressHandler {
    public static final String FRAGMENT_TAG = "MANAGE_SHIPPING_FRAGMENT_TAG";
    private static final String BUNDLE_INITIAL_SELECTION_LIST = "BUNDLE_INITIAL_SELECTION_LIST";
    private static final String BUNDLE_SELECTED_SHIPPING_METHOD_IDS = "BUNDLE_SELECTED_SHIPPING_METHOD_IDS";
    private static final String BUNDLE_SELECTED_SHIPPING_METHOD_INDEX = "BUNDLE_SELECTED_SHIPPING_METHOD_INDEX";
    /**
     * Set by a successful address form result and consumed once by applyPendingSelection, which
     * then toggles the row at selectedIndex.
     */
    private boolean pendingSelectionRestore;

    /**
     * Rows from showViewModels; null until the first view models arrive, which showAddresses uses
     * to decide whether to load them.
     */
    private List<ShippingMethodVM> shippingItems;
    /**
     * Methods the server reports as currently offered; used as the default selection and as the
     * baseline for the back-press change check.
     */
    private List<ShippingMethod> initialSelection;
    /**
     * Checked ids restored from saved state; non-null only after recreation. When set, they
     * override initialSelection in applySelection and let showViewModels skip loading shipping
     * methods.
     */
    private List<String> selectedIds;
    private Address defaultAddress;
    /**
     * Starts true so the first onResume loads data. It is set again after a successful address
     * edit so that the next resume reloads the default address.
     */
    private boolean reloadOnResume = true;
    /**
     * Row the user tapped before being sent to the address form; kept across recreation through
     * the saved state.
     */
    private int selectedIndex;

    @Inject UserPreferences preferences;
    @Inject ShippingPresenter presenter;

    @BindView(R.id.txt_warning_1) TextView txtWarning1;
    @BindView(R.id.txt_warning_2) TextView txtWarning2;

    @BindView(R.id.swipe_container) CustomSwipeRefreshLayout swipeContainer;
    @BindView(R.id.list_item) RecyclerView listItem;

    private ShippingFinishListener listener;
    private ManageShippingAdapter adapter;

    private void applySelection() {
        //get selected ids
        Set<String> selectedIds = null;
        // Saved ids take precedence over the server's selection, so edits made before recreation
        // are shown again.
        if(this.selectedIds == null) {
            selectedIds = new HashSet<>(initialSelection.size());
            for(ShippingMethod method : initialSelection) {
                selectedIds.add(method.getId());
            }
        } else {
            selectedIds = new HashSet<>(this.selectedIds);
        }

        //set the checked flag
        markSelectedMethods(selectedIds);
        // markSelectedMethods changes shippingItems in place, so handing the list to the adapter
        // afterwards draws the updated flags.
        adapter.replaceItems(shippingItems);
    }

    private void applyPendingSelection() {
        if(pendingSelectionRestore) {
            pendingSelectionRestore = false;
            if(defaultAddress.hasMapLocation()) {
                adapter.toggleItem(selectedIndex);
            }
        }
    }

    private Address findDefaultAddress(List<Address> addresses) {
        Address address = null;
        // Picks the first primary address, or null when none is primary or the list is empty; null
        // later makes the pinpoint dialog offer to add an address.
        for(Address candidate : addresses) {
            if(candidate.isPrimary()) {
                address = candidate;
                break;
            }
        }

        return address;
    }

    private List<String> getSelectedShippingIds() {
        List<ShippingMethodVM> items = adapter.getShippingMethods();
        List<String> ids = new ArrayList<>();

        for(ShippingMethodVM item : items) {
            // Rows without a ShippingMethod are skipped. Ids come out in list order, which matters
            // for the ordered comparison in handleBackPress.
            if(item.getShippingMethod() != null && item.isSelected()) {
                ids.add(item.getShippingMethod().getId());
            }
        }

        return ids;
    }

    private void setupRecyclerView() {
        // The adapter is created once per fragment instance and reused when the view is rebuilt,
        // so its rows and check flags outlive onDestroyView.
        if(adapter == null) {
            adapter = new ManageShippingAdapter(getActivity());
            adapter.setListener(this);
        }

        txtWarning1.setText(TextFormatter.buildSmallText(getResources().getString(R.string.manageshipping_label_warning1)));
        txtWarning2.setText(TextFormatter.buildSmallText(getResources().getString(R.string.manageshipping_label_warning2)));

        listItem.setAdapter(adapter);
        listItem.setLayoutManager(RecyclerLayouts.createVerticalLayoutManager(getActivity()));
    }

    public static ManageShippingFragment newInstance() {
        ManageShippingFragment fragment = new ManageShippingFragment();
        return fragment;
    }

    private void markSelectedMethods(Set<String> selectedIds) {
        //mark the exact method
        for(Iterator<ShippingMethodVM> it = shippingItems.iterator(); it.hasNext(); ) {
            Item item = it.next();
            if(selectedIds.contains(item.getKey())) {
                item.setSelected(true);
            }
        }

        //mark the parent based on the state of its children's
        for(ShippingMethodVM item : shippingItems) {
            int childCount = item.getChildCount();
            if(childCount == 0) {
                continue;
            }

            // A parent ends up checked only if every child is: two children with one selected
            // leave it unchecked. This pass runs after the first one so it sees the final child
            // flags.
            boolean parentChecked = true;
            for(int j = 0; j < childCount; ++j) {
                parentChecked &= item.getChild(j).isSelected();
            }

            item.setSelected(parentChecked);
        }
    }

    private void showAddressRequiredDialog() {
        boolean noDefaultAddress = defaultAddress == null;
        // Effectively final copy that the anonymous callback reads.
        final boolean noDefaultCopy = noDefaultAddress;

        // Without a default address the dialog asks the user to add one; with a default address
        // that lacks a map location, it asks for coordinates.
        MaterialDialog dialog = new MaterialDialog.Builder(getString(noDefaultAddress
                ?R.string.manageshipping_message_nodefaultaddress
                :R.string.manageshipping_message_nocoordinate))
        .setCancelable2(false)
        .setPositiveText(getString(noDefaultAddress
                ?R.string.manageshipping_label_addaddress
                :R.string.manageshipping_label_addcoordinate))
        .setNegativeText(getString(R.string.manageshipping_label_cancel))
        .setDrawableResId(R.drawable.error_browse)
        .setCallback(new MaterialDialog.Callback() {
            @Override
            public void onPositiveClicked() {
                AddressFormVM.Builder builder = new AddressFormVM.Builder()
                        .withFirstAddress(true)
                        .withEditMode(true);

                if(!noDefaultCopy) {
                    builder.withAddress(defaultAddress);
                }

                // 101: add a new address, 102: edit the default address
                startActivityForResult(AddressFormActivity.createIntent(
                        getContext(), builder.build()),
                        noDefaultCopy ? 101 : 102);
            }

            @Override
            public void onNegativeClicked() {

            }

            @Override
            public void onCancelled() {

            }

            @Override
            public boolean isHostPaused() {
                return isPaused();
            }
        })
        .build();

        dialog.showDialog(getFragmentManager());
    }

    @Override
    public void onRefresh() {
        AndroidUtils.setRefreshingSafe(swipeContainer, true);
        // Reloads the rows; showViewModels then continues the load chain.
        presenter.loadViewModels();
    }

    @Override
    public void showViewModelsError(ApiError error) {
        AndroidUtils.setRefreshingSafe(swipeContainer, false);
        showErrorMessage(error.getMessage(), true);
    }

    @Override
    public void showEstimate(BaseResponse response) {
        dismissLoading();
        // A failed estimate shows the response result and keeps the screen open; only success lets
        // the host finish.
        if(!response.isSuccess()) {
            showErrorMessage(response.getResult(), false);
        } else {
            listener.onShippingFinished();
        }

    }

    @Override
    public void showEstimateError(ApiError error) {
        dismissLoading();
        showErrorMessage(error.getMessage(), false);
    }

    @Override
    public void showShippingMethods(List<ShippingMethod> shippingMethods) {
        AndroidUtils.setRefreshingSafe(swipeContainer, false);

        initialSelection = shippingMethods;
        applySelection();
    }

    @Override
    public void showShippingMethodsError(ApiError error) {
        AndroidUtils.setRefreshingSafe(swipeContainer, false);
        showErrorMessage(error.getMessage(), true);
    }

    @Override
    public void onItemClick(int position) {
        List<ShippingMethodVM> shippingMethods = adapter.getShippingMethods();
        ShippingMethodVM item = shippingMethods.get(position);

        // Only checking is guarded: a pinpoint method can always be unchecked. It can also be
        // checked without the dialog once the default address has a map location.
        if(item.isNeedPinpoint() && !item.isSelected()) {
            if(defaultAddress == null || defaultAddress.getMapLocation() == null) {
                selectedIndex = position;
                showAddressRequiredDialog();
                return;
            }
        }

        adapter.toggleItem(position);
    }

    @Override
    public void showAddresses(List<Address> addresses) {
        defaultAddress = findDefaultAddress(addresses);
        // shippingItems is already set when the address is reloaded after the address form, so
        // only the pending toggle runs. On the first load, the chain continues with the view
        // models.
        if(shippingItems != null) {
            AndroidUtils.setRefreshingSafe(swipeContainer, false);
            applyPendingSelection();
        } else {
            presenter.loadViewModels();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 101:
            case 102:
                // A cancelled form leaves everything unchanged; only RESULT_OK makes the next
                // onResume reload the address and apply the pending toggle.
                if(resultCode == Activity.RESULT_OK) {
                    reloadOnResume = true;

                    //do calculation when data is resumed
                    pendingSelectionRestore = true;
                }
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement ShippingFinishListener, or this cast throws ClassCastException.
        listener = (ShippingFinishListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here so the presenter and preferences exist before onCreateView
        // attaches the view.
        getComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_manage_shipping, container, false);
        unbinder = ButterKnife.bind(this, v);

        // Attached on every view creation and released in onDestroyView through unsubscribe.
        presenter.attachView(this);
        setupRecyclerView();
        swipeContainer.setOnRefreshListener(this);

        // Restored here, before onResume starts loading, so showViewModels finds selectedIds and
        // skips fetching shipping methods again.
        if(savedInstanceState != null) {
            initialSelection = savedInstanceState.getParcelableArrayList(BUNDLE_INITIAL_SELECTION_LIST);
            selectedIds = savedInstanceState.getStringArrayList(BUNDLE_SELECTED_SHIPPING_METHOD_IDS);
            selectedIndex = savedInstanceState.getInt(BUNDLE_SELECTED_SHIPPING_METHOD_INDEX);
        }

        return v;
    }

    @Override
    public void onDestroyView() {
        presenter.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        if(reloadOnResume) {
            AndroidUtils.setRefreshingSafe(swipeContainer, true);
            presenter.getAddress();

            // Cleared after the load starts, so an ordinary resume does not fetch again.
            reloadOnResume = false;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Ids are saved only once initialSelection has loaded. They capture the current checks,
        // including unsubmitted edits, so recreation shows those edits again.
        if(initialSelection != null) {
            outState.putParcelableArrayList(BUNDLE_INITIAL_SELECTION_LIST, new ArrayList<Parcelable>(initialSelection));
            outState.putStringArrayList(BUNDLE_SELECTED_SHIPPING_METHOD_IDS, new ArrayList<>(getSelectedShippingIds()));
        }
        outState.putInt(BUNDLE_SELECTED_SHIPPING_METHOD_INDEX, selectedIndex);
    }

    @Override
    public boolean handleBackPress() {
        // Returning true consumes the back press and false lets the default back handling run;
        // with no rows loaded the user can leave freely.
        List<ShippingMethodVM> shippingMethods = adapter.getShippingMethods();
        if(shippingMethods == null || shippingMethods.isEmpty()) {
            return false;
        }

        List<String> selectedIds = getSelectedShippingIds();
        // An empty selection is refused and the screen stays open.
        if(selectedIds.isEmpty()) {
            showError(getString(R.string.manageshipping_label_notallowedempty));
            return true;
        }

        List<String> initialIds = new ArrayList<>();
        for (ShippingMethod method : initialSelection) {
            initialIds.add(method.getId());
        }

        // Selected ids are joined with commas into the resource string; for example, ids 7 and 9
        // give "7,9".
        String key = getString(R.string.manageshipping_label_tag,
                StringUtils.joinWith(selectedIds, ","));

        // List equality depends on order, so the same ids in a different order count as a change.
        // On a change, the back press is held until showEstimate, which finishes the host on
        // success.
        if(!selectedIds.equals(initialIds)) {
            showProgressMessage(R.string.general_message_waiting);
            presenter.estimateShipping(key);

            return true;
        }

        return false;
    }

    @Override
    public void showViewModels(List<ShippingMethodVM> itemRows) {
        shippingItems = itemRows;
        // selectedIds is non-null only after recreation; in that case the saved checks are applied
        // directly and any pending toggle runs.
        if(selectedIds != null) {
            AndroidUtils.setRefreshingSafe(swipeContainer, false);
            applySelection();
            applyPendingSelection();
        } else {
            presenter.loadShippingMethods();
        }
    }

    @Override
    public void showAddressError(ApiError error) {
        AndroidUtils.setRefreshingSafe(swipeContainer, false);
        showErrorMessage(error.getMessage(), true);
    }

    public interface ShippingFinishListener {
        void onShippingFinished();
    }
}
