/*
 * Connects a checkout form fragment's view fields to views found under a root view, and forwards
 * clicks, focus, checked and text events from some of those views to the fragment's handler
 * methods. The constructor looks up each required view by id and assigns it to the matching
 * fragment field. For each view that gets a listener, it also keeps the view in a private field so
 * the listener can be detached later. unbind must be called once after construction. It clears
 * every fragment field, removes each attached listener and drops the kept views; a second call
 * throws. The only shared state is target plus those kept view and watcher references.
 */
package com.elbelia.fjb.features.checkout.form;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class CheckoutFormFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind, which sets it to null and uses that null as
   * its "already cleared" marker.
   */
  private CheckoutFormFragment target;

  /**
   * Each kept view lets unbind detach its listener without reading the fragment field, which
   * unbind has already nulled by the time listeners are removed.
   */
  private View viewShippingAddress;

  private View viewShippingMethod;

  private View viewInsurance;

  private View viewCustomTips;

  private View viewAddressFilled;

  private View viewShippingMethodFilled;

  private View viewConfirm;

  private View viewCoordinate;

  private View viewCoordinateAddress;

  private View viewVoucherCode;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added; a new
   * watcher would not match it.
   */
  private TextWatcher voucherCodeTextWatcher;

  private View viewVoucherCheck;

  private View viewDeleteVoucher;

  /**
   * The add-address view has no fragment field, so this reference is the only way unbind can reach
   * it to clear its click listener.
   */
  private View viewAddAddress;

  /**
   * Like viewAddAddress, this container has a listener but no fragment field, so only this
   * reference lets unbind reach it.
   */
  private View viewContainerCustomTips;

  /**
   * Any missing id or wrong view type makes the lookup throw IllegalStateException. The
   * description string passed with each lookup names the field or method involved, so that error
   * says which binding failed.
   */
  public CheckoutFormFragment_ViewBinding(final CheckoutFormFragment target, View source) {
    this.target = target;

    // A single reusable local holds each view that needs both a field assignment and a listener,
    // so the same instance is cast into the field and gets the listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast together. That suits views that only
    // fill a field and get no listener.
    target.containerScroll = Utils.findRequiredViewAsType(source, R.id.container_scroll, "field 'containerScroll'", ScrollView.class);
    target.imgSeller = Utils.findRequiredViewAsType(source, R.id.img_profile_picture, "field 'imgSeller'", ImageView.class);
    target.txtSellerUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtSellerUsername'", TextView.class);
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.txtProductTitle = Utils.findRequiredViewAsType(source, R.id.txt_product_title, "field 'txtProductTitle'", TextView.class);
    target.txtQuantity = Utils.findRequiredViewAsType(source, R.id.txt_quantity, "field 'txtQuantity'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtCheckoutWarning = Utils.findRequiredViewAsType(source, R.id.txt_checkout_warning, "field 'txtCheckoutWarning'", TextView.class);
    // The view is fetched untyped first and cast separately afterwards. The untyped reference is
    // then kept for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.et_shipping_address, "field 'etShippingAddress' and method 'onClickShippingAddress'");
    target.etShippingAddress = Utils.castView(view, R.id.et_shipping_address, "field 'etShippingAddress'", MaterialEditText.class);
    viewShippingAddress = view;
    // The debouncing listener drops a click that arrives before its reset, which the library posts
    // to the main thread. The anonymous class captures the constructor's final target parameter,
    // not this.target. It would still reach the fragment after unbind if it were left attached,
    // which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShippingAddress();
      }
    });
    target.containerAddressEmptyBuyNow = Utils.findRequiredViewAsType(source, R.id.container_address_empty_buynow, "field 'containerAddressEmptyBuyNow'", LinearLayout.class);
    // Same pattern as the shipping-address field: typed field, kept view, debounced click
    // forwarded with no arguments.
    view = Utils.findRequiredView(source, R.id.et_shipping_method, "field 'etShippingMethod' and method 'onClickShippingMethod'");
    target.etShippingMethod = Utils.castView(view, R.id.et_shipping_method, "field 'etShippingMethod'", MaterialEditText.class);
    viewShippingMethod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShippingMethod();
      }
    });
    // The insurance checkbox reacts to checked-state changes rather than clicks. On Android this
    // also fires when code calls setChecked with a new value, not only when the user taps it.
    view = Utils.findRequiredView(source, R.id.cb_insurance, "field 'cbInsurance' and method 'onCheckedInsurance'");
    target.cbInsurance = Utils.castView(view, R.id.cb_insurance, "field 'cbInsurance'", CheckBox.class);
    // The kept view is cast back to CompoundButton both here, to attach the listener, and in
    // unbind, to remove it.
    viewInsurance = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedInsurance(isChecked);
      }
    });
    target.etMessageForSeller = Utils.findRequiredViewAsType(source, R.id.et_message_for_seller, "field 'etMessageForSeller'", MaterialEditText.class);
    target.containerTipsList = Utils.findRequiredViewAsType(source, R.id.container_tips_list, "field 'containerTipsList'", LinearLayout.class);
    target.radioCustomTips = Utils.findRequiredViewAsType(source, R.id.radio_custom_tips, "field 'radioCustomTips'", RadioButton.class);
    // The custom-tips field gets two listeners. If the field is focusable in touch mode, a first
    // tap on it while it is unfocused only takes focus and does not count as a click. So
    // onFocusCustomTips, not onClickCustomTips, sees that first tap.
    view = Utils.findRequiredView(source, R.id.et_custom_tips, "field 'etCustomTips', method 'onClickCustomTips', and method 'onFocusCustomTips'");
    target.etCustomTips = Utils.castView(view, R.id.et_custom_tips, "field 'etCustomTips'", MaterialEditText.class);
    viewCustomTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCustomTips();
      }
    });
    // onFocusCustomTips receives true when the field gains focus and false when it loses it. So
    // the handler runs on both transitions and must check the flag.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusCustomTips(hasFocus);
      }
    });
    target.containerInputCustomTips = Utils.findRequiredViewAsType(source, R.id.container_input_custom_tips, "field 'containerInputCustomTips'", LinearLayout.class);
    // The filled-address container is a RelativeLayout with its own debounced click handler,
    // separate from the shipping-address field's handler.
    view = Utils.findRequiredView(source, R.id.container_address_filled, "field 'containerAddressFilled' and method 'onClickContainerAddressFilled'");
    target.containerAddressFilled = Utils.castView(view, R.id.container_address_filled, "field 'containerAddressFilled'", RelativeLayout.class);
    viewAddressFilled = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickContainerAddressFilled();
      }
    });
    target.txtAddressLabelBuyNow = Utils.findRequiredViewAsType(source, R.id.txt_address_label_buynow, "field 'txtAddressLabelBuyNow'", TextView.class);
    target.txtAddressReceiverName = Utils.findRequiredViewAsType(source, R.id.txt_address_receiver_name, "field 'txtAddressReceiverName'", TextView.class);
    target.txtAddressFullBuyNow = Utils.findRequiredViewAsType(source, R.id.txt_address_full_buynow, "field 'txtAddressFullBuyNow'", TextView.class);
    target.txtAddressReceiverPhone = Utils.findRequiredViewAsType(source, R.id.txt_address_receiver_phone, "field 'txtAddressReceiverPhone'", TextView.class);
    target.containerAll = Utils.findRequiredViewAsType(source, R.id.container_all, "field 'containerAll'", LinearLayout.class);
    target.containerInsuranceCost = Utils.findRequiredViewAsType(source, R.id.container_insurance_cost, "field 'containerInsuranceCost'", LinearLayout.class);
    target.txtInsuranceCost = Utils.findRequiredViewAsType(source, R.id.txt_insurance_cost, "field 'txtInsuranceCost'", TextView.class);
    target.txtInsuranceNote = Utils.findRequiredViewAsType(source, R.id.txt_insurance_note, "field 'txtInsuranceNote'", TextView.class);
    target.containerShippingInsurance = Utils.findRequiredViewAsType(source, R.id.container_shipping_insurance, "field 'containerShippingInsurance'", LinearLayout.class);
    // The filled shipping-method container has its own handler, distinct from
    // onClickShippingMethod on the shipping-method field.
    view = Utils.findRequiredView(source, R.id.container_shipping_method_filled, "field 'containerShippingMethodFilled' and method 'onClickContainerShippingMethodFilled'");
    target.containerShippingMethodFilled = Utils.castView(view, R.id.container_shipping_method_filled, "field 'containerShippingMethodFilled'", RelativeLayout.class);
    viewShippingMethodFilled = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickContainerShippingMethodFilled();
      }
    });
    target.txtShippingMethodName = Utils.findRequiredViewAsType(source, R.id.txt_shipping_method_name, "field 'txtShippingMethodName'", TextView.class);
    target.txtShippingMethodPrice = Utils.findRequiredViewAsType(source, R.id.txt_shipping_method_price, "field 'txtShippingMethodPrice'", TextView.class);
    // The confirm text view acts as the submit control. Its debounced listener drops a repeat tap
    // that lands before the reset, so onClickBtnConfirm is not run twice for such a double tap.
    view = Utils.findRequiredView(source, R.id.txt_confirm, "field 'txtConfirm' and method 'onClickBtnConfirm'");
    target.txtConfirm = Utils.castView(view, R.id.txt_confirm, "field 'txtConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtnConfirm();
      }
    });
    target.containerInsurance = Utils.findRequiredViewAsType(source, R.id.container_insurance, "field 'containerInsurance'", LinearLayout.class);
    target.etReceiverName = Utils.findRequiredViewAsType(source, R.id.et_receiver_name, "field 'etReceiverName'", MaterialEditText.class);
    target.etReceiverPhone = Utils.findRequiredViewAsType(source, R.id.et_receiver_phone, "field 'etReceiverPhone'", MaterialEditText.class);
    target.containerMissingData = Utils.findRequiredViewAsType(source, R.id.container_missing_data, "field 'containerMissingData'", LinearLayout.class);
    target.etNegoReceiverName = Utils.findRequiredViewAsType(source, R.id.et_nego_receiver_name, "field 'etNegoReceiverName'", MaterialEditText.class);
    target.etNegoReceiverPhone = Utils.findRequiredViewAsType(source, R.id.et_nego_receiver_phone, "field 'etNegoReceiverPhone'", MaterialEditText.class);
    // Divider views are looked up without a type, so the matching fragment fields are plain View
    // references.
    target.dividerAddressCoordinate = Utils.findRequiredView(source, R.id.divider_address_coordinate, "field 'dividerAddressCoordinate'");
    target.containerCoordinate = Utils.findRequiredViewAsType(source, R.id.container_coordinate, "field 'containerCoordinate'", LinearLayout.class);
    // The coordinate field and the coordinate-address field both call onMapWidgetClicked.
    view = Utils.findRequiredView(source, R.id.et_coordinate, "field 'etCoordinate' and method 'onMapWidgetClicked'");
    target.etCoordinate = Utils.castView(view, R.id.et_coordinate, "field 'etCoordinate'", MaterialEditText.class);
    viewCoordinate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through, so the shared handler can tell which of the two
        // fields was tapped.
        target.onMapWidgetClicked(v);
      }
    });
    // A second kept reference is needed because this view has its own listener to remove, even
    // though the handler method is shared.
    view = Utils.findRequiredView(source, R.id.et_coordinate_address, "field 'etCoordinateAddress' and method 'onMapWidgetClicked'");
    target.etCoordinateAddress = Utils.castView(view, R.id.et_coordinate_address, "field 'etCoordinateAddress'", MaterialEditText.class);
    viewCoordinateAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMapWidgetClicked(v);
      }
    });
    target.containerReceiverPhoneName = Utils.findRequiredViewAsType(source, R.id.container_receiver_phone_name, "field 'containerReceiverPhoneName'", LinearLayout.class);
    target.containerMessageForSeller = Utils.findRequiredViewAsType(source, R.id.container_message_for_seller, "field 'containerMessageForSeller'", LinearLayout.class);
    target.imgAddressArrow = Utils.findRequiredViewAsType(source, R.id.img_address_arrow, "field 'imgAddressArrow'", ImageView.class);
    target.dividerAddressFilled = Utils.findRequiredView(source, R.id.divider_address_filled, "field 'dividerAddressFilled'");
    target.containerBuyingListInformationNego = Utils.findRequiredViewAsType(source, R.id.container_buyinglist_information_nego, "field 'containerBuyingListInformationNego'", LinearLayout.class);
    target.containerBuyingListInsuranceCostNego = Utils.findRequiredViewAsType(source, R.id.container_buyinglist_insurancecost_nego, "field 'containerBuyingListInsuranceCostNego'", LinearLayout.class);
    target.txtBuyingListShippingCostNego = Utils.findRequiredViewAsType(source, R.id.txt_buyinglist_shippingcost_nego, "field 'txtBuyingListShippingCostNego'", TextView.class);
    target.txtBuyingListInsuranceCostNego = Utils.findRequiredViewAsType(source, R.id.txt_buyinglist_insurancecost_nego, "field 'txtBuyingListInsuranceCostNego'", TextView.class);
    target.txtBuyingDetailProductPriceLabel = Utils.findRequiredViewAsType(source, R.id.txt_buyingdetail_productprice_label, "field 'txtBuyingDetailProductPriceLabel'", TextView.class);
    target.txtBuyingDetailProductPrice = Utils.findRequiredViewAsType(source, R.id.txt_buyingdetail_productprice, "field 'txtBuyingDetailProductPrice'", TextView.class);
    target.containerBuyingDetailShippingCost = Utils.findRequiredViewAsType(source, R.id.container_buyingdetail_shippingcost, "field 'containerBuyingDetailShippingCost'", LinearLayout.class);
    target.txtBuyingDetailShippingCost = Utils.findRequiredViewAsType(source, R.id.txt_buyingdetail_shippingcost, "field 'txtBuyingDetailShippingCost'", TextView.class);
    target.containerBuyingDetailInsuranceCost = Utils.findRequiredViewAsType(source, R.id.container_buyingdetail_insurancecost, "field 'containerBuyingDetailInsuranceCost'", LinearLayout.class);
    target.txtBuyingDetailInsuranceCost = Utils.findRequiredViewAsType(source, R.id.txt_buyingdetail_insurancecost, "field 'txtBuyingDetailInsuranceCost'", TextView.class);
    target.containerBuyingDetailWalletTips = Utils.findRequiredViewAsType(source, R.id.container_buyingdetail_wallettips, "field 'containerBuyingDetailWalletTips'", LinearLayout.class);
    target.txtBuyingDetailWalletTips = Utils.findRequiredViewAsType(source, R.id.txt_buyingdetail_wallettips, "field 'txtBuyingDetailWalletTips'", TextView.class);
    target.containerBuyingDetailVoucher = Utils.findRequiredViewAsType(source, R.id.container_buyingdetail_voucher, "field 'containerBuyingDetailVoucher'", LinearLayout.class);
    target.txtBuyingDetailVoucher = Utils.findRequiredViewAsType(source, R.id.txt_buyingdetail_voucher, "field 'txtBuyingDetailVoucher'", TextView.class);
    target.txtVoucherDescription = Utils.findRequiredViewAsType(source, R.id.txt_voucher_description, "field 'txtVoucherDescription'", TextView.class);
    target.containerVoucherInput = Utils.findRequiredViewAsType(source, R.id.container_voucher_input, "field 'containerVoucherInput'", LinearLayout.class);
    // The voucher code box is a plain EditText bound to a text watcher rather than a click
    // listener.
    view = Utils.findRequiredView(source, R.id.et_voucher_code, "field 'etVoucherCode' and method 'onTextVoucherCodeChanged'");
    target.etVoucherCode = Utils.castView(view, R.id.et_voucher_code, "field 'etVoucherCode'", EditText.class);
    viewVoucherCode = view;
    // Only onTextChanged forwards to the fragment, and it passes no arguments. The handler must
    // read etVoucherCode itself to get the text. This runs on every edit, including text set by
    // code.
    voucherCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextVoucherCodeChanged();
      }

      // Left empty on purpose: only the mid-change callback is forwarded.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(voucherCodeTextWatcher);
    // The voucher check control runs onClickVoucherCheck on a debounced click. It does not read
    // the code itself; the fragment handler reads it.
    view = Utils.findRequiredView(source, R.id.txt_voucher_check, "field 'txtVoucherCheck' and method 'onClickVoucherCheck'");
    target.txtVoucherCheck = Utils.castView(view, R.id.txt_voucher_check, "field 'txtVoucherCheck'", TextView.class);
    viewVoucherCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickVoucherCheck();
      }
    });
    target.containerVoucherConfirmed = Utils.findRequiredViewAsType(source, R.id.container_voucher_confirmed, "field 'containerVoucherConfirmed'", LinearLayout.class);
    target.txtVoucherAmount = Utils.findRequiredViewAsType(source, R.id.txt_voucher_amount, "field 'txtVoucherAmount'", TextView.class);
    // The delete-voucher image has its own handler and is kept for unbind, like the other
    // clickable views.
    view = Utils.findRequiredView(source, R.id.img_delete_voucher, "field 'imgDeleteVoucher' and method 'onClickDeleteVoucher'");
    target.imgDeleteVoucher = Utils.castView(view, R.id.img_delete_voucher, "field 'imgDeleteVoucher'", ImageView.class);
    viewDeleteVoucher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDeleteVoucher();
      }
    });
    target.txtBuyingDetailTotal = Utils.findRequiredViewAsType(source, R.id.txt_buyingdetail_total, "field 'txtBuyingDetailTotal'", TextView.class);
    target.containerAddressNego = Utils.findRequiredViewAsType(source, R.id.container_address_nego, "field 'containerAddressNego'", LinearLayout.class);
    target.containerAddressBuyNow = Utils.findRequiredViewAsType(source, R.id.container_address_buynow, "field 'containerAddressBuyNow'", LinearLayout.class);
    target.txtAddressNameNego = Utils.findRequiredViewAsType(source, R.id.txt_address_name_nego, "field 'txtAddressNameNego'", TextView.class);
    target.txtAddressFullNego = Utils.findRequiredViewAsType(source, R.id.txt_address_full_nego, "field 'txtAddressFullNego'", TextView.class);
    target.txtAddressTripletNego = Utils.findRequiredViewAsType(source, R.id.txt_address_triplet_nego, "field 'txtAddressTripletNego'", TextView.class);
    target.txtAddressPhoneNego = Utils.findRequiredViewAsType(source, R.id.txt_address_phone_nego, "field 'txtAddressPhoneNego'", TextView.class);
    target.containerCoordinateNego = Utils.findRequiredViewAsType(source, R.id.container_coordinate_nego, "field 'containerCoordinateNego'", LinearLayout.class);
    target.etCoordinateAddressNego = Utils.findRequiredViewAsType(source, R.id.et_coordinate_address_nego, "field 'etCoordinateAddressNego'", EditText.class);
    // The address section container is bound untyped, so its fragment field is a plain View.
    target.containerSectionAddress = Utils.findRequiredView(source, R.id.container_section_address, "field 'containerSectionAddress'");
    target.containerBuyingListQuantity = Utils.findRequiredViewAsType(source, R.id.container_buyinglist_quantity, "field 'containerBuyingListQuantity'", LinearLayout.class);
    target.containerSellerInfo = Utils.findRequiredViewAsType(source, R.id.container_seller_info, "field 'containerSellerInfo'", LinearLayout.class);
    target.containerShippingMethod = Utils.findRequiredViewAsType(source, R.id.container_shipping_method, "field 'containerShippingMethod'", LinearLayout.class);
    target.dividerBeforeMessageForSeller = Utils.findRequiredView(source, R.id.divider_before_message_for_seller, "field 'dividerBeforeMessageForSeller'");
    // This lookup binds only a method, so the description names no field and nothing is assigned
    // on the fragment.
    view = Utils.findRequiredView(source, R.id.txt_add_address, "method 'onClickAddAddress'");
    viewAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddAddress();
      }
    });
    // The custom-tips container gets its own click handler, separate from the click and focus
    // handlers on the custom-tips text field inside it.
    view = Utils.findRequiredView(source, R.id.container_custom_tips, "method 'onClickContainerCustomTips'");
    viewContainerCustomTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickContainerCustomTips();
      }
    });
  }

  /**
   * Must run at most once per instance. After it returns, the fragment's bound fields are null and
   * the listeners attached here are gone.
   */
  @Override
  public void unbind() {
    // target is copied to a local first so the field can be nulled right away while the local is
    // still used to clear the fragment's fields.
    CheckoutFormFragment target = this.target;
    // A second call finds target null and throws, instead of detaching listeners from views that
    // are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is set to null, so the fragment stops referencing the
    // old view hierarchy. Fragment code that reads these fields after this point gets null.
    target.containerScroll = null;
    target.imgSeller = null;
    target.txtSellerUsername = null;
    target.imgProduct = null;
    target.txtProductTitle = null;
    target.txtQuantity = null;
    target.txtPrice = null;
    target.txtCheckoutWarning = null;
    target.etShippingAddress = null;
    target.containerAddressEmptyBuyNow = null;
    target.etShippingMethod = null;
    target.cbInsurance = null;
    target.etMessageForSeller = null;
    target.containerTipsList = null;
    target.radioCustomTips = null;
    target.etCustomTips = null;
    target.containerInputCustomTips = null;
    target.containerAddressFilled = null;
    target.txtAddressLabelBuyNow = null;
    target.txtAddressReceiverName = null;
    target.txtAddressFullBuyNow = null;
    target.txtAddressReceiverPhone = null;
    target.containerAll = null;
    target.containerInsuranceCost = null;
    target.txtInsuranceCost = null;
    target.txtInsuranceNote = null;
    target.containerShippingInsurance = null;
    target.containerShippingMethodFilled = null;
    target.txtShippingMethodName = null;
    target.txtShippingMethodPrice = null;
    target.txtConfirm = null;
    target.containerInsurance = null;
    target.etReceiverName = null;
    target.etReceiverPhone = null;
    target.containerMissingData = null;
    target.etNegoReceiverName = null;
    target.etNegoReceiverPhone = null;
    target.dividerAddressCoordinate = null;
    target.containerCoordinate = null;
    target.etCoordinate = null;
    target.etCoordinateAddress = null;
    target.containerReceiverPhoneName = null;
    target.containerMessageForSeller = null;
    target.imgAddressArrow = null;
    target.dividerAddressFilled = null;
    target.containerBuyingListInformationNego = null;
    target.containerBuyingListInsuranceCostNego = null;
    target.txtBuyingListShippingCostNego = null;
    target.txtBuyingListInsuranceCostNego = null;
    target.txtBuyingDetailProductPriceLabel = null;
    target.txtBuyingDetailProductPrice = null;
    target.containerBuyingDetailShippingCost = null;
    target.txtBuyingDetailShippingCost = null;
    target.containerBuyingDetailInsuranceCost = null;
    target.txtBuyingDetailInsuranceCost = null;
    target.containerBuyingDetailWalletTips = null;
    target.txtBuyingDetailWalletTips = null;
    target.containerBuyingDetailVoucher = null;
    target.txtBuyingDetailVoucher = null;
    target.txtVoucherDescription = null;
    target.containerVoucherInput = null;
    target.etVoucherCode = null;
    target.txtVoucherCheck = null;
    target.containerVoucherConfirmed = null;
    target.txtVoucherAmount = null;
    target.imgDeleteVoucher = null;
    target.txtBuyingDetailTotal = null;
    target.containerAddressNego = null;
    target.containerAddressBuyNow = null;
    target.txtAddressNameNego = null;
    target.txtAddressFullNego = null;
    target.txtAddressTripletNego = null;
    target.txtAddressPhoneNego = null;
    target.containerCoordinateNego = null;
    target.etCoordinateAddressNego = null;
    target.containerSectionAddress = null;
    target.containerBuyingListQuantity = null;
    target.containerSellerInfo = null;
    target.containerShippingMethod = null;
    target.dividerBeforeMessageForSeller = null;

    // Each listener captured the fragment, so each one is detached before its view reference is
    // dropped. Only views that received a listener in the constructor appear here.
    viewShippingAddress.setOnClickListener(null);
    viewShippingAddress = null;
    viewShippingMethod.setOnClickListener(null);
    viewShippingMethod = null;
    ((CompoundButton) viewInsurance).setOnCheckedChangeListener(null);
    viewInsurance = null;
    // The custom-tips field had both a click and a focus listener, so both must be cleared.
    viewCustomTips.setOnClickListener(null);
    viewCustomTips.setOnFocusChangeListener(null);
    viewCustomTips = null;
    viewAddressFilled.setOnClickListener(null);
    viewAddressFilled = null;
    viewShippingMethodFilled.setOnClickListener(null);
    viewShippingMethodFilled = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCoordinate.setOnClickListener(null);
    viewCoordinate = null;
    viewCoordinateAddress.setOnClickListener(null);
    viewCoordinateAddress = null;
    ((TextView) viewVoucherCode).removeTextChangedListener(voucherCodeTextWatcher);
    // The watcher is nulled only after removeTextChangedListener has used it. Nulling it first
    // would leave the listener attached to the view.
    voucherCodeTextWatcher = null;
    viewVoucherCode = null;
    viewVoucherCheck.setOnClickListener(null);
    viewVoucherCheck = null;
    viewDeleteVoucher.setOnClickListener(null);
    viewDeleteVoucher = null;
    // The add-address view and the custom-tips container have no fragment field to clear, so
    // detaching their listeners is the only cleanup they need.
    viewAddAddress.setOnClickListener(null);
    viewAddAddress = null;
    viewContainerCustomTips.setOnClickListener(null);
    viewContainerCustomTips = null;
  }
}
