/*
 * Shows and edits the shipping part of a product being created or edited: the pickup address and
 * the selected shipping methods, both held in one ShipmentVm. The screen starts from the shipment
 * in its saved state or its arguments. When the user returns from the address form, address list
 * or shipping management screens, onActivityResult sets a reload flag, and onResume consumes it by
 * asking the presenter for fresh data, by post id when editing and in general otherwise. The
 * presenter answers through the CreateProductShippingView callbacks, which copy the address and
 * method names into the shipment and refresh the screen. On back press the shipment is handed to
 * the host activity.
 */
package com.elbelia.fjb.features.product.create.shipping;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbelia.core.data.model.Address;
import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.ShippingMethod;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BackPressHandler;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.features.address.form.AddressFormActivity;
import com.elbelia.fjb.features.address.form.AddressFormVM;
import com.elbelia.fjb.features.address.list.AddressListActivity;
import com.elbelia.fjb.features.product.create.vms.ShipmentVm;
import com.elbelia.fjb.features.shipping.ManageShippingActivity;

import app.feed.ShippingDetails;
import app.feed.ShopItem;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CreateProductShippingFragment extends BaseFragment
                                           implements CreateProductShippingView, BackPressHandler {

    /**
     * Implemented by the host activity. onAttach casts the context to this type, so a host that
     * does not implement it fails with ClassCastException at attach time.
     */
    public interface ShipmentListener {
        void onShipmentConfirmed(ShipmentVm shipment);
    }

    @Inject
    CreateProductShippingPresenter presenter;

    @BindView(R.id.container_no_address)
    LinearLayout containerNoAddress;
    @BindView(R.id.container_address)
    LinearLayout containerAddress;
    @BindView(R.id.txt_address_label)
    TextView txtAddressLabel;
    @BindView(R.id.txt_owner_name)
    TextView txtOwnerName;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_address_triplet)
    TextView txtAddressTriplet;
    @BindView(R.id.txt_owner_phone)
    TextView txtOwnerPhone;
    @BindView(R.id.txt_shipping_courier)
    TextView txtShippingCourier;
    @BindView(R.id.txt_manage_shipping)
    TextView txtManageShipping;

    private String postId;
    private ShipmentVm shipment;
    private ShipmentListener listener;

    /**
     * Set by onActivityResult and cleared by onResume once it has started a load; it is not saved
     * in the instance state bundle.
     */
    private boolean shouldReload;
    /**
     * Chooses which presenter load onResume uses: the load by postId when true, the general
     * shipping data otherwise.
     */
    private boolean isEditing;

    /**
     * Reads the address from shipment, so shipment must be set before this runs. A null address
     * shows the empty-address container and hides the address block.
     */
    private void updateAddressView() {
        Address address = shipment.getAddress();
        if (address != null) {
            containerNoAddress.setVisibility(View.GONE);
            containerAddress.setVisibility(View.VISIBLE);

            // The owner-name view shows the owner name and is hidden when it is blank.
            if (!StringUtils.isBlank(address.getOwnerName())) {
                txtOwnerName.setText(address.getOwnerName());
                txtOwnerName.setVisibility(View.VISIBLE);
            } else {
                txtOwnerName.setVisibility(View.GONE);
            }

            // The phone view shows the formatted owner phone and is hidden when the phone is
            // blank.
            if (!StringUtils.isBlank(address.getOwnerPhone())) {
                txtOwnerPhone.setVisibility(View.VISIBLE);
                txtOwnerPhone.setText(
                        getString(R.string.createproduct_shipping_format_phone, address.getOwnerPhone())
                );
            } else {
                txtOwnerPhone.setVisibility(View.GONE);
            }

            txtAddressLabel.setText(address.getLabel());
            txtAddress.setText(address.getAddress());
            // The triplet format receives the area, city and province names in that order.
            txtAddressTriplet.setText(getString(
                    R.string.createproduct_shipping_format_triplet,
                    address.getArea().getName(),
                    address.getCity().getName(),
                    address.getProvince().getName()
            ));
        } else {
            containerNoAddress.setVisibility(View.VISIBLE);
            containerAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing for a null or empty method list, which keeps the shipment's previous values.
     * Otherwise it joins with ", " the names of methods that are not unspecified into the method
     * id, joins the shipping types the same way into the courier, and shows the method id.
     * Example: methods named A, an unspecified one, and B give the method id "A, B".
     */
    private void updateShippingMethods(
            List<ShippingMethod> shippingMethods, List<String> shippingTypes
    ) {
        if (shippingMethods != null && !shippingMethods.isEmpty()) {
            List<String> names = new ArrayList<>();
            for (ShippingMethod shippingMethod : shippingMethods) {
                if (!ShippingMethod.isUnspecified(shippingMethod)) {
                    names.add(shippingMethod.getName());
                }
            }

            shipment.setMethodId(StringUtils.joinWith(names, ", "));
            shipment.setCourier(StringUtils.joinWith(shippingTypes, ", "));
            txtShippingCourier.setText(shipment.getMethodId());
        }
    }

    /**
     * Packs the values into arguments so they survive fragment recreation. onCreateView reads them
     * back under the same keys when there is no saved state.
     */
    public static CreateProductShippingFragment newInstance(ShipmentVm shipment,
                                                            boolean isEditing,
                                                            String postId) {
        Bundle args = new Bundle();
        args.putParcelable("ARGUMENT_SHIPMENT_VM", shipment);
        args.putBoolean("ARGUMENT_IS_EDITING", isEditing);
        args.putString("ARGUMENT_POST_ID", postId);

        CreateProductShippingFragment fragment = new CreateProductShippingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both error callbacks close the progress message that onResume opened before showing the
     * error text.
     */
    @Override
    public void onPostShippingError(ApiError error) {
        dismissLoading();
        showError(error.getMessage());
    }

    @Override
    public void onShippingDataError(ApiError error) {
        dismissLoading();
        showError(error.getMessage());
    }

    /**
     * A null address in the response leaves the shipment's current address in place. The methods
     * and options then go through updateShippingMethods, and the progress message is dismissed.
     */
    @Override
    public void onShippingDataLoaded(ShippingDetails shipping) {
        if (shipping.getAddress() != null) {
            shipment.setAddress(shipping.getAddress());
            updateAddressView();
        }

        updateShippingMethods(shipping.getShippingMethods(), shipping.getOptions());
        dismissLoading();
    }

    /**
     * Follows the same steps as onShippingDataLoaded, but for the post being edited, and uses the
     * post's shipping types in place of options.
     */
    @Override
    public void onPostShippingLoaded(ShopItem shipping) {
        if (shipping.getAddress() != null) {
            shipment.setAddress(shipping.getAddress());
            updateAddressView();
        }

        updateShippingMethods(shipping.getShippingMethods(), shipping.getShippingTypes());
        dismissLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // && binds tighter than ||, so this reads as (101 with RESULT_OK) or 102 or 103. The
        // address form triggers a reload only when it returns RESULT_OK, while the address list
        // and shipping management trigger one with any result code, for example 102 with
        // RESULT_CANCELED. The load itself waits for onResume, which Android calls after this
        // method on return.
        if (requestCode == 101 &&
                resultCode == Activity.RESULT_OK ||
                requestCode == 102 ||
                requestCode == 103) {
            shouldReload = true;
        }
    }

    /**
     * Opens the address form marked as the first address, with request code 101; a reload follows
     * only if it returns RESULT_OK.
     */
    @OnClick(R.id.container_add_address)
    final void onAddAddressClicked() {
        tracker.setSource("");

        AddressFormVM addressFormVM = new AddressFormVM.Builder()
                .withFirstAddress(true)
                .build();
        startActivityForResult(
                AddressFormActivity.createIntent(getContext(), addressFormVM),
                101
        );
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (ShipmentListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onCreateView uses the presenter.
        getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_product_shipping, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The view is attached before any load can be requested, because loads start only in
        // onResume.
        presenter.attachView(this);

        // Saved state takes precedence over the arguments, so changes made to the shipment before
        // recreation, such as a loaded address, are kept.
        if (savedInstanceState != null) {
            shipment = savedInstanceState.getParcelable("BUNDLE_SHIPMENT_VM");
            isEditing = savedInstanceState.getBoolean("BUNDLE_IS_EDITING");
            postId = savedInstanceState.getString("BUNDLE_POST_ID");
        } else {
            shipment = getArguments().getParcelable("ARGUMENT_SHIPMENT_VM");
            isEditing = getArguments().getBoolean("ARGUMENT_IS_EDITING");
            postId = getArguments().getString("ARGUMENT_POST_ID");

            // A missing shipment in the arguments becomes an empty one, so the code that follows
            // can read it directly.
            if (shipment == null) {
                shipment = new ShipmentVm.Builder().build();
            }
        }

        // Shows whatever the shipment already holds. Nothing is loaded on first display, because
        // shouldReload starts false.
        updateAddressView();
        txtShippingCourier.setText(shipment.getMethodId());

        return view;
    }

    @Override
    public void onDestroyView() {
        // Unsubscribes any running load, so no presenter callback reaches views that are being
        // unbound.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached activity is no longer referenced; handleBackPress relies on
        // listener and must not run after this point.
        listener = null;
    }

    /**
     * Opens the address list with request code 102; returning from it triggers a reload whatever
     * the result.
     */
    @OnClick(R.id.txt_manage_address)
    final void onManageAddressClicked() {
        tracker.trackEvent(
                R.string.createproduct_shipping_ga_event_address_category,
                R.string.createproduct_shipping_ga_event_address_action,
                Integer.MIN_VALUE
        );
        tracker.setSource("");
        startActivityForResult(
                AddressListActivity.createIntent(getActivity()),
                102
        );
    }

    /**
     * Opens shipping management with request code 103; returning from it triggers a reload
     * whatever the result.
     */
    @OnClick(R.id.txt_manage_shipping)
    final void onManageShippingClicked() {
        tracker.trackEvent(
                R.string.createproduct_shipping_ga_event_method_category,
                R.string.createproduct_shipping_ga_event_method_action,
                Integer.MIN_VALUE
        );
        tracker.setSource("");
        startActivityForResult(
                ManageShippingActivity.createIntent(getActivity()),
                103
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows a progress message before loading, and the load's success or error callback
        // dismisses it. The flag is reset right after the load starts, so a later resume without a
        // new activity result does not reload.
        if (shouldReload) {
            showProgressMessage(R.string.general_message_waiting);
            if (isEditing) {
                presenter.loadShippingForPost(postId);
            } else {
                presenter.loadShippingData();
            }

            shouldReload = false;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the same three values that onCreateView restores; shouldReload is not among them.
        outState.putParcelable("BUNDLE_SHIPMENT_VM", shipment);
        outState.putBoolean("BUNDLE_IS_EDITING", isEditing);
        outState.putString("BUNDLE_POST_ID", postId);
    }

    @Override
    public boolean handleBackPress() {
        // Reports the current shipment to the host activity whether or not a load has finished,
        // and the host records it as the activity result.
        listener.onShipmentConfirmed(shipment);
        return false;
    }
}
