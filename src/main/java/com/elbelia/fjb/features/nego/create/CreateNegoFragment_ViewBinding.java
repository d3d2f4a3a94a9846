/*
 * Binds CreateNegoFragment's layout to its fields and click handlers through ButterKnife. The
 * constructor looks up each view in source, stores it on the fragment, and attaches listeners that
 * forward taps and checkbox changes to the fragment's handler methods. Views that carry listeners
 * are also kept in this object's own fields so unbind can detach them. The constructor must run
 * once on an inflated layout, and unbind must follow exactly once, after which the fragment's view
 * fields are null.
 */
package com.elbelia.fjb.features.nego.create;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class CreateNegoFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private CreateNegoFragment fragment;

  /**
   * This and the six fields below keep each view that got a listener, only so unbind can remove
   * that listener.
   */
  private View containerAddressView;

  private View shippingMethodView;

  private View insuranceCheckBox;

  private View etCoordinateEmptyView;

  private View etCoordinateView;

  private View confirmView;

  private View addAddressView;

  /**
   * source must be the root view inflated for this fragment, and fragment is final so the
   * anonymous listeners can call back into it.
   */
  public CreateNegoFragment_ViewBinding(final CreateNegoFragment fragment, View source) {
    this.fragment = fragment;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, and the quoted description names the field in that error, so a layout change that
    // drops or retypes one of these views fails here at bind time.
    fragment.imgProfilePicture = Utils.findRequiredViewAsType(source, R.id.img_profile_picture, "field 'imgProfilePicture'", ImageView.class);
    fragment.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", TextView.class);
    fragment.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    fragment.txtProductTitle = Utils.findRequiredViewAsType(source, R.id.txt_product_title, "field 'txtProductTitle'", TextView.class);
    fragment.txtProductPrice = Utils.findRequiredViewAsType(source, R.id.txt_product_price, "field 'txtProductPrice'", TextView.class);
    fragment.etQuantity = Utils.findRequiredViewAsType(source, R.id.et_quantity, "field 'etQuantity'", MaterialEditText.class);
    fragment.etOfferPrice = Utils.findRequiredViewAsType(source, R.id.et_offer_price, "field 'etOfferPrice'", MaterialEditText.class);
    // Views with a handler are looked up untyped first, so the same reference can be cast into the
    // fragment field and also given the listener.
    view = Utils.findRequiredView(source, R.id.container_address, "field 'containerAddress' and method 'onShippingAddressClicked'");
    fragment.containerAddress = Utils.castView(view, R.id.container_address, "field 'containerAddress'", RelativeLayout.class);
    containerAddressView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        fragment.onShippingAddressClicked();
      }
    });
    fragment.txtAddressLabel = Utils.findRequiredViewAsType(source, R.id.txt_address_label, "field 'txtAddressLabel'", TextView.class);
    fragment.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    fragment.txtOwnerName = Utils.findRequiredViewAsType(source, R.id.txt_owner_name, "field 'txtOwnerName'", TextView.class);
    fragment.txtOwnerPhone = Utils.findRequiredViewAsType(source, R.id.txt_owner_phone, "field 'txtOwnerPhone'", TextView.class);
    fragment.containerAddressEmpty = Utils.findRequiredViewAsType(source, R.id.container_address_empty, "field 'containerAddressEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_shipping_method, "field 'etShippingMethod' and method 'onShippingMethodClicked'");
    fragment.etShippingMethod = Utils.castView(view, R.id.et_shipping_method, "field 'etShippingMethod'", MaterialEditText.class);
    shippingMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        fragment.onShippingMethodClicked();
      }
    });
    // The checkbox uses a checked-change listener, not a click listener, so
    // onInsuranceCheckedChanged also runs when code calls setChecked with a new state, not only on
    // user taps.
    view = Utils.findRequiredView(source, R.id.cb_insurance, "field 'cbInsurance' and method 'onInsuranceCheckedChanged'");
    fragment.cbInsurance = Utils.castView(view, R.id.cb_insurance, "field 'cbInsurance'", CheckBox.class);
    insuranceCheckBox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton source, boolean checked) {
        fragment.onInsuranceCheckedChanged(checked);
      }
    });
    fragment.containerInsuranceCost = Utils.findRequiredViewAsType(source, R.id.container_insurance_cost, "field 'containerInsuranceCost'", LinearLayout.class);
    fragment.txtInsuranceCost = Utils.findRequiredViewAsType(source, R.id.txt_insurance_cost, "field 'txtInsuranceCost'", TextView.class);
    fragment.txtInsuranceInfo = Utils.findRequiredViewAsType(source, R.id.txt_insurance_info, "field 'txtInsuranceInfo'", TextView.class);
    fragment.containerFilledCoordinate = Utils.findRequiredViewAsType(source, R.id.container_filled_coordinate, "field 'containerFilledCoordinate'", CoordinatorLayout.class);
    fragment.txtLabelCoordinate = Utils.findRequiredViewAsType(source, R.id.txt_label_coordinate, "field 'txtLabelCoordinate'", TextView.class);
    // Both coordinate fields, the empty one and the filled one, route to onEtCoordinateClicked and
    // pass the tapped view; it is the only handler here that receives its source.
    view = Utils.findRequiredView(source, R.id.et_coordinate_empty, "field 'etCoordinateEmpty' and method 'onEtCoordinateClicked'");
    fragment.etCoordinateEmpty = Utils.castView(view, R.id.et_coordinate_empty, "field 'etCoordinateEmpty'", MaterialEditText.class);
    etCoordinateEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        fragment.onEtCoordinateClicked(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_coordinate, "field 'etCoordinate' and method 'onEtCoordinateClicked'");
    fragment.etCoordinate = Utils.castView(view, R.id.et_coordinate, "field 'etCoordinate'", MaterialEditText.class);
    etCoordinateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        fragment.onEtCoordinateClicked(source);
      }
    });
    fragment.etMessageForSeller = Utils.findRequiredViewAsType(source, R.id.et_message_for_seller, "field 'etMessageForSeller'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.txt_confirm, "field 'txtConfirm' and method 'onConfirmClicked'");
    fragment.txtConfirm = Utils.castView(view, R.id.txt_confirm, "field 'txtConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        fragment.onConfirmClicked();
      }
    });
    fragment.txtReceiverNameLabel = Utils.findRequiredViewAsType(source, R.id.txt_receiver_name_label, "field 'txtReceiverNameLabel'", TextView.class);
    fragment.etReceiverName = Utils.findRequiredViewAsType(source, R.id.et_receiver_name, "field 'etReceiverName'", MaterialEditText.class);
    fragment.txtPhoneNumberLabel = Utils.findRequiredViewAsType(source, R.id.txt_phone_number_label, "field 'txtPhoneNumberLabel'", TextView.class);
    fragment.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", MaterialEditText.class);
    fragment.containerInsurance = Utils.findRequiredViewAsType(source, R.id.container_insurance, "field 'containerInsurance'", LinearLayout.class);
    fragment.containerReceiverName = Utils.findRequiredViewAsType(source, R.id.container_receiver_name, "field 'containerReceiverName'", LinearLayout.class);
    fragment.containerPhoneNumber = Utils.findRequiredViewAsType(source, R.id.container_phone_number, "field 'containerPhoneNumber'", LinearLayout.class);
    fragment.containerCoordinate = Utils.findRequiredViewAsType(source, R.id.container_coordinate, "field 'containerCoordinate'", LinearLayout.class);
    fragment.containerScroll = Utils.findRequiredViewAsType(source, R.id.container_scroll, "field 'containerScroll'", ScrollView.class);
    // txt_add_address gets a listener but no fragment field, so its description names only the
    // method, and that is all the error mentions if the view is missing.
    view = Utils.findRequiredView(source, R.id.txt_add_address, "method 'onAddAddressClicked'");
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        fragment.onAddAddressClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CreateNegoFragment fragment = this.fragment;
    // Clearing this.fragment before anything else makes a second unbind fail fast with this
    // exception instead of working on half-cleared state.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Nulling each bound field lets the fragment outlive its view hierarchy without holding the
    // old views; fragment code that reads these fields after unbind sees null.
    fragment.imgProfilePicture = null;
    fragment.txtUsername = null;
    fragment.imgProduct = null;
    fragment.txtProductTitle = null;
    fragment.txtProductPrice = null;
    fragment.etQuantity = null;
    fragment.etOfferPrice = null;
    fragment.containerAddress = null;
    fragment.txtAddressLabel = null;
    fragment.txtAddress = null;
    fragment.txtOwnerName = null;
    fragment.txtOwnerPhone = null;
    fragment.containerAddressEmpty = null;
    fragment.etShippingMethod = null;
    fragment.cbInsurance = null;
    fragment.containerInsuranceCost = null;
    fragment.txtInsuranceCost = null;
    fragment.txtInsuranceInfo = null;
    fragment.containerFilledCoordinate = null;
    fragment.txtLabelCoordinate = null;
    fragment.etCoordinateEmpty = null;
    fragment.etCoordinate = null;
    fragment.etMessageForSeller = null;
    fragment.txtConfirm = null;
    fragment.txtReceiverNameLabel = null;
    fragment.etReceiverName = null;
    fragment.txtPhoneNumberLabel = null;
    fragment.etPhoneNumber = null;
    fragment.containerInsurance = null;
    fragment.containerReceiverName = null;
    fragment.containerPhoneNumber = null;
    fragment.containerCoordinate = null;
    fragment.containerScroll = null;

    // Listeners are removed before the references are dropped, so the detached views no longer
    // point back at the fragment through the anonymous listener classes.
    containerAddressView.setOnClickListener(null);
    containerAddressView = null;
    shippingMethodView.setOnClickListener(null);
    shippingMethodView = null;
    ((CompoundButton) insuranceCheckBox).setOnCheckedChangeListener(null);
    insuranceCheckBox = null;
    etCoordinateEmptyView.setOnClickListener(null);
    etCoordinateEmptyView = null;
    etCoordinateView.setOnClickListener(null);
    etCoordinateView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    addAddressView.setOnClickListener(null);
    addAddressView = null;
  }
}
