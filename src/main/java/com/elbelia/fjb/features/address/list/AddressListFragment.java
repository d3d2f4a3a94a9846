/*
 * Shows the user's addresses in a pull-to-refresh list and lets the user add, edit, pick, delete,
 * or make one of them the default. The fragment is the view half of a presenter pair. It attaches
 * itself in onCreateView, asks the presenter to load, and gets results back through the
 * AddressListView callbacks, which refill the adapter and switch the empty-state background. Row
 * actions come in through the adapter listener. Delete and make-default go to the presenter behind
 * a progress message and reload the list on success, while select, edit and add go to the host
 * activity's Listener. Choose mode is fixed at creation, hides the warning container and is handed
 * to the adapter.
 */
package com.elbelia.fjb.features.address.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.RecyclerLayouts;
import app.core.UserPreferences;
import app.decoration.RecyclerDivider;
import app.util.AndroidUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.Address;
import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.widget.MaterialDialog;
import com.elbelia.fjb.widget.NotFoundBackground;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import org.junit.Assert;

public class AddressListFragment extends BaseFragment implements AddressListView, SwipeRefreshLayout.OnRefreshListener,
        AddressListAdapter.OnAddressActionListener {

    /**
     * Bundle key for the choose-mode flag, written by newInstance and read back in setupViews.
     */
    private static final String ARGUMENT_CHOOSE_MODE = "ARGUMENT_CHOOSE_MODE";

    /**
     * Callbacks to the host activity, which onAttach requires to implement this interface.
     * Selection, editing and adding are all handed up through it.
     */
    public interface Listener {

        void onAddressSelected(Address address);

        void onAddressChosen(Address address, boolean defaultAddressHasMapLocation);

        /**
         * onOptionsItemSelected computes allowSetDefault, and the second flag reflects whether the
         * first listed address has a map location.
         */
        void onAddAddressRequested(boolean allowSetDefault, boolean defaultAddressHasMapLocation);

    }

    @BindView(R.id.swipe_container)
    CustomSwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.container_warning)
    LinearLayout containerWarning;

    @BindView(R.id.list_address)
    RecyclerView addressList;

    @Inject
    AddressListPresenter presenter;

    @Inject
    UserPreferences preferences;

    /**
     * Kept across view re-creation: setupViews builds the adapter only when it is null, so a
     * re-inflated list gets the same adapter and its current rows.
     */
    private AddressListAdapter adapter;
    private Listener listener;
    private NotFoundBackground notFoundBackground;

    private boolean chooseMode;

    /**
     * Holds the first address of the last non-empty load, and its map-location flag drives the
     * make-default confirmation and the flags sent to the host. An empty load leaves the earlier
     * value in place.
     */
    private Address selectedAddress;

    /**
     * Use this instead of the constructor, because setupViews asserts that the arguments bundle
     * exists.
     */
    public static AddressListFragment newInstance(boolean chooseMode) {
        AddressListFragment fragment = new AddressListFragment();

        Bundle arguments = new Bundle();
        arguments.putBoolean(ARGUMENT_CHOOSE_MODE, chooseMode);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast throws ClassCastException when the host does not implement Listener, and the
        // assert then rules out a null reference.
        listener = (Listener) context;
        Assert.assertNotNull(listener);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before onCreateView, which uses presenter, and before onResume, which
        // uses preferences.
        getComponent().inject(this);
        // Without this call the add item from menu_address is never shown, so
        // onOptionsItemSelected never receives it.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_address, menu);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_address_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Attach before loading so that the presenter has a view to report the load result to.
        presenter.attachView(this);

        // setupViews has to run before loadAddresses, because the load callbacks use the adapter,
        // the swipe layout and notFoundBackground that it sets up.
        setupViews(view);
        loadAddresses();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Unsubscribes any running load, delete or change, so that no callback reaches the
        // fragment once its views are gone.
        presenter.dispose();
        if (notFoundBackground != null) {
            notFoundBackground.unbind();
        }

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so that the fragment keeps no reference to the detached activity.
        listener = null;
    }

    private void setupViews(@NonNull View v) {
        // Fails fast when the fragment was created without newInstance.
        Assert.assertNotNull(getArguments());

        chooseMode = getArguments().getBoolean(ARGUMENT_CHOOSE_MODE);
        // setup address list adapter.
        if (adapter == null) {
            adapter = new AddressListAdapter(getActivity(), chooseMode);
            adapter.setListener(this);
        }
        // The cast assumes the helper returns a LinearLayoutManager, and any other type would
        // throw ClassCastException.
        LinearLayoutManager manager = (LinearLayoutManager) RecyclerLayouts.createVerticalLayoutManager(requireContext());
        addressList.setLayoutManager(manager);

        RecyclerDivider itemDecoration = new RecyclerDivider.Builder(requireActivity())
                .spacing(R.dimen.spacing_normal, R.dimen.spacing_normal)
                .color(R.color.grey3)
                .build();
        // Each newly inflated RecyclerView gets its own divider, because the list view is
        // re-created with every onCreateView.
        addressList.addItemDecoration(itemDecoration);
        addressList.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(this);

        // setup not found background
        notFoundBackground = new NotFoundBackground(v, R.string.address_list_error_empty,
                R.drawable.error_address);

        // The warning container is visible only when browsing and is hidden in choose mode.
        containerWarning.setVisibility(chooseMode ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_add) {
            // allowSetDefault is true when the list is empty or in choose mode. For example,
            // browsing with three addresses gives false, and browsing with none gives true. The
            // second flag is false until a non-empty load has set selectedAddress.
            listener.onAddAddressRequested(!adapter.hasAddresses() || chooseMode, selectedAddress != null && selectedAddress.hasMapLocation());
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag lives in user preferences. The list reloads once and the flag is then cleared,
        // so later resumes skip the reload.
        if (preferences.isAddressListRefreshNeeded()) {
            loadAddresses();
            preferences.setAddressListRefreshNeeded(false);
        }
    }

    private void loadAddresses() {
        AndroidUtils.setRefreshingSafe(swipeRefreshLayout, true);
        // The presenter ignores this call while an earlier load is still running, so repeated
        // pulls do not stack requests.
        presenter.getAddresses();
    }

    @Override
    public void onDeleteCompleted(BaseResponse response) {
        dismissLoading();
        // A reply that arrives without an error can still report failure. In that case its result
        // text is shown and the list is not reloaded.
        if (response.isSuccess()) {
            loadAddresses();
        } else {
            showError(response.getResult());
        }
    }

    @Override
    public void onDeleteError(ApiError error) {
        dismissLoading();
        showError(error.getMessage());
    }

    @Override
    public void onRefresh() {
        loadAddresses();
    }

    @Override
    public void onMakeDefault(final Address address) {
        // Confirmation is asked only when the current first address has a map location and the new
        // one does not. For example, current with a location and new without one shows the dialog.
        // Any other combination sends the change at once.
        if (selectedAddress.hasMapLocation() && !address.hasMapLocation()) {
            new MaterialDialog.Builder(
                    getString(R.string.address_list_message_confirmchangeaddress),
                    getString(R.string.address_list_label_change)
            )
                    .setNegativeText(getString(R.string.address_list_label_cancel))
                    .setCallback(new MaterialDialog.Callback() {

                        @Override
                        public void onPositiveClicked() {
                            // The analytics event is recorded only after the user confirms, with
                            // an empty label.
                            tracker.trackEvent(
                                    getString(R.string.address_list_ga_event_change_category),
                                    getString(R.string.address_list_ga_event_change_action),
                                    ""
                            );
                            // The progress message stays until onChangeCompleted or onChangeError
                            // dismisses it.
                            showProgressMessage(R.string.general_message_waiting);
                            presenter.changeAddress(address);
                        }

                        @Override
                        public void onNegativeClicked() {

                        }

                        @Override
                        public boolean isHostPaused() {
                            return isPaused();
                        }

                        @Override
                        public void onCancelled() {

                        }

                    })
                    .build()
                    .showDialog(getChildFragmentManager());
        } else {
            showProgressMessage(R.string.general_message_waiting);
            presenter.changeAddress(address);
        }
    }

    @Override
    public void onAddressSelected(Address address) {
        listener.onAddressSelected(address);
    }

    @Override
    public void onDelete(final Address address) {
        // Nothing is sent until the user confirms, and cancel or dismiss leave the list untouched.
        new MaterialDialog.Builder(
                getString(R.string.address_list_message_confirmdelete),
                getString(R.string.general_label_yes)
        )
                .setNegativeText(getString(R.string.general_label_cancel))
                .setCallback(new MaterialDialog.Callback() {

                    @Override
                    public void onPositiveClicked() {
                        showProgressMessage(R.string.general_message_waiting);
                        presenter.deleteAddress(address);
                    }

                    @Override
                    public void onNegativeClicked() {

                    }

                    @Override
                    public boolean isHostPaused() {
                        return isPaused();
                    }

                    @Override
                    public void onCancelled() {

                    }

                })
                .build()
                .showDialog(getChildFragmentManager());
    }

    @Override
    public void onLoadCompleted() {
        // Stops the spinner and shows the empty-state background only when the adapter ended up
        // with no rows.
        AndroidUtils.setRefreshingSafe(swipeRefreshLayout, false);
        notFoundBackground.setVisible(!adapter.hasAddresses());
    }

    @Override
    public void onAddressesLoaded(Map<String, Address> addresses) {
        // Copies the map's values, so the row order follows the map's iteration order.
        ArrayList<Address> addressList = new ArrayList<>(addresses.values());
        adapter.updateAddresses(addressList);

        if (adapter.hasAddresses()) {
            // The first row becomes the reference address for the map-location checks in
            // make-default, edit and add.
            selectedAddress = adapter.getAddresses().get(0);
        }

        // The screen view is tracked on every successful load, refreshes included.
        tracker.trackScreen(R.string.address_list_ga_screen);
    }

    @Override
    public void onChangeCompleted() {
        dismissLoading();
        // Reloads so that the list reflects the address change.
        loadAddresses();
    }

    @Override
    public void onEdit(Address address) {
        listener.onAddressChosen(address, selectedAddress.hasMapLocation());
    }

    @Override
    public void onLoadError(ApiError error) {
        showError(error.getMessage());
        // A stream that ends in error never reaches onLoadCompleted, so the spinner is stopped
        // here and the empty-state background keeps its earlier state.
        AndroidUtils.setRefreshingSafe(swipeRefreshLayout, false);
    }

    @Override
    public void onChangeError(ApiError error) {
        dismissLoading();
        showError(error.getMessage());
    }
}
