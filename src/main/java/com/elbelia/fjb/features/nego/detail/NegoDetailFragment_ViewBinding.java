/*
 * Connects a NegoDetailFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it and stores it on the fragment, then attaches click listeners that call the
 * fragment's handler methods. unbind reverses this: it nulls every fragment field it set and
 * removes the five click listeners, and it may run only once per binding. The constructor needs a
 * source whose layout already holds every id, and the fragment must not use the bound fields after
 * unbind.
 */
package com.elbelia.fjb.features.nego.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;

/**
 * Holds the fragment until unbind, plus each clickable view, because those listeners must be
 * removed later and the contact image has no fragment field to reach it by.
 */
public class NegoDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks the bindings as cleared and makes a second unbind
   * throw.
   */
  private NegoDetailFragment target;

  /**
   * Kept only so unbind can detach the pay listener; it is the same object stored in
   * target.txtPay.
   */
  private View viewTxtPay;

  private View viewTxtNegoAgain;

  private View viewTxtAgree;

  private View viewTxtDisagree;

  /**
   * The only reference to the contact image, which is bound for its click method but not to any
   * fragment field.
   */
  private View viewImgContactUser;

  /**
   * Each lookup throws if the id is missing from source or the view has another type, and the
   * quoted text names the field or method in that error. Lookups run in the order written, so a
   * failure stops binding partway, with earlier fields already set.
   */
  public NegoDetailFragment_ViewBinding(final NegoDetailFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so one object can be cast into the fragment field, saved for
    // unbind and given a listener.
    View view;
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", CustomSwipeRefreshLayout.class);
    target.txtNegoSubtitle = Utils.findRequiredViewAsType(source, R.id.txt_nego_subtitle, "field 'txtNegoSubtitle'", TextView.class);
    target.imgThumbnail = Utils.findRequiredViewAsType(source, R.id.img_thumbnail, "field 'imgThumbnail'", ImageView.class);
    target.txtUserRole = Utils.findRequiredViewAsType(source, R.id.txt_user_role, "field 'txtUserRole'", TextView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", ImageView.class);
    target.txtUser = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'txtUser'", TextView.class);
    target.txtLapakTitle = Utils.findRequiredViewAsType(source, R.id.txt_lapak_title, "field 'txtLapakTitle'", TextView.class);
    target.txtQuantity = Utils.findRequiredViewAsType(source, R.id.txt_quantity, "field 'txtQuantity'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtOffering = Utils.findRequiredViewAsType(source, R.id.txt_offering, "field 'txtOffering'", TextView.class);
    target.txtConfirmationMessage = Utils.findRequiredViewAsType(source, R.id.txt_confirmation_message, "field 'txtConfirmationMessage'", TextView.class);
    target.txtConfirmationTime = Utils.findRequiredViewAsType(source, R.id.txt_confirmation_time, "field 'txtConfirmationTime'", TextView.class);
    target.txtConfirmationWarning = Utils.findRequiredViewAsType(source, R.id.txt_confirmation_warning, "field 'txtConfirmationWarning'", TextView.class);
    target.txtOwnerName = Utils.findRequiredViewAsType(source, R.id.txt_owner_name, "field 'txtOwnerName'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtAddressTriplet = Utils.findRequiredViewAsType(source, R.id.txt_address_triplet, "field 'txtAddressTriplet'", TextView.class);
    target.txtOwnerPhone = Utils.findRequiredViewAsType(source, R.id.txt_owner_phone, "field 'txtOwnerPhone'", TextView.class);
    target.txtCourier = Utils.findRequiredViewAsType(source, R.id.txt_courier, "field 'txtCourier'", TextView.class);
    target.txtInsuranceCost = Utils.findRequiredViewAsType(source, R.id.txt_insurance_cost, "field 'txtInsuranceCost'", TextView.class);
    target.txtMessageLabel = Utils.findRequiredViewAsType(source, R.id.txt_message_label, "field 'txtMessageLabel'", TextView.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txtMessage'", TextView.class);
    // Bound as a plain View with no type check, unlike the other fields.
    target.separatorConfirmationTime = Utils.findRequiredView(source, R.id.separator_confirmation_time, "field 'separatorConfirmationTime'");
    target.containerConfirmationTime = Utils.findRequiredViewAsType(source, R.id.container_confirmation_time, "field 'containerConfirmationTime'", LinearLayout.class);
    target.containerMessage = Utils.findRequiredViewAsType(source, R.id.container_message, "field 'containerMessage'", LinearLayout.class);
    target.containerApprovalButton = Utils.findRequiredViewAsType(source, R.id.container_aproval_button, "field 'containerApprovalButton'", LinearLayout.class);
    target.containerNegoResultButton = Utils.findRequiredViewAsType(source, R.id.container_nego_result_button, "field 'containerNegoResultButton'", LinearLayout.class);
    // Looked up once as a raw View and then cast separately, because the same view also gets the
    // pay listener below.
    view = Utils.findRequiredView(source, R.id.txt_pay, "field 'txtPay' and method 'onClickBtnPay'");
    target.txtPay = Utils.castView(view, R.id.txt_pay, "field 'txtPay'", TextView.class);
    viewTxtPay = view;
    // DebouncingOnClickListener drops a click that follows another debounced click before the main
    // thread's next pass. The flag is shared, so a double tap calls onClickBtnPay once, and a tap
    // on Agree right after Pay is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, so this listener keeps the fragment reachable
        // until unbind removes it.
        target.onClickBtnPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_nego_again, "field 'txtNegoAgain' and method 'onClickBtnNegoAgain'");
    target.txtNegoAgain = Utils.castView(view, R.id.txt_nego_again, "field 'txtNegoAgain'", TextView.class);
    viewTxtNegoAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnNegoAgain();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_agree, "field 'txtAgree' and method 'onAgreeClicked'");
    target.txtAgree = Utils.castView(view, R.id.txt_agree, "field 'txtAgree'", TextView.class);
    viewTxtAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_disagree, "field 'txtDisagree' and method 'onDisagreeClicked'");
    target.txtDisagree = Utils.castView(view, R.id.txt_disagree, "field 'txtDisagree'", TextView.class);
    viewTxtDisagree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDisagreeClicked();
      }
    });
    target.containerOrderConfirmation = Utils.findRequiredViewAsType(source, R.id.container_order_confirmation, "field 'containerOrderConfirmation'", LinearLayout.class);
    target.txtFreeShipping = Utils.findRequiredViewAsType(source, R.id.txt_free_shipping, "field 'txtFreeShipping'", TextView.class);
    target.containerCoordinate = Utils.findRequiredViewAsType(source, R.id.container_coordinate, "field 'containerCoordinate'", RelativeLayout.class);
    target.txtMapAddress = Utils.findRequiredViewAsType(source, R.id.txt_map_address, "field 'txtMapAddress'", TextView.class);
    // Only a listener is bound here, because the fragment has no field for this view;
    // viewImgContactUser is its sole reference.
    view = Utils.findRequiredView(source, R.id.img_contact_user, "method 'onContactUserClicked'");
    viewImgContactUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactUserClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NegoDetailFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above trips on any later call.
    this.target = null;

    // Nulling these fields drops the fragment's references to the view tree, so the views can be
    // collected while the fragment lives on.
    target.swipeRefresh = null;
    target.txtNegoSubtitle = null;
    target.imgThumbnail = null;
    target.txtUserRole = null;
    target.imgUser = null;
    target.txtUser = null;
    target.txtLapakTitle = null;
    target.txtQuantity = null;
    target.txtPrice = null;
    target.txtOffering = null;
    target.txtConfirmationMessage = null;
    target.txtConfirmationTime = null;
    target.txtConfirmationWarning = null;
    target.txtOwnerName = null;
    target.txtAddress = null;
    target.txtAddressTriplet = null;
    target.txtOwnerPhone = null;
    target.txtCourier = null;
    target.txtInsuranceCost = null;
    target.txtMessageLabel = null;
    target.txtMessage = null;
    target.separatorConfirmationTime = null;
    target.containerConfirmationTime = null;
    target.containerMessage = null;
    target.containerApprovalButton = null;
    target.containerNegoResultButton = null;
    target.txtPay = null;
    target.txtNegoAgain = null;
    target.txtAgree = null;
    target.txtDisagree = null;
    target.containerOrderConfirmation = null;
    target.txtFreeShipping = null;
    target.containerCoordinate = null;
    target.txtMapAddress = null;

    // Removing each listener drops its hold on the fragment through the captured target; the saved
    // view fields exist for this step.
    viewTxtPay.setOnClickListener(null);
    viewTxtPay = null;
    viewTxtNegoAgain.setOnClickListener(null);
    viewTxtNegoAgain = null;
    viewTxtAgree.setOnClickListener(null);
    viewTxtAgree = null;
    viewTxtDisagree.setOnClickListener(null);
    viewTxtDisagree = null;
    viewImgContactUser.setOnClickListener(null);
    viewImgContactUser = null;
  }
}
