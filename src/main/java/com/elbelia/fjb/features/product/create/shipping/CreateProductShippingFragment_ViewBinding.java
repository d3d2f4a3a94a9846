/*
 * Binds the shipping fragment's address and courier views into its fields and routes clicks on
 * manage shipping, add address and manage address to the matching fragment methods. Clicks go
 * through Butter Knife's debouncing listener, which ignores a click that arrives before the
 * previous one has been handled, so a double tap opens one screen. unbind nulls the fragment's
 * fields, removes the three click listeners through the view references kept here, and throws if
 * it is called a second time.
 */
package com.elbelia.fjb.features.product.create.shipping;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class CreateProductShippingFragment_ViewBinding implements Unbinder {
  private CreateProductShippingFragment target;

  private View viewTxtManageShipping;

  private View viewContainerAddAddress;

  private View viewTxtManageAddress;

  public CreateProductShippingFragment_ViewBinding(final CreateProductShippingFragment target,
      View source) {
    this.target = target;

    View view;
    target.containerNoAddress = Utils.findRequiredViewAsType(source, R.id.container_no_address, "field 'containerNoAddress'", LinearLayout.class);
    target.containerAddress = Utils.findRequiredViewAsType(source, R.id.container_address, "field 'containerAddress'", LinearLayout.class);
    target.txtAddressLabel = Utils.findRequiredViewAsType(source, R.id.txt_address_label, "field 'txtAddressLabel'", TextView.class);
    target.txtOwnerName = Utils.findRequiredViewAsType(source, R.id.txt_owner_name, "field 'txtOwnerName'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtAddressTriplet = Utils.findRequiredViewAsType(source, R.id.txt_address_triplet, "field 'txtAddressTriplet'", TextView.class);
    target.txtOwnerPhone = Utils.findRequiredViewAsType(source, R.id.txt_owner_phone, "field 'txtOwnerPhone'", TextView.class);
    target.txtShippingCourier = Utils.findRequiredViewAsType(source, R.id.txt_shipping_courier, "field 'txtShippingCourier'", TextView.class);
    // The manage-shipping view is both a field and a click target, so it is looked up once and
    // then cast. The add-address container and the manage-address link are click targets only and
    // get no field.
    view = Utils.findRequiredView(source, R.id.txt_manage_shipping, "field 'txtManageShipping' and method 'onManageShippingClicked'");
    target.txtManageShipping = Utils.castView(view, R.id.txt_manage_shipping, "field 'txtManageShipping'", TextView.class);
    viewTxtManageShipping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onManageShippingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_add_address, "method 'onAddAddressClicked'");
    viewContainerAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddAddressClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_manage_address, "method 'onManageAddressClicked'");
    viewTxtManageAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onManageAddressClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CreateProductShippingFragment target = this.target;
    // Clearing target first makes a second unbind throw rather than repeat the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerNoAddress = null;
    target.containerAddress = null;
    target.txtAddressLabel = null;
    target.txtOwnerName = null;
    target.txtAddress = null;
    target.txtAddressTriplet = null;
    target.txtOwnerPhone = null;
    target.txtShippingCourier = null;
    target.txtManageShipping = null;

    // Listeners are removed through the kept view references, because the fragment's fields were
    // just set to null.
    viewTxtManageShipping.setOnClickListener(null);
    viewTxtManageShipping = null;
    viewContainerAddAddress.setOnClickListener(null);
    viewContainerAddAddress = null;
    viewTxtManageAddress.setOnClickListener(null);
    viewTxtManageAddress = null;
  }
}
