/*
 * Runs the checkout form for two flows: buy-now, and checkout of an approved negotiation. The form
 * keeps all of its state in one CheckoutVM. onResume starts the first load through the presenter,
 * and the presenter's callbacks fill the view model and redraw the sections from it. Taps open the
 * address, shipping estimation, map and address-creation screens for a result, and
 * onActivityResult writes what they return back into the view model. Pending flags carry follow-up
 * reloads to the next onResume. A ValidatableGroup enables the confirm button, and the payment
 * screen's result is handed to the host activity.
 */
package com.elbelia.fjb.features.checkout.form;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.elbelia.core.data.model.Address;
import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.MapLocation;
import com.elbelia.core.data.model.ShippingMethod;
import com.elbelia.core.data.model.response.CheckoutResponse2;
import com.elbelia.core.data.model.response.ValueResponse;
import com.elbelia.core.enums.SaleType;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.features.address.form.AddressFormActivity;
import com.elbelia.fjb.features.address.form.AddressFormVM;
import com.elbelia.fjb.features.address.list.AddressListActivity;
import com.elbelia.fjb.features.ccop.CcopActivity;
import com.elbelia.fjb.features.maps.MapsActivity;
import com.elbelia.fjb.features.maps.MapsVM;
import com.elbelia.fjb.features.shippingestimation.ShippingEstimationActivity;
import com.elbelia.fjb.service.dataupdate.DataUpdateBroadcastReceiver;
import com.elbelia.fjb.service.dataupdate.DataUpdateType;
import com.elbelia.fjb.widget.SingleChoiceGroup;
import com.rengwuxian.materialedittext.MaterialEditText;

import app.core.TextFormatter;
import app.core.UserPreferences;
import app.feed.Trade;
import app.glide.GlideManager;
import app.util.AndroidUtils;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rules.MaxLengthRule;
import rules.MaxValueRule;
import rules.MinValueRule;
import rules.RequiredRule;
import validation.AbstractValidatableListener;
import validation.NumberInputFormatter;
import validation.TextViewValidatable;
import validation.Validatable;
import validation.ValidatableGroup;
import validation.ValidationResult;
import validation.ValidatorTextWatcher;

/**
 * Three listener roles meet here. Presenter results arrive through CheckoutDataListener, taps on
 * the tip options arrive through onSelected, and broadcast data updates arrive through
 * onDataUpdate. Each one writes into vm and then redraws the affected views.
 */
public class CheckoutFormFragment extends BaseFragment implements CheckoutDataListener,
        SingleChoiceGroup.OnSelectionListener<Long>, DataUpdateBroadcastReceiver.DataUpdateListener {

    /**
     * onVoucherError checks API error codes against this list. A listed code is shown inline on
     * the voucher code field and marks the voucher as not applied. Any other code goes to the
     * general error display.
     */
    private static final List<Integer> VOUCHER_ERROR_CODES = Arrays.asList(837, 838);

    /**
     * Hidden while the first load runs in onResume. It is shown again once onAddressesLoaded or an
     * approved onOrderLoaded has filled the view model.
     */
    @BindView(R.id.container_all)
    LinearLayout containerAll;

    /**
     * onSaveInstanceState saves its scroll offsets and onViewStateRestored restores them.
     */
    @BindView(R.id.container_scroll)
    ScrollView containerScroll;

    /* Seller Info */
    @BindView(R.id.container_seller_info)
    LinearLayout containerSellerInfo;
    @BindView(R.id.img_profile_picture)
    ImageView imgSeller;
    @BindView(R.id.txt_username)
    TextView txtSellerUsername;

    /* buyinglist information */
    @BindView(R.id.container_buyinglist_information_nego)
    LinearLayout containerBuyingListInformationNego;
    @BindView(R.id.img_product)
    ImageView imgProduct;
    @BindView(R.id.txt_product_title)
    TextView txtProductTitle;
    @BindView(R.id.txt_quantity)
    TextView txtQuantity;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.txt_checkout_warning)
    TextView txtCheckoutWarning;

    /* Buyer address */
    @BindView(R.id.container_address_filled)
    RelativeLayout containerAddressFilled;
    @BindView(R.id.container_address_empty_buynow)
    LinearLayout containerAddressEmptyBuyNow;

    @BindView(R.id.container_address_buynow)
    LinearLayout containerAddressBuyNow;
    // container for checkout address
    @BindView(R.id.txt_address_label_buynow)
    TextView txtAddressLabelBuyNow; // kantor, rumah, test
    @BindView(R.id.txt_address_full_buynow)
    TextView txtAddressFullBuyNow; // full address

    @BindView(R.id.container_address_nego)
    LinearLayout containerAddressNego;
    // container for nego address
    @BindView(R.id.txt_address_name_nego)
    TextView txtAddressNameNego;
    @BindView(R.id.txt_address_phone_nego)
    TextView txtAddressPhoneNego;
    @BindView(R.id.txt_address_full_nego)
    TextView txtAddressFullNego; // full address
    @BindView(R.id.txt_address_triplet_nego)
    TextView txtAddressTripletNego;

    // missing field address
    @BindView(R.id.container_missing_data)
    LinearLayout containerMissingData;
    @BindView(R.id.et_nego_receiver_name)
    MaterialEditText etNegoReceiverName;
    @BindView(R.id.et_nego_receiver_phone)
    MaterialEditText etNegoReceiverPhone;

    @BindView(R.id.container_receiver_phone_name)
    LinearLayout containerReceiverPhoneName;
    @BindView(R.id.et_receiver_name)
    MaterialEditText etReceiverName;
    @BindView(R.id.et_receiver_phone)
    MaterialEditText etReceiverPhone;

    // container for coordinate
    @BindView(R.id.container_coordinate)
    LinearLayout containerCoordinate;
    @BindView(R.id.et_coordinate)
    MaterialEditText etCoordinate;
    @BindView(R.id.et_coordinate_address)
    MaterialEditText etCoordinateAddress;

    // container for nego coordinate
    @BindView(R.id.container_coordinate_nego)
    LinearLayout containerCoordinateNego;
    @BindView(R.id.et_coordinate_address_nego)
    EditText etCoordinateAddressNego;

    @BindView(R.id.container_section_address)
    View containerSectionAddress;
    // container for checkout full address
    @BindView(R.id.txt_address_receiver_name)
    TextView txtAddressReceiverName;
    @BindView(R.id.txt_address_receiver_phone)
    TextView txtAddressReceiverPhone;
    // container for the input address
    @BindView(R.id.et_shipping_address)
    MaterialEditText etShippingAddress;

    @BindView(R.id.img_address_arrow)
    ImageView imgAddressArrow;
    @BindView(R.id.divider_address_filled)
    View dividerAddressFilled;
    @BindView(R.id.divider_address_coordinate)
    View dividerAddressCoordinate;

    /* shipping method */
    @BindView(R.id.container_shipping_method)
    LinearLayout containerShippingMethod;
    @BindView(R.id.container_shipping_method_filled)
    RelativeLayout containerShippingMethodFilled;
    @BindView(R.id.et_shipping_method)
    MaterialEditText etShippingMethod;
    @BindView(R.id.txt_shipping_method_name)
    TextView txtShippingMethodName;
    @BindView(R.id.txt_shipping_method_price)
    TextView txtShippingMethodPrice;

    /* shipping insurance and voucher */
    @BindView(R.id.container_shipping_insurance)
    LinearLayout containerShippingInsurance;
    @BindView(R.id.container_insurance)
    LinearLayout containerInsurance;
    @BindView(R.id.cb_insurance)
    CheckBox cbInsurance;
    @BindView(R.id.txt_insurance_note)
    TextView txtInsuranceNote;
    @BindView(R.id.container_insurance_cost)
    LinearLayout containerInsuranceCost;
    @BindView(R.id.txt_insurance_cost)
    TextView txtInsuranceCost;
    @BindView(R.id.container_voucher_input)
    LinearLayout containerVoucherInput;
    @BindView(R.id.et_voucher_code)
    EditText etVoucherCode;
    @BindView(R.id.txt_voucher_check)
    TextView txtVoucherCheck;
    // confirmed voucher
    @BindView(R.id.container_voucher_confirmed)
    LinearLayout containerVoucherConfirmed;
    @BindView(R.id.txt_voucher_description)
    TextView txtVoucherDescription;
    @BindView(R.id.txt_voucher_amount)
    TextView txtVoucherAmount;
    @BindView(R.id.img_delete_voucher)
    ImageView imgDeleteVoucher;

    /* tips */
    @BindView(R.id.container_tips_list)
    LinearLayout containerTipsList;
    @BindView(R.id.container_input_custom_tips)
    LinearLayout containerInputCustomTips;
    @BindView(R.id.radio_custom_tips)
    RadioButton radioCustomTips;
    @BindView(R.id.et_custom_tips)
    MaterialEditText etCustomTips;

    /* message for seller */
    @BindView(R.id.container_message_for_seller)
    LinearLayout containerMessageForSeller;
    @BindView(R.id.divider_before_message_for_seller)
    View dividerBeforeMessageForSeller;

    @BindView(R.id.et_message_for_seller)
    MaterialEditText etMessageForSeller;

    // buying detail
    @BindView(R.id.txt_buyingdetail_productprice_label)
    TextView txtBuyingDetailProductPriceLabel;
    @BindView(R.id.txt_buyingdetail_productprice)
    TextView txtBuyingDetailProductPrice;

    @BindView(R.id.container_buyingdetail_shippingcost)
    LinearLayout containerBuyingDetailShippingCost;
    @BindView(R.id.txt_buyingdetail_shippingcost)
    TextView txtBuyingDetailShippingCost;

    @BindView(R.id.container_buyingdetail_insurancecost)
    LinearLayout containerBuyingDetailInsuranceCost;
    @BindView(R.id.txt_buyingdetail_insurancecost)
    TextView txtBuyingDetailInsuranceCost;

    @BindView(R.id.container_buyingdetail_wallettips)
    LinearLayout containerBuyingDetailWalletTips;
    @BindView(R.id.txt_buyingdetail_wallettips)
    TextView txtBuyingDetailWalletTips;

    @BindView(R.id.container_buyingdetail_voucher)
    LinearLayout containerBuyingDetailVoucher;
    @BindView(R.id.txt_buyingdetail_voucher)
    TextView txtBuyingDetailVoucher;

    @BindView(R.id.txt_buyingdetail_total)
    TextView txtBuyingDetailTotal;

    /* nego buying list */
    @BindView(R.id.container_buyinglist_insurancecost_nego)
    LinearLayout containerBuyingListInsuranceCostNego;
    @BindView(R.id.txt_buyinglist_shippingcost_nego)
    TextView txtBuyingListShippingCostNego;
    @BindView(R.id.txt_buyinglist_insurancecost_nego)
    TextView txtBuyingListInsuranceCostNego;

    /* quantity */
    @BindView(R.id.container_buyinglist_quantity)
    LinearLayout containerBuyingListQuantity;

    @BindView(R.id.txt_confirm)
    TextView txtConfirm;

    /**
     * Holds all checkout state for the form: the flow type, address, shipping method, insurance,
     * tips, voucher and receiver data. It is read from the fragment arguments or the saved state,
     * and it is written to the saved state when the fragment stops.
     */
    private CheckoutVM vm;
    /**
     * Preset tip amounts from the presenter, in the order they are shown. The last entry sets the
     * minimum for a custom tip. The list survives re-creation through the saved state.
     */
    private ArrayList<Long> tipsList;
    /**
     * Set when an address is picked from the address list. While it is set, each onResume asks for
     * the shipping method again for the new area. onShippingMethodLoadFinished clears it.
     */
    private boolean addressResultPending;
    /**
     * Set when the map screen returns a location, so the next onResume reloads the shipping method
     * with the new coordinates. onShippingMethodLoadFinished clears it.
     */
    private boolean mapResultPending;
    /**
     * Set when the address-creation screen returns OK. onResume then asks the presenter for the
     * default address, and onDefaultAddressLoaded clears the flag.
     */
    private boolean addressCreatedPending;
    /**
     * Set once the payment screen has returned. From then on, onResume skips all loading and
     * refreshing.
     */
    private boolean paymentPending;
    /**
     * True after onCreate, so the first onResume runs the full load instead of a refresh. onResume
     * clears it as soon as the load has started.
     */
    private boolean needsInitialLoad;

    @Inject
    CheckoutFormView presenter;
    @Inject
    UserPreferences preferences;

    /**
     * Gathers every validator on the form. Its listener enables the confirm button after each
     * validation. Validators join through createValidator and leave through removeValidatable.
     */
    private ValidatableGroup validatorGroup = new ValidatableGroup();
    /**
     * Required rule on the shipping method field, created only for buy-now orders that are not
     * same-as-billing. onShippingMethodLoadFinished validates it.
     */
    private TextViewValidatable shippingMethodValidator;
    /**
     * Exists only while the selected shipping method needs a pinpoint. updateCoordinate creates it
     * and removes it again.
     */
    private TextViewValidatable coordinateValidator;
    /**
     * Replaced by a new group on every setupTipsList call. The custom radio button is always the
     * last option in it.
     */
    private SingleChoiceGroup<Long> tipsSelector;
    private TextViewValidatable customTipsValidator;
    /**
     * Buy-now receiver validators. They exist only while the selected address lacks an owner name
     * or phone. updateAddressSection creates and removes them as a pair.
     */
    private TextViewValidatable receiverNameValidator;
    private TextViewValidatable receiverPhoneValidator;
    /**
     * Nego receiver validators. Like the buy-now pair, they are created when the address is
     * missing an owner name or phone.
     */
    private TextViewValidatable negoNameValidator;
    private TextViewValidatable negoPhoneValidator;
    /**
     * The attached activity, cast in onAttach. It receives the payment screen's result and is null
     * after onDetach.
     */
    private CcopResultListener host;

    /**
     * The argument key used here must match the one restoreCheckoutVm reads.
     */
    public static CheckoutFormFragment newInstance(CheckoutVM vm) {
        CheckoutFormFragment fragment = new CheckoutFormFragment();

        Bundle arguments = new Bundle();
        arguments.putParcelable("ARGUMENT_CHECKOUT_VM", vm);
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * Runs before restoreCheckoutVm. It makes an empty tip list that the saved state may replace,
     * and a temporary selector that setupTipsList replaces once tips are known. The two watchers
     * run in the order they are added, so the number formatter rewrites the text before the second
     * watcher parses it.
     */
    private void setupTextWatchers() {
        tipsSelector = new SingleChoiceGroup<>();
        tipsSelector.setOnSelectionListener(this);
        if (tipsList == null) {
            tipsList = new ArrayList<>();
        }

        etCustomTips.addTextChangedListener(new NumberInputFormatter(etCustomTips, TextFormatter.decimalSymbols));

        // save the custom input text
        etCustomTips.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            // Each edit stores the parsed amount as the tip and recomputes the totals, so the
            // total follows the typing.
            @Override
            public void afterTextChanged(Editable s) {
                saveCustomTips();
                updateBuyingDetailTotals();
            }
        });
    }

    /**
     * The validator set depends on the flow. A same-as-billing order has no address or shipping
     * fields, so the group is validated at once and can enable confirm. Buy-now adds required
     * rules for the shipping address and method. Nego validators are added later in
     * updateAddressSection when receiver data is missing.
     */
    private void setupValidators() {
        validatorGroup.addListener(new AbstractValidatableListener() {
            @Override
            public void onValidated(Validatable validatable, ValidationResult result) {
                // Runs after any single validation. The confirm state depends on the result passed
                // here, which comes from the group.
                txtConfirm.setEnabled(ValidationResult.isValid(result));
            }
        });

        if (vm.isSameAsBilling()) {
            validatorGroup.validate();
        } else {
            if (vm.isBuyNow()) {
                createRequiredValidator(etShippingAddress, true);
                shippingMethodValidator = createValidator(etShippingMethod, true,
                        R.string.checkoutform_shippingnotavailable);
            }
        }
    }

    /**
     * A required rule with the generic "required" message. It is added to the group and validated
     * again on each text change.
     */
    private TextViewValidatable createRequiredValidator(TextView textView, boolean required) {
        return createValidator(textView, required, R.string.general_error_required);
    }

    /**
     * A required rule plus a length cap. The error text includes the cap; for example, a cap of 30
     * gives a message formatted with 30.
     */
    private TextViewValidatable createMaxLengthValidator(int maxCharacterCount, TextView textView) {
        TextViewValidatable validator = createRequiredValidator(textView, true);
        validator.addValidator(new MaxLengthRule(maxCharacterCount,
                getString(R.string.general_error_format_maxcharacters, maxCharacterCount)));
        return validator;
    }

    /**
     * Called each time the custom tip option becomes checked. The minimum is the last preset in
     * the list, so with presets 5000, 10000 and 20000, a custom tip below 20000 fails. An empty
     * list gives a minimum of 0. The maximum is fixed at 200000.
     */
    private void setupCustomTipsValidator() {
        customTipsValidator = createRequiredValidator(etCustomTips, true);

        // only allow input above min_tips value
        long min = 0;
        if (tipsList.size() > 0) {
            min = tipsList.get(tipsList.size() - 1);
        }
        customTipsValidator.addValidator(new MinValueRule(min,
                getString(R.string.general_error_format_minvalue, StringUtils.formatCurrency(min, new Locale("in")))));

        long max = 200000;
        customTipsValidator.addValidator(new MaxValueRule(max,
                getString(R.string.general_error_format_maxvalue, StringUtils.formatCurrency(max, new Locale("in")))));

        // The counter and the input filter use the same resource value. The filter also stops
        // typing beyond the limit.
        etCustomTips.setMaxCharacters(getResources().getInteger(R.integer.numerical_textbox_max_length));

        InputFilter.LengthFilter lengthFilter = new InputFilter
                .LengthFilter(getResources().getInteger(R.integer.numerical_textbox_max_length));
        etCustomTips.setFilters(new InputFilter[] {lengthFilter});

        // A blank field only has its old result cleared, so the user sees no error just for
        // selecting the custom option. A field that already has text is checked at once.
        if (!StringUtils.isBlank(etCustomTips.getText().toString())) {
            customTipsValidator.validate();
        } else {
            customTipsValidator.clearResult();
        }
    }

    /**
     * The required flag is passed both to the rule choice and to the group. The group can then
     * tell mandatory fields apart.
     */
    private TextViewValidatable createValidator(TextView editText, boolean required, int error) {
        TextViewValidatable validator = new TextViewValidatable(editText);

        if (required) {
            validator.addValidator(new RequiredRule(getString(error)));
        }

        validatorGroup.insertValidatable(validator, required);
        // From here on, every text change runs this validator. Setting the field's text in code
        // counts as well; updateAddressSection and updateShippingMethod rely on that.
        editText.addTextChangedListener(new ValidatorTextWatcher(validator));

        return validator;
    }

    /**
     * Returns the first address marked primary, or null when none is. onAddressesLoaded then falls
     * back to the first address in the list.
     */
    private Address findDefaultAddress(List<Address> addresses) {
        // searches for the default address in the collection
        for (Address address : addresses) {
            if (address.isPrimary()) {
                return address;
            }
        }

        return null;
    }

    /**
     * Rebuilds the tip options from tipsList on every call, with a new selector each time. Presets
     * come first and the custom option is added last with value 0. The view model's payment term
     * holds the selected option's index, which is how a refresh reselects the same option.
     */
    private void setupTipsList() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        containerTipsList.removeAllViews();

        tipsSelector = new SingleChoiceGroup<>();
        tipsSelector.setOnSelectionListener(this);
        for (Long tipsValue : tipsList) {
            View item = layoutInflater.inflate(R.layout.item_tips, containerTipsList, false);
            RadioButton radioButton = (RadioButton) item.findViewById(R.id.radio_tips);
            // The tag carries the tip value. onSelected compares tags to tell presets from the
            // custom option.
            radioButton.setTag(tipsValue);
            TextView txtTips = (TextView) item.findViewById(R.id.txt_tips);
            txtTips.setText(StringUtils.formatCurrency(tipsValue, new Locale("in")));

            tipsSelector.addOption(radioButton, txtTips, tipsValue);
            containerTipsList.addView(item);
        }
        // always adds the custom radio button to the selectable options
        tipsSelector.addOption(radioCustomTips, null, 0L);

        // Checking the custom option shows its input, builds its validator and takes the typed
        // amount as the tip. Unchecking removes its rules and validates once more, so an empty
        // custom field stops holding back the confirm button.
        radioCustomTips.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                containerInputCustomTips.setVisibility(checked ? View.VISIBLE : View.GONE);

                if (checked) {
                    setupCustomTipsValidator();
                    etCustomTips.requestFocus();
                    saveCustomTips();
                    updateBuyingDetailTotals();
                } else {
                    if (customTipsValidator != null) {
                        customTipsValidator.clearValidators();
                        customTipsValidator.validate();
                    }
                    AndroidUtils.hideKeyboard(getActivity());
                }
            }
        });

        // Index count − 2 is the last preset, because the custom option is always last. For
        // example, three presets give a count of 4, and index 2 selects the third preset. Both the
        // selector and the view model are set, so the next rebuild keeps that choice.
        if (vm.getPaymentTerm() == -1) {
            // first load. will not be -1 otherwise
            tipsSelector.selectIndex(tipsSelector.getCount() - 2); // tips that is not custom tips
            vm.setPaymentTerm(tipsSelector.getCount() - 2);
        } else {
            tipsSelector.selectIndex(vm.getPaymentTerm());
        }
    }

    /**
     * Redraws the breakdown rows and the grand total from the view model. Buy-now example: price
     * 50000 × quantity 2 = 100000, plus shipping 15000, insurance 1000 and tips 2000, minus a
     * 10000 voucher, gives 108000. Each row's visibility is decided on its own, apart from the
     * sum.
     */
    private void updateBuyingDetailTotals() {
        if (vm.isInsuranceRequired()) {
            containerBuyingDetailInsuranceCost.setVisibility(View.VISIBLE);
            // The insurance row shows vm.getInsuranceCost(). onInsuranceCostLoaded stores the fetched
            // insurance price there.
            txtBuyingDetailInsuranceCost.setText(StringUtils.formatCurrency(vm.getInsuranceCost(), new Locale("in")));
        } else {
            containerBuyingDetailInsuranceCost.setVisibility(View.GONE);
        }

        ShippingMethod shippingMethod = vm.getShippingMethod();
        // The cost row is hidden when no method is chosen, or when the method needs a pinpoint and
        // the address has none yet. This check reads vm.getAddress().
        if (shippingMethod == null || (shippingMethod.isNeedPinpoint() && !vm.getAddress().hasMapLocation())) {
            containerBuyingDetailShippingCost.setVisibility(View.GONE);
        } else {
            containerBuyingDetailShippingCost.setVisibility(View.VISIBLE);
            txtBuyingDetailShippingCost.setText(StringUtils.formatCurrency(shippingMethod.getEstimatedCost(),
                    new Locale("in")));
        }

        if (vm.getTips() != 0) {
            containerBuyingDetailWalletTips.setVisibility(View.VISIBLE);
            txtBuyingDetailWalletTips.setText(StringUtils.formatCurrency(vm.getTips(), new Locale("in")));
        } else {
            containerBuyingDetailWalletTips.setVisibility(View.GONE);
        }

        // The discount row shows only while a voucher is applied and the discount is not zero.
        if (vm.isVoucherApplied() && vm.getDiscount() != 0) {
            containerBuyingDetailVoucher.setVisibility(View.VISIBLE);
            txtBuyingDetailVoucher.setText(getString(R.string.checkoutform_label_minusformat,
                    StringUtils.formatRupiah(vm.getDiscount())));
        } else {
            containerBuyingDetailVoucher.setVisibility(View.GONE);
        }

        // Nego orders use the agreed price as it is. Only buy-now multiplies by the quantity.
        long total = vm.getPrice();

        if (vm.isBuyNow()) {
            total *= vm.getQuantity();
        }

        // Same-as-billing orders have no shipping step, so no shipping cost is added for them.
        if (!vm.isSameAsBilling() && vm.getShippingMethod() != null) {
            total += vm.getShippingMethod().getEstimatedCost();
        }

        total += vm.isInsuranceRequired() ? vm.getInsuranceCost() : 0;
        total += vm.getTips();

        if (vm.isVoucherApplied()) {
            total -= vm.getDiscount();
        }

        txtBuyingDetailTotal.setText(StringUtils.formatCurrency(total, new Locale("in")));
    }

    /**
     * Order matters here. The product summary and address section come first, then the
     * flow-specific shipping, insurance and coordinate parts, and last the tips and voucher. Each
     * of these ends by recomputing the totals. onResume calls this on every return after the first
     * load.
     */
    private void refreshCheckoutView() {
        updateProductSummary();
        updateAddressSection();

        // Update shipping method section
        if (vm.isBuyNow()) {
            containerBuyingListInformationNego.setVisibility(View.GONE);
            containerMessageForSeller.setVisibility(View.VISIBLE);
            containerShippingInsurance.setVisibility(View.VISIBLE);
            containerCoordinateNego.setVisibility(View.GONE);
            updateShippingMethod();
            updateInsurance();
            updateCoordinate();
        } else {
            containerBuyingListInformationNego.setVisibility(View.VISIBLE);
            // The nego flow shows the pinpoint only as read-only text with the location name.
            if (vm.hasMapLocation()) {
                containerCoordinateNego.setVisibility(View.VISIBLE);
                etCoordinateAddressNego.setText(vm.getMapLocation().getName());
            }
            containerMessageForSeller.setVisibility(View.GONE);
            containerShippingInsurance.setVisibility(View.GONE);
        }

        setupTipsList();
        updateVoucher();
    }

    /**
     * Fills the seller and product header and the product price line. In the nego flow the header
     * price already includes shipping and insurance, so this path reads the shipping method
     * directly.
     */
    private void updateProductSummary() {
        GlideManager.with(getContext())
                .asDrawable(vm.getLocation())
                .circleCrop()
                .placeholder(R.color.grey1)
                .error(R.drawable.placeholder_avatar)
                .into(imgSeller);

        txtSellerUsername.setText(vm.getUsername());

        GlideManager.with(getContext())
                .asDrawable(vm.getStoreName())
                .placeholder(R.color.grey1)
                .error(R.drawable.ic_elbelia_fjb)
                .into(imgProduct);

        txtProductTitle.setText(vm.getItemId());
        txtQuantity.setText(String.valueOf(vm.getQuantity()));

        // For example, a unit price of 25000 with quantity 3 shows 75000 for buy-now. Nego shows
        // 25000 whatever the quantity.
        long productPrice = vm.getPrice()
                * (vm.isBuyNow() ? vm.getQuantity() : 1); // if nego, only 1 item

        ShippingMethod shippingMethod = vm.getShippingMethod();

        long total = productPrice;
        if (!vm.isBuyNow()) {
            total += shippingMethod.getEstimatedCost() + vm.getInsuranceCost();
        }

        txtPrice.setText(StringUtils.formatCurrency(total, new Locale("in")));
        txtCheckoutWarning.setVisibility(vm.isBuyNow() ? View.VISIBLE : View.GONE);

        // buying detail
        txtBuyingDetailProductPriceLabel.setText(getString(vm.isBuyNow() ?
                R.string.checkoutform_label_productprice : R.string.checkoutform_label_negoprice));
        txtBuyingDetailProductPrice.setText(StringUtils.formatCurrency(productPrice, new Locale("in")));

        // buying detail nego
        if (!vm.isBuyNow()) {
            txtBuyingListShippingCostNego.setText(getString(R.string.checkoutform_buyinglist_format_shippingcost,
                    shippingMethod.getName(),
                    StringUtils.formatCurrency(shippingMethod.getEstimatedCost(), new Locale("in"))));

            if (vm.isInsuranceRequired()) {
                containerBuyingListInsuranceCostNego.setVisibility(View.VISIBLE);
                txtBuyingListInsuranceCostNego.setText(getString(R.string.checkoutform_buyinglist_format_usinginsurance,
                        StringUtils.formatCurrency(vm.getInsuranceCost(), new Locale("in"))));
            } else {
                containerBuyingListInsuranceCostNego.setVisibility(View.GONE);
            }
        } else {
            // Same-as-billing buy-now orders have no address section below the seller info, so the
            // seller block gets a bottom margin and a divider before the message box.
            int marginlandsbottom = getResources().getDimensionPixelSize(R.dimen.spacing_normal);
            RelativeLayout.LayoutParams sellerMargin = (RelativeLayout.LayoutParams) containerSellerInfo
                    .getLayoutParams();

            if (vm.isSameAsBilling()) {
                sellerMargin.setMargins(0, 0, 0, marginlandsbottom);
                dividerBeforeMessageForSeller.setVisibility(View.VISIBLE);
            } else {
                sellerMargin.setMargins(0, 0, 0, 0);
                dividerBeforeMessageForSeller.setVisibility(View.GONE);
            }
        }

        updateBuyingDetailTotals();
    }

    /**
     * Chooses which address layout to show from the flow and from whether an address exists. It
     * also adds or removes the receiver name and phone validators, depending on whether the
     * address carries an owner name and phone.
     */
    private void updateAddressSection() {
        if (vm.isSameAsBilling()) {
            containerSectionAddress.setVisibility(View.GONE);
        } else {
            containerSectionAddress.setVisibility(View.VISIBLE);

            if (vm.hasAddress()) {
                Address address = vm.getAddress();

                if (address != null) {
                    // The address counts as complete only when both owner name and phone are
                    // non-blank. On this form the owner name fills the receiver-name line and the
                    // owner phone fills the phone line.
                    boolean addressComplete = !StringUtils.isBlank(address.getOwnerName())
                            && !StringUtils.isBlank(address.getOwnerPhone());

                    // Buy-now shows the label and full address, and asks for receiver name and
                    // phone only when the address lacks them.
                    if (vm.isBuyNow()) {
                        containerSectionAddress.setVisibility(View.VISIBLE);
                        containerAddressBuyNow.setVisibility(View.VISIBLE);
                        containerAddressNego.setVisibility(View.GONE);

                        txtAddressLabelBuyNow.setText(address.getLabel());
                        txtAddressFullBuyNow.setText(address.getAddress());

                        containerAddressEmptyBuyNow.setVisibility(View.GONE);
                        containerAddressFilled.setVisibility(View.VISIBLE);

                        containerMissingData.setVisibility(View.GONE);
                        containerReceiverPhoneName.setVisibility(addressComplete ? View.GONE : View.VISIBLE);
                        dividerAddressCoordinate.setVisibility(addressComplete ? View.VISIBLE : View.GONE);

                        if (!addressComplete) {
                            // The pair is created only once. Later refreshes with the same
                            // incomplete address reuse it and do not add duplicates to the group.
                            if (receiverNameValidator == null && receiverPhoneValidator == null) {
                                int nameCharLimit = getResources().getInteger(R.integer.createaddress_name_max_length);
                                int phoneCharLimit = getResources().getInteger(R.integer.createaddress_phone_max_length);

                                receiverNameValidator = createMaxLengthValidator(nameCharLimit, etReceiverName);
                                receiverPhoneValidator = createMaxLengthValidator(phoneCharLimit, etReceiverPhone);
                            }
                        } else if (receiverNameValidator != null && receiverPhoneValidator != null) { // previously not valid, now valid. should remove
                            validatorGroup.removeValidatable(receiverNameValidator);
                            validatorGroup.removeValidatable(receiverPhoneValidator);

                            receiverNameValidator = null;
                            receiverPhoneValidator = null;
                        }

                        // The stored owner name is shown as text when it exists. Otherwise the
                        // typed-name validator runs at once, so the missing field is flagged
                        // without the user touching it.
                        if (!StringUtils.isBlank(address.getOwnerName())) {
                            txtAddressReceiverName.setVisibility(View.VISIBLE);
                            txtAddressReceiverName.setText(address.getOwnerName());
                        } else {
                            txtAddressReceiverName.setVisibility(View.GONE);
                            // A blank owner name means the address is incomplete, so the validator
                            // was created above and is not null here.
                            receiverNameValidator.validate(); // show required notice if the receiver name is missing
                        }

                        if (!StringUtils.isBlank(address.getOwnerPhone())) {
                            txtAddressReceiverPhone.setVisibility(View.VISIBLE);
                            txtAddressReceiverPhone.setText(getString(R.string.checkoutform_format_telephone,
                                    address.getOwnerPhone()));
                        } else {
                            txtAddressReceiverPhone.setVisibility(View.GONE);
                            // Same reasoning as the name: a blank owner phone means the validator
                            // exists.
                            receiverPhoneValidator.validate(); // show required notice if the receiver phone is missing
                        }
                    } else { // for nego
                        // Nego hides the buy-now address section and shows name, phone, full
                        // address and area, city and province. The input fields appear only when
                        // data is missing.
                        containerSectionAddress.setVisibility(View.GONE);
                        containerAddressBuyNow.setVisibility(View.GONE);
                        containerAddressNego.setVisibility(View.VISIBLE);

                        containerMissingData.setVisibility(addressComplete ? View.GONE : View.VISIBLE);
                        containerReceiverPhoneName.setVisibility(View.GONE);
                        dividerAddressCoordinate.setVisibility(addressComplete ? View.VISIBLE : View.GONE);

                        if (!addressComplete && negoNameValidator == null && negoPhoneValidator == null) {
                            int nameCharLimit = getResources().getInteger(R.integer.createaddress_name_max_length);
                            int phoneCharLimit = getResources().getInteger(R.integer.createaddress_phone_max_length);

                            negoNameValidator = createMaxLengthValidator(nameCharLimit, etNegoReceiverName);
                            negoPhoneValidator = createMaxLengthValidator(phoneCharLimit, etNegoReceiverPhone);
                        }

                        if (!StringUtils.isBlank(address.getOwnerName())) {
                            txtAddressNameNego.setVisibility(View.VISIBLE);
                            txtAddressNameNego.setText(address.getOwnerName());
                        } else {
                            txtAddressNameNego.setVisibility(View.GONE);
                        }
                        if (!StringUtils.isBlank(address.getOwnerPhone())) {
                            txtAddressPhoneNego.setVisibility(View.VISIBLE);
                            txtAddressPhoneNego.setText(address.getOwnerPhone());
                        } else {
                            txtAddressPhoneNego.setVisibility(View.GONE);
                        }

                        txtAddressFullNego.setText(address.getAddress());
                        // Area, city and province are read here without null checks.
                        txtAddressTripletNego.setText(getString(R.string.general_format_addresstriplet,
                                address.getArea().getName(), address.getCity().getName(),
                                address.getProvince().getName()));
                    }

                    // for nego too
                    etShippingAddress.setText(address.getAddress());
                    etShippingAddress.setVisibility(View.GONE);
                    etShippingMethod.setEnabled(true); // always enabled unless no address
                } else {
                    if (vm.isBuyNow()) {
                        containerAddressBuyNow.setVisibility(View.VISIBLE);
                        containerAddressNego.setVisibility(View.GONE);

                        etShippingAddress.setVisibility(View.GONE);
                        containerAddressEmptyBuyNow.setVisibility(View.VISIBLE);
                        containerAddressFilled.setVisibility(View.GONE);

                        containerReceiverPhoneName.setVisibility(View.GONE);
                        etShippingMethod.setEnabled(false);
                    } else {
                        // The nego flow cannot continue without an address, so it shows the
                        // general error instead.
                        showErrorMessage(getString(R.string.general_error_msg), true);
                    }
                }
            } else {
                if (vm.isBuyNow()) {
                    containerAddressBuyNow.setVisibility(View.VISIBLE);
                    containerAddressNego.setVisibility(View.GONE);

                    etShippingAddress.setVisibility(View.GONE);
                    containerAddressEmptyBuyNow.setVisibility(View.VISIBLE);
                    containerAddressFilled.setVisibility(View.GONE);

                    containerReceiverPhoneName.setVisibility(View.GONE);
                    etShippingMethod.setEnabled(false);
                } else {
                    showErrorMessage(getString(R.string.general_error_msg), true);
                }
            }
        }
    }

    /**
     * Shows the chosen method with its price, or an empty, disabled field when none is chosen. An
     * unspecified method shows no price. A method that needs a pinpoint shows a "cost not
     * available" label until a map location exists.
     */
    private void updateShippingMethod() {
        if (vm.isSameAsBilling()) {
            containerShippingMethod.setVisibility(View.GONE);
            containerShippingMethodFilled.setVisibility(View.GONE);
        } else {
            ShippingMethod shippingMethod = vm.getShippingMethod();

            if (shippingMethod != null) {
                txtShippingMethodName.setText(shippingMethod.getName());

                if (ShippingMethod.isUnspecified(shippingMethod)) {
                    txtShippingMethodPrice.setVisibility(View.GONE);
                } else {
                    txtShippingMethodPrice.setVisibility(View.VISIBLE);
                    txtShippingMethodPrice.setText(shippingMethod.isNeedPinpoint() && !vm.hasMapLocation() ?
                            getString(R.string.shippingestimation_label_costnotavailable) :
                            StringUtils.formatCurrency(shippingMethod.getEstimatedCost(), new Locale("in")));
                }

                etShippingMethod.setEnabled(true);
                // The hidden field's text goes through the shipping method validator's watcher, so
                // choosing a method revalidates it.
                etShippingMethod.setText(shippingMethod.getName());
                etShippingMethod.setVisibility(View.GONE);
                containerShippingMethodFilled.setVisibility(View.VISIBLE);
            } else {
                etShippingMethod.setText("");
                etShippingMethod.setVisibility(View.VISIBLE);
                etShippingMethod.setEnabled(false);
                containerShippingMethodFilled.setVisibility(View.GONE);

                // Clearing only the result keeps the rule but hides the "not available" error
                // until a method is picked.
                if (shippingMethodValidator != null) {
                    shippingMethodValidator.clearResult();
                }
            }
        }
    }

    /**
     * Keeps the insurance checkbox in step with the shipping method. Calling setChecked fires
     * onCheckedInsurance whenever the state actually changes. So restoring a checked box when not
     * editable redraws the stored insurance cost through that handler.
     */
    private void updateInsurance() {
        if (vm.isSameAsBilling()) {
            vm.setInsuranceRequired(false);
            cbInsurance.setChecked(false);
            containerInsurance.setVisibility(View.GONE);
        } else {
            ShippingMethod shippingMethod = vm.getShippingMethod();

            if (shippingMethod != null) {
                boolean isUsingInsurance = !ShippingMethod.isUnspecified(shippingMethod)
                        && shippingMethod.hasInsurance();

                if (isUsingInsurance) {
                    containerInsurance.setVisibility(View.VISIBLE);
                    cbInsurance.setEnabled(true);
                    txtInsuranceNote.setEnabled(true);
                    //Available shipping method. Reset checklist when available_insurance change
                    if (vm.isEditable()) {
                        vm.setInsuranceRequired(false);
                        cbInsurance.setChecked(false);
                    } else {
                        cbInsurance.setChecked(vm.isInsuranceRequired());
                    }
                } else {
                    vm.setInsuranceRequired(false);
                    cbInsurance.setChecked(false);
                    containerInsurance.setVisibility(View.GONE);
                }
            } else {
                // With no method yet, the option stays visible but disabled, so the user sees it
                // exists.
                containerInsurance.setVisibility(View.VISIBLE);
                cbInsurance.setEnabled(false);
                txtInsuranceNote.setEnabled(false);
                cbInsurance.setChecked(false);
            }
        }
    }

    /**
     * The coordinate validator lives only while the method needs a pinpoint. Other methods drop
     * it, so they never block confirm. With a location, the coordinate text is filled, which
     * satisfies the required rule. Without one, the raw field stays visible as a prompt that opens
     * the map.
     */
    private void updateCoordinate() {
        ShippingMethod item = vm.getShippingMethod();

        if (item == null || !vm.getShippingMethod().isNeedPinpoint()) {
            containerCoordinate.setVisibility(View.GONE);
            etCoordinate.setText("");

            if (coordinateValidator != null) {
                validatorGroup.removeValidatable(coordinateValidator);
                coordinateValidator = null;
            }
        } else {
            containerCoordinate.setVisibility(View.VISIBLE);

            if (coordinateValidator == null) {
                coordinateValidator = createRequiredValidator(etCoordinate, true);
            }

            if (vm.hasMapLocation()) {
                MapLocation mapLocation = vm.getMapLocation();
                etCoordinate.setText(getString(R.string.checkoutform_format_coordinateseparator,
                        mapLocation.getLatitude(), mapLocation.getLongitude()));
                etCoordinateAddress.setText(mapLocation.getName());
            }
            coordinateValidator.validate();

            etCoordinate.setVisibility(vm.hasMapLocation() ? View.GONE : View.VISIBLE);
            etCoordinateAddress.setVisibility(vm.hasMapLocation() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Handles the address list result. The address comes first and sets the map location. The
     * shipping method is then cleared, because it was priced for the old area. Editable is set to
     * true so insurance resets. onResume reloads shipping for the new area because
     * onActivityResult sets the pending flag right after this returns.
     */
    private void handleAddressResult(Intent data) {
        Address address = data.getParcelableExtra("com.elbelia.fjb.extras.EXTRA_SELECTED_ADDRESS");

        vm.setHasAddress(true);
        vm.setAddress(address);
        vm.setMapLocation(address.getMapLocation());
        vm.setHasMapLocation(address.getMapLocation() != null);
        vm.setPickupAtStore(false); // always reset to false

        updateAddressSection();

        vm.setShippingMethod(null);
        vm.setEditable(true);
        updateShippingMethod();

        updateInsurance();
        updateBuyingDetailTotals();
        updateCoordinate();

        // reset voucher if one is applied
        if (vm.isVoucherApplied()) {
            onClickDeleteVoucher();
        }
    }

    /**
     * Handles the shipping estimation screen. The chosen method replaces the current one, and the
     * sections that depend on it are redrawn in the same order as after an address change.
     */
    private void handleShippingResult(Intent data) {
        ShippingMethod shippingMethod = data.getParcelableExtra(
                "com.elbelia.fjb.extras.EXTRA_SELECTED_SHIPPING_METHOD");

        vm.setShippingMethod(shippingMethod);
        vm.setEditable(true);
        updateShippingMethod();

        updateInsurance();
        updateBuyingDetailTotals();
        updateCoordinate();

        // reset voucher if one is applied
        if (vm.isVoucherApplied()) {
            onClickDeleteVoucher();
        }
    }

    /**
     * The location is stored both on the address and on the view model, so later shipping requests
     * and map launches see it. The address must not be null here. The pending flag set by the
     * caller makes onResume reload the shipping price.
     */
    private void handleMapResult(Intent data) {
        MapLocation mapLocation = data.getParcelableExtra("com.elbelia.fjb.extras.EXTRA_MAP_LOCATION");

        vm.getAddress().setMapLocation(mapLocation);
        vm.setMapLocation(mapLocation);
        vm.setHasMapLocation(mapLocation != null);
        updateCoordinate();
    }

    /**
     * Request code 104 sends the result back through onActivityResult to paymentPending and the
     * host.
     */
    private void startCcopActivity(CheckoutResponse2 response) {
        tracker.setSource("");
        Intent intentCcop = CcopActivity.createIntentWithTransaction(getContext(), response.getCheckoutUrl(), response.getInvoiceId());
        startActivityForResult(intentCcop, 104);
    }

    /**
     * Copies the view inputs into the view model before saving state or building a checkout
     * request. Insurance, the seller message and the pickup flag are read only for buy-now orders.
     * A buy-now order without a complete address is marked as pickup at store.
     */
    private void saveFormInputs() {
        // With a complete address, receiver name and phone come from the address owner name and
        // phone. Otherwise they come from the typed fields of the active flow.
        if (hasCompleteAddress()) {
            vm.setReceiverName(vm.getAddress().getOwnerName());
            vm.setReceiverPhone(vm.getAddress().getOwnerPhone());
        } else {
            vm.setReceiverName(vm.isBuyNow() ? etReceiverName.getText().toString() :
                    etNegoReceiverName.getText().toString());
            vm.setReceiverPhone(vm.isBuyNow() ? etReceiverPhone.getText().toString() :
                    etNegoReceiverPhone.getText().toString());
        }

        if (vm.isBuyNow()) {
            vm.setInsuranceRequired(cbInsurance.isChecked());
            vm.setMessageForSeller(etMessageForSeller.getText().toString());
            vm.setPickupAtStore(!hasCompleteAddress());
        }

        // A custom tip is read from its text field. A preset is read from the selector's current
        // value.
        if (radioCustomTips.isChecked()) {
            saveCustomTips();
        } else {
            vm.setTips(tipsSelector.getSelectedValue());
        }
    }

    /**
     * Blank text gives 0. Text that cannot be parsed also falls back to 0, so the tip is never
     * left stale.
     */
    private void saveCustomTips() {
        String customTipsString = etCustomTips.getText().toString();

        long enteredValue = StringUtils.isBlank(customTipsString) ? 0 :
                TextFormatter.parseLongOrDefault(customTipsString, 0);

        vm.setTips(enteredValue);
    }

    /**
     * The fragment arguments supply the first view model, and the saved state, when present,
     * replaces it together with the tip list. A missing model or an UNKNOWN checkout type shows
     * the general error.
     */
    private void restoreCheckoutVm(Bundle savedInstanceState) {
        vm = getArguments().getParcelable("ARGUMENT_CHECKOUT_VM");

        if (savedInstanceState != null) {
            vm = savedInstanceState.getParcelable("BUNDLE_CHECKOUT_VM");
            tipsList = (ArrayList<Long>) savedInstanceState.getSerializable("BUNDLE_TIPS_LIST");
        }

        if (vm == null || vm.getCheckoutType() == SaleType.UNKNOWN) {
            showErrorMessage(getString(R.string.general_error_msg), true);
        }
    }

    /**
     * Complete means an address exists with both an owner name and an owner phone. saveFormInputs
     * uses this to decide where the receiver data and the pickup flag come from.
     */
    private boolean hasCompleteAddress() {
        Address address = vm.getAddress();
        return address != null && (!StringUtils.isBlank(address.getOwnerName()) &&
                !StringUtils.isBlank(address.getOwnerPhone()));
    }

    /**
     * Injection must come before onCreateView uses the presenter and preferences. needsInitialLoad
     * is set on every creation, including re-creation from saved state, so the data is always
     * loaded again.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);

        needsInitialLoad = true;
    }

    /**
     * Order matters. The views are bound before the watchers attach to them, and the view model is
     * restored before setupValidators reads its flow flags.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_checkout_form, container, false);
        unbinder = ButterKnife.bind(this, view);

        presenter.attachView(this);

        setupTextWatchers();
        restoreCheckoutVm(savedInstanceState);
        setupValidators();

        return view;
    }

    /**
     * Runs the load that onCreate armed, or a plain refresh on later returns. It then runs any
     * reloads that results from other screens left pending. Once payment has returned, nothing
     * here runs.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!paymentPending) {
            if (needsInitialLoad) {
                containerAll.setVisibility(View.GONE);
                showProgressMessage(R.string.general_message_waiting);

                // Buy-now starts from the user's saved addresses and tips. Nego starts from the
                // negotiated order for this cart.
                if (vm.isBuyNow()) {
                    presenter.loadAddressesAndTips();
                } else {
                    presenter.loadOrderAndTips(vm.getCartId());
                }

                needsInitialLoad = false;
            } else {
                refreshCheckoutView();
            }

            // The shipping method is requested again with the new area and map location. The
            // flags stay set until onShippingMethodLoadFinished, so each resume before that
            // repeats the request.
            if (addressResultPending || mapResultPending) {
                showProgressMessage(R.string.general_message_waiting);
                presenter.loadShippingMethod(vm.getCartId(), vm.getAddress().getArea().getId(),
                        vm.getQuantity(), vm.getMapLocation(), vm.getShippingMethod());
            }

            // Cleared in onDefaultAddressLoaded once the new address comes back.
            if (addressCreatedPending) {
                showProgressMessage(R.string.general_message_waiting);
                presenter.loadDefaultAddress();
            }
        }
    }

    /**
     * Clears all validation results, then validates only the validators whose ids were valid when
     * state was saved, so errors do not appear on untouched fields. The scroll is posted so it
     * runs after layout, when the content height is known.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState != null) {
            List<Integer> validIdList = savedInstanceState.getIntegerArrayList("BUNDLE_VALIDATED_IDS");
            validatorGroup.clearResults();

            if (validIdList != null && !validIdList.isEmpty()) {
                validatorGroup.validateIds(validIdList);
            }

            final int[] scrollPosition = savedInstanceState.getIntArray("BUNDLE_SCROLL_POSITION");

            if (scrollPosition != null) {
                containerScroll.post(new Runnable() {
                    @Override
                    public void run() {
                        containerScroll.scrollTo(scrollPosition[0], scrollPosition[1]);
                    }
                });
            }
        }
    }

    /**
     * saveFormInputs runs first so that typed receiver data, insurance, message and tips are in
     * the saved view model.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        saveFormInputs();
        outState.putParcelable("BUNDLE_CHECKOUT_VM", vm);
        outState.putSerializable("BUNDLE_TIPS_LIST", tipsList);
        outState.putIntegerArrayList("BUNDLE_VALIDATED_IDS",
                new ArrayList<>(validatorGroup.getValidIds()));

        int[] scrollPosition = new int[] {containerScroll.getScrollX(), containerScroll.getScrollY()};
        outState.putIntArray("BUNDLE_SCROLL_POSITION", scrollPosition);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registers for data update broadcasts, which arrive in onDataUpdate.
        registerDataUpdateReceiver(this);
    }

    @Override
    public void onDestroyView() {
        presenter.clearSubscriptions();
        super.onDestroyView();
    }

    /**
     * The host activity must implement CcopResultListener, or this cast throws ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host = (CcopResultListener) context;
    }

    @Override
    public void onDetach() {
        host = null;
        super.onDetach();
    }

    /**
     * Maps each request code to the screen that returns to it: 101 address list, 102 shipping
     * estimation, 1001 maps, 103 address creation and 104 payment. Results other than RESULT_OK
     * are ignored, so the form keeps its state when the user backs out. The handler runs first and
     * the pending flag is set after it, for onResume to act on.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 101:
                handleAddressResult(data);
                addressResultPending = true;
                break;
            case 102:
                handleShippingResult(data);
                break;
            case 1001:
                handleMapResult(data);
                mapResultPending = true;
                break;
            case 103:
                // Only a flag is set. The new address arrives through onDefaultAddressLoaded after
                // onResume asks the presenter.
                addressCreatedPending = true;
                break;
            case 104:
                paymentPending = true;
                host.onCcopResult(data);
                break;
            default:
                // NO OP
        }
    }

    /**
     * Opens the address form as the user's first address. Its result comes back under code 103.
     */
    @OnClick(R.id.container_address_empty)
    void onClickAddAddress() {
        tracker.setSource("");

        AddressFormVM addressFormVM = new AddressFormVM.Builder()
                .withFirstAddress(true)
                .build();

        startActivityForResult(AddressFormActivity.createIntent(getActivity(), addressFormVM), 103);
    }

    /**
     * Only buy-now lets the user change the address. The nego address is fixed.
     */
    @OnClick(R.id.container_address_filled)
    void onClickContainerAddressFilled() {
        // start address list
        if (vm.isBuyNow()) {
            tracker.setSource("");
            startActivityForResult(AddressListActivity.createChooseModeIntent(getActivity()), 101);
        }
    }

    @OnClick(R.id.et_shipping_address)
    void onClickShippingAddress() {
        // start address list
        tracker.setSource("");
        startActivityForResult(AddressListActivity.createChooseModeIntent(getActivity()), 101);
    }

    /**
     * Needs an address, because the estimate depends on its area. The current method, quantity and
     * map location are passed along so the estimation screen can start from them. The result comes
     * back under code 102.
     */
    @OnClick(R.id.container_shipping_method_filled)
    void onClickContainerShippingMethodFilled() {
        // start shipping method list
        if (vm.getAddress() == null) {
            showError(getString(R.string.checkoutform_shipping_error_shippingaddressempty));
        } else {
            tracker.setSource("");
            Address address = vm.getAddress();
            startActivityForResult(ShippingEstimationActivity.createIntent(getActivity(), vm.getCartId(),
                    address.getArea().getId(), vm.getShippingMethod(), vm.getQuantity(), vm.getMapLocation(), true),
                    102);
        }
    }

    /**
     * Opens the same shipping estimation screen as the filled shipping container.
     */
    @OnClick(R.id.et_shipping_method)
    void onClickShippingMethod() {
        // start shipping method list
        if (vm.getAddress() == null) {
            showError(getString(R.string.checkoutform_shipping_error_shippingaddressempty));
        } else {
            tracker.setSource("");
            Address address = vm.getAddress();
            startActivityForResult(ShippingEstimationActivity.createIntent(getActivity(), vm.getCartId(),
                    address.getArea().getId(), vm.getShippingMethod(), vm.getQuantity(), vm.getMapLocation(), true),
                    102);
        }
    }

    /**
     * The map is centred on the address's area, city and province, and starts from any stored
     * location. The tracked action tells which field was tapped. Nothing happens while there is no
     * address.
     */
    @OnClick({R.id.et_coordinate, R.id.et_coordinate_address})
    void onMapWidgetClicked(View view) {
        // start maps
        tracker.setSource("");

        Address address = vm.getAddress();
        if (address != null) {
            MapsVM mapsVM = new MapsVM.Builder()
                    .setCenterLocation(address.getArea())
                    .setTargetLocation(address.getCity())
                    .setSourceLocation(address.getProvince())
                    .setAddress(address.getAddress())
                    .setMapLocation(vm.getMapLocation())
                    .build();

            boolean hasMapLocation = (view.getId() == R.id.et_coordinate);

            tracker.trackEvent(R.string.checkoutform_ga_event_coordinate_category, hasMapLocation ?
                            R.string.checkoutform_ga_event_coordinate_action : R.string.checkoutform_ga_event_coordinateempty_action
                    , R.string.checkoutform_ga_event_coordinate_label);

            startActivityForResult(MapsActivity.newIntent(getContext(), mapsVM), 1001);
        }
    }

    /**
     * The view model's flag follows the checkbox at once, in both directions. Without a shipping
     * method, only an error is shown.
     */
    @OnCheckedChanged(R.id.cb_insurance)
    void onCheckedInsurance(boolean checked) {
        vm.setInsuranceRequired(checked);

        if (checked) {
            if (vm.getShippingMethod() == null) {
                showError(getString(R.string.checkoutform_shipping_error_shippingmethodempty));
            } else {
                tracker.trackEvent(R.string.checkoutform_ga_event_insurance_category,
                        R.string.checkoutform_ga_event_insurance_action,
                        R.string.checkoutform_ga_event_insurance_label);

                // Editable means no insurance price exists for this method yet. It is fetched, and
                // onInsuranceCostLoaded shows it. Otherwise the stored price is reused.
                if (vm.isEditable()) {
                    showProgressMessage(R.string.general_message_waiting);
                    // The insurance cost is computed from the order's total price and the chosen
                    // shipping method's id.
                    presenter.getInsuranceCost(vm.getTotalPrice(), vm.getShippingMethod().getId());

                } else {
                    txtInsuranceCost.setText(StringUtils.formatCurrency(vm.getInsuranceCost(), new Locale("in")));
                    containerInsuranceCost.setVisibility(View.VISIBLE);
                    updateBuyingDetailTotals();
                }
            }
        } else {
            containerInsuranceCost.setVisibility(View.GONE);
            updateBuyingDetailTotals();
        }
    }

    /**
     * The check button is enabled only while the code field has text.
     */
    @OnTextChanged(R.id.et_voucher_code)
    void onTextVoucherCodeChanged() {
        txtVoucherCheck.setEnabled(!etVoucherCode.getText().toString().isEmpty());
    }

    /**
     * The code is sent upper-cased with the total price, contact phone and shipping method id. The
     * result comes back in onVoucherAccepted or onVoucherError, and a shipping method must be
     * chosen first.
     */
    @OnClick(R.id.txt_voucher_check)
    void onClickVoucherCheck() {
        tracker.trackEvent(R.string.checkoutform_ga_event_voucher_category, R.string.checkoutform_ga_event_voucher_action,
                R.string.checkoutform_ga_event_voucher_label);

        if (vm.getShippingMethod() == null) {
            showError(getString(R.string.checkoutform_shipping_error_shippingmethodempty));
        } else {
            showProgressMessage(R.string.general_message_waiting);
            presenter.validateVoucher(etVoucherCode.getText().toString().toUpperCase(), vm.getTotalPrice(),
                    vm.getContactPhone(), vm.getShippingMethod().getId());
        }
    }

    @OnClick(R.id.img_delete_voucher)
    void onClickDeleteVoucher() {
        // Clearing the voucher flag makes updateVoucher reset the code, discount and applied code.
        vm.setVoucherApplied(false);
        updateVoucher();
    }

    /**
     * Switches between the code input and the confirmed voucher card. When no voucher is applied,
     * it also clears the typed code, the stored discount and the applied code, so a stale discount
     * never reaches the total.
     */
    private void updateVoucher() {
        containerVoucherInput.setVisibility(vm.isVoucherApplied() ? View.GONE : View.VISIBLE);
        containerVoucherConfirmed.setVisibility(vm.isVoucherApplied() ? View.VISIBLE : View.GONE);
        imgDeleteVoucher.setVisibility(vm.isVoucherApplied() ? View.VISIBLE : View.GONE);

        if (vm.isVoucherApplied()) {
            txtVoucherDescription.setText(getString(R.string.checkoutform_voucher_label_vouchername, vm.getAppliedVoucherCode()));
            txtVoucherAmount.setText(getString(R.string.checkoutform_label_minusformat, StringUtils.formatCurrency
                    (vm.getDiscount(), new Locale("in"))));
        } else {
            etVoucherCode.setText("");
            etVoucherCode.clearFocus();
            txtVoucherDescription.setText(getString(R.string.checkoutform_voucher_label_description));
            vm.setDiscount(0);
            vm.setAppliedVoucherCode(null);
        }

        updateBuyingDetailTotals();
    }

    /**
     * Tapping the custom tip row always selects it and takes the typed amount as the tip.
     */
    @OnClick(R.id.container_custom_tips)
    void onClickContainerCustomTips() {
        tipsSelector.selectButton(radioCustomTips);
        saveCustomTips();
        updateBuyingDetailTotals();

        if (customTipsValidator != null) {
            customTipsValidator.validate();
        }

        AndroidUtils.toggleSoftInput(getContext(), etCustomTips);
    }

    /**
     * Selects the custom tip when its text field is tapped. If it is already selected, the tap
     * does nothing beyond the field's own behaviour.
     */
    @OnClick(R.id.et_custom_tips)
    void onClickCustomTips() {
        if (!radioCustomTips.isChecked()) {
            tipsSelector.selectButton(radioCustomTips);
            saveCustomTips();
            updateBuyingDetailTotals();

            if (customTipsValidator != null) {
                customTipsValidator.validate();
            }

            AndroidUtils.toggleSoftInput(getContext(), etCustomTips);
        }
    }

    /**
     * Focusing the field, for example by keyboard navigation, also selects the custom tip. It then
     * recomputes the total and revalidates.
     */
    @OnFocusChange(R.id.et_custom_tips)
    void onFocusCustomTips(boolean hasFocus) {
        if (hasFocus && !radioCustomTips.isChecked()) {
            tipsSelector.selectButton(radioCustomTips);
            saveCustomTips();
            updateBuyingDetailTotals();

            if (customTipsValidator != null) {
                customTipsValidator.validate();
            }

            AndroidUtils.toggleSoftInput(getContext(), etCustomTips);
        }
    }

    /**
     * Inputs are saved first so the request carries the latest form values. Buy-now sends the
     * simple request when it is same-as-billing and the product request otherwise. Nego sends the
     * shipping request.
     */
    @OnClick(R.id.txt_confirm)
    void onClickBtnConfirm() {
        saveFormInputs();
        tracker.trackEvent(R.string.checkoutform_ga_event_confirm_category, R.string.checkoutform_ga_event_confirm_action,
                R.string.checkoutform_ga_event_confirm_label);
        showProgressMessage(R.string.general_message_waiting);

        if (vm.isBuyNow()) {
            if (vm.isSameAsBilling()) {
                presenter.checkoutBuyNow(vm.buildSimpleRequest());
            } else {
                presenter.checkoutBuyNow(vm.buildProductRequest());
            }
        } else {
            presenter.checkoutNego(vm.buildShippingRequest());
        }
    }

    /**
     * Editable stays true, so a later method change can request the price again. Insurance is
     * turned off and the option disabled until then.
     */
    @Override
    public void onInsuranceCostError(ApiError apiError) {
        dismissLoading();
        showError(apiError.getMessage());
        vm.setEditable(true);
        vm.setInsuranceRequired(false);

        cbInsurance.setEnabled(false);
        txtInsuranceNote.setEnabled(false);
    }

    @Override
    public void onShippingMethodError(ApiError apiError) {
        dismissLoading();
        showErrorMessage(apiError.getMessage(), true);
    }

    @Override
    public void onAddressesError(ApiError apiError) {
        dismissLoading();
        showErrorMessage(apiError.getMessage(), true);
    }

    /**
     * Only an approved negotiation loads the form. A rejected, expired or other status shows its
     * own error instead. For an approved nego with a complete address, the whole group is
     * validated at once, because there are no fields left to fill.
     */
    @Override
    public void onOrderLoaded(Trade trade, List<Long> tipsList) {
        dismissLoading();

        tracker.trackScreen(R.string.checkoutform_ga_screen);

        if (trade != null) {

            switch (trade.getStatus2()) {
                case APPROVED:
                    // The field is refilled in place with the tip list received in the callback.
                    this.tipsList.clear();
                    this.tipsList.addAll(tipsList);
                    vm.populateFrom(trade);
                    refreshCheckoutView();
                    containerAll.setVisibility(View.VISIBLE);

                    if (!vm.isBuyNow() && hasCompleteAddress()) {
                        validatorGroup.validate();
                    }

                    break;
                case REJECTED:
                    showErrorMessage(getString(R.string.checkoutform_error_negorejected), true);
                    break;
                case EXPIRED:
                    showErrorMessage(getString(R.string.checkoutform_error_negoexpired), true);
                    break;
                default:
                    showErrorMessage(getString(R.string.checkoutform_error_negoothers), true);
            }
        } else {
            showError(getString(R.string.general_error_message, true));
        }
    }

    @Override
    public void onNegoCheckoutError(ApiError apiError) {
        dismissLoading();
        showError(apiError.getMessage());
    }

    /**
     * Same-as-billing orders need no address, so loading ends at once. Otherwise the primary
     * address, or failing that the first one, is taken. The loading indicator stays up while its
     * shipping method is requested with no current method. With no addresses, the address fields
     * are cleared and the empty prompt is shown by the refresh below.
     */
    @Override
    public void onAddressesLoaded(List<Long> tips, List<Address> addressList) {
        tipsList.clear();
        tipsList.addAll(tips);

        if (vm.isSameAsBilling()) {
            dismissLoading();
        } else {
            if (!addressList.isEmpty()) {
                Address defaultAddress = findDefaultAddress(addressList);
                if (defaultAddress == null) {
                    defaultAddress = addressList.get(0);
                }
                vm.setAddress(defaultAddress);
                vm.setHasAddress(true);
                vm.setMapLocation(defaultAddress.getMapLocation());
                vm.setHasMapLocation(defaultAddress.getMapLocation() != null);

                presenter.loadShippingMethod(vm.getCartId(), vm.getAddress().getArea().getId(),
                        vm.getQuantity(), vm.getMapLocation(), null);
            } else {
                dismissLoading();
                vm.setHasAddress(false);
                vm.setAddress(null);
                vm.setMapLocation(null);
                vm.setHasMapLocation(false);
            }
        }

        // Runs before the shipping method arrives. onShippingMethodSelected later redraws the
        // shipping parts.
        refreshCheckoutView();
        containerAll.setVisibility(View.VISIBLE);
        tracker.trackScreen(R.string.checkoutform_ga_screen);
    }

    /**
     * A successful buy-now checkout opens the payment screen. A failure shows the response's
     * result text.
     */
    @Override
    public void onBuyNowCheckoutResponse(CheckoutResponse2 response) {
        dismissLoading();
        if (response.isSuccess()) {
            startCcopActivity(response);
        } else {
            showError(response.getResult());
        }
    }

    /**
     * Follows a newly created address. It becomes the selected address, the pending flag is
     * cleared so onResume stops asking, and the shipping method is loaded for its area.
     */
    @Override
    public void onDefaultAddressLoaded(Address address) {
        vm.setHasAddress(true);
        vm.setAddress(address);
        vm.setMapLocation(address.getMapLocation());
        vm.setHasMapLocation(address.getMapLocation() != null);
        vm.setPickupAtStore(false);
        updateAddressSection();

        addressCreatedPending = false;
        presenter.loadShippingMethod(vm.getCartId(), vm.getAddress().getArea().getId(),
                vm.getQuantity(), vm.getMapLocation(), null);
    }

    /**
     * Handles the nego checkout response the same way as buy-now: success opens payment, failure
     * shows the result text.
     */
    @Override
    public void onNegoCheckoutResponse(CheckoutResponse2 response) {
        dismissLoading();
        if (response.isSuccess()) {
            startCcopActivity(response);
        } else {
            showError(response.getResult());
        }
    }

    /**
     * The price is stored, and editable is set to false. From then on, ticking insurance again
     * reuses this price until the shipping method changes.
     */
    @Override
    public void onInsuranceCostLoaded(long totalPrice) {
        dismissLoading();
        vm.setEditable(false);
        vm.setInsuranceCost(totalPrice);

        txtInsuranceCost.setText(StringUtils.formatCurrency(totalPrice, new Locale("in")));
        containerInsuranceCost.setVisibility(View.VISIBLE);
        updateBuyingDetailTotals();
    }

    @Override
    public void onDefaultAddressError(ApiError apiError) {
        dismissLoading();
        showError(apiError.getMessage());
    }

    @Override
    public void onOrderError(ApiError apiError) {
        dismissLoading();
        showErrorMessage(apiError.getMessage(), true);
    }

    @Override
    public void onBuyNowCheckoutError(ApiError apiError) {
        dismissLoading();
        showError(apiError.getMessage());
    }

    @Override
    public void onTipsError(ApiError apiError) {
        dismissLoading();
        showError(apiError.getMessage());
    }

    /**
     * A listed code keeps the user on the voucher field with the API message. Other failures use
     * the general error display.
     */
    @Override
    public void onVoucherError(ApiError apiError) {
        dismissLoading();
        if (VOUCHER_ERROR_CODES.contains(apiError.getCode())) {
            vm.setVoucherApplied(false);
            etVoucherCode.setError(apiError.getMessage());
        } else {
            showError(apiError.getMessage());
        }
    }

    /**
     * The options are rebuilt and the saved index is selected again.
     */
    @Override
    public void onTipsLoaded(List<Long> items) {
        tipsList.clear();
        tipsList.addAll(items);

        setupTipsList();
        dismissLoading();
    }

    /**
     * The presenter's chosen method replaces the current one. Editable is set to true, so any
     * insurance price from before is discarded.
     */
    @Override
    public void onShippingMethodSelected(ShippingMethod shippingMethod) {
        dismissLoading();
        vm.setShippingMethod(shippingMethod);
        vm.setEditable(true);
        updateShippingMethod();

        updateInsurance();
        updateBuyingDetailTotals();
        updateCoordinate();
    }

    /**
     * A preset stores its own amount, and the custom option stores the parsed amount from its
     * field. The option's index is saved so that setupTipsList can select it again after a
     * rebuild.
     */
    @Override
    public void onSelected(RadioButton selectedRadioButton, Long value) {
        // set custom tips
        if (selectedRadioButton.getTag().equals(radioCustomTips.getTag())) {
            saveCustomTips();
        } else {
            vm.setTips(value);
        }

        vm.setPaymentTerm(tipsSelector.indexOfButton(selectedRadioButton));
        updateBuyingDetailTotals();
    }

    @Override
    public void onVoucherAccepted(ValueResponse response, String voucherCode) {
        dismissLoading();
        // A returned value marks the voucher as applied. The code is kept as the applied code for
        // the confirmed label.
        vm.setVoucherApplied(true);
        vm.setDiscount(response.getValue());
        vm.setAppliedVoucherCode(voucherCode);
        updateVoucher();
        updateBuyingDetailTotals();
    }

    /**
     * Validating the shipping method field here lets the confirm button react to the method that
     * just loaded. Clearing both flags stops onResume from requesting shipping again.
     */
    @Override
    public void onShippingMethodLoadFinished() {
        shippingMethodValidator.validate();

        addressResultPending = false;
        mapResultPending = false;
    }

    @Override
    public void onDataUpdate(DataUpdateType type) {
        // Only tips updates matter here. The reload ends in onTipsLoaded, which rebuilds the
        // options.
        if (type == DataUpdateType.TIPS) {
            showProgressMessage(R.string.general_message_waiting);
            presenter.getTips();
        }
    }

    /**
     * The host activity implements this to receive the payment screen's result, which
     * onActivityResult forwards under code 104.
     */
    public interface CcopResultListener {
        void onCcopResult(Intent data);
    }

}
