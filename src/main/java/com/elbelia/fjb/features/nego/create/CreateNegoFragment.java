/*
 * Builds the screen where a buyer makes an offer on one product, then sends it to the presenter as
 * a Listing made from the chosen address, shipping method, quantity, offer price, insurance
 * choice, map coordinate and optional message. onCreateView binds the views, attaches the
 * presenter, reads the parcelable view model, builds the validators and prefills quantity and
 * price. Each onResume asks the presenter to check permission, and the onPermissionGranted
 * callback then loads the default address or the shipping methods. Results from the address,
 * shipping, maps and verification screens come back through onActivityResult. selectedAddress and
 * selectedShippingMethod are the shared state behind showAddressDetails and updateShippingSection,
 * and the formValidator group decides whether the confirm button is enabled.
 */
package com.elbelia.fjb.features.nego.create;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.elbelia.core.data.model.Address;
import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.LapakSetting;
import com.elbelia.core.data.model.MapLocation;
import com.elbelia.core.data.model.PriceSetting;
import com.elbelia.core.data.model.ShippingMethod;
import com.elbelia.core.data.model.response.BlankResponse;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.features.address.form.AddressFormActivity;
import com.elbelia.fjb.features.address.form.AddressFormVM;
import com.elbelia.fjb.features.address.list.AddressListActivity;
import com.elbelia.fjb.features.email.status.EmailStatusActivity;
import com.elbelia.fjb.features.maps.MapsActivity;
import com.elbelia.fjb.features.maps.MapsVM;
import com.elbelia.fjb.features.phone.status.PhoneStatusActivity;
import com.elbelia.fjb.features.shippingestimation.ShippingEstimationActivity;
import com.elbelia.fjb.widget.MaterialDialog;
import com.rengwuxian.materialedittext.MaterialEditText;

import rx.functions.Action0;
import app.core.TextFormatter;
import app.core.UserPreferences;
import app.glide.GlideManager;
import app.model.Listing;
import app.util.StringUtils;
import validation.AbstractValidatableListener;
import validation.NumberInputFormatter;
import validation.TextViewValidatable;
import validation.Validatable;
import validation.ValidatableGroup;
import validation.ValidationResult;
import validation.ValidatorTextWatcher;
import rules.MaxLengthRule;
import rules.MaxValueRule;
import rules.MinValueRule;
import rules.RequiredRule;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Acts as the CreateNegoView, so the presenter reports results through the on...Loaded, on...Error
 * and onPermission... methods below. The hosting context must implement CreateNegoListener because
 * onAttach casts it.
 */
public class CreateNegoFragment extends BaseFragment implements CreateNegoView {

    /**
     * Key under which newInstance stores the view model and onCreateView reads it back.
     */
    private static final String ARGUMENT_CREATE_NEGO_VM = "ARGUMENT_CREATE_NEGO_VM";
    /**
     * Keys for the saved-state bundle written in onSaveInstanceState; the scroll, address and
     * shipping entries are read back in onViewStateRestored.
     */
    private static final String BUNDLE_SCROLL_POSITION = "BUNDLE_SCROLL_POSITION";
    private static final String BUNDLE_ADDRESS = "BUNDLE_ADDRESS";
    private static final String BUNDLE_SHIPPING_METHOD = "BUNDLE_SHIPPING_METHOD";
    private static final String BUNDLE_NEED_REFRESH = "BUNDLE_NEED_REFRESH";
    /**
     * Extra keys read from the result intents of the address list, shipping estimation and maps
     * screens.
     */
    private static final String EXTRA_SELECTED_ADDRESS = "com.elbelia.fjb.extras.EXTRA_SELECTED_ADDRESS";
    private static final String EXTRA_SELECTED_SHIPPING_METHOD =
            "com.elbelia.fjb.extras.EXTRA_SELECTED_SHIPPING_METHOD";
    private static final String EXTRA_MAP_LOCATION = "com.elbelia.fjb.extras.EXTRA_MAP_LOCATION";
    /**
     * Request codes for startActivityForResult. They are all distinct so that the switch in
     * onActivityResult can route each result.
     */
    private static final int REQUEST_SELECT_SHIPPING_ADDRESS = 101;
    private static final int REQUEST_SELECT_SHIPPING_METHOD = 102;
    private static final int REQUEST_ADD_ADDRESS = 103;
    private static final int REQUEST_EMAIL_VERIFICATION = 201;
    private static final int REQUEST_PHONE_VERIFICATION = 202;
    private static final int REQUEST_MAPS_FORM = 1001;
    /**
     * Compared against ApiError.getCode() in onPermissionError to pick the email or the phone
     * verification dialog. Any other code falls through to a plain error message.
     */
    private static final int ERROR_EMAIL_NOT_VERIFIED = 720;
    private static final int ERROR_PHONE_NOT_VERIFIED = 721;

    /**
     * Injected in onCreate through getComponent().inject, so it is ready before onCreateView
     * attaches this view to it.
     */
    @Inject
    CreateNegoPresenter presenter;
    /**
     * After a successful submit, onOfferSubmitted sets several refresh-needed flags on it.
     */
    @Inject
    UserPreferences preferences;
    /**
     * Its scroll offsets are saved in onSaveInstanceState and restored in onViewStateRestored.
     */
    @BindView(R.id.container_scroll)
    ScrollView containerScroll;
    /**
     * Visible only when an address is selected. containerAddressEmpty takes its place when there
     * is none.
     */
    @BindView(R.id.container_address)
    RelativeLayout containerAddress;
    @BindView(R.id.txt_address_label)
    TextView txtAddressLabel;
    @BindView(R.id.txt_owner_name)
    TextView txtOwnerName;
    @BindView(R.id.txt_owner_phone)
    TextView txtOwnerPhone;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    /**
     * Shown only when the selected address has a blank owner name, so the buyer name has to be
     * typed here.
     */
    @BindView(R.id.container_receiver_name)
    LinearLayout containerReceiverName;
    @BindView(R.id.et_receiver_name)
    MaterialEditText etReceiverName;
    /**
     * Shown only when the selected address has a blank owner phone, so the buyer phone has to be
     * typed here.
     */
    @BindView(R.id.container_phone_number)
    LinearLayout containerPhoneNumber;
    @BindView(R.id.et_phone_number)
    MaterialEditText etPhoneNumber;
    @BindView(R.id.container_address_empty)
    LinearLayout containerAddressEmpty;
    @BindView(R.id.img_product)
    ImageView imgProduct;
    @BindView(R.id.img_profile_picture)
    ImageView imgProfilePicture;
    @BindView(R.id.txt_username)
    TextView txtUsername;
    @BindView(R.id.txt_product_title)
    TextView txtProductTitle;
    @BindView(R.id.txt_product_price)
    TextView txtProductPrice;
    @BindView(R.id.et_quantity)
    MaterialEditText etQuantity;
    @BindView(R.id.et_offer_price)
    MaterialEditText etOfferPrice;
    /**
     * Doubles as the marker of a chosen method. isShippingMethodSet and the required validator
     * both look at its text, and resetShippingMethod clears it.
     */
    @BindView(R.id.et_shipping_method)
    MaterialEditText etShippingMethod;
    @BindView(R.id.container_insurance)
    LinearLayout containerInsurance;
    @BindView(R.id.cb_insurance)
    CheckBox cbInsurance;
    @BindView(R.id.txt_insurance_cost)
    TextView txtInsuranceCost;
    /**
     * Toggled by onInsuranceCheckedChanged, so it is visible only while cbInsurance is checked.
     */
    @BindView(R.id.container_insurance_cost)
    LinearLayout containerInsuranceCost;
    @BindView(R.id.txt_insurance_info)
    TextView txtInsuranceInfo;
    @BindView(R.id.et_message_for_seller)
    MaterialEditText etMessageForSeller;
    @BindView(R.id.txt_confirm)
    TextView txtConfirm;
    @BindView(R.id.txt_phone_number_label)
    TextView txtPhoneNumberLabel;
    @BindView(R.id.txt_receiver_name_label)
    TextView txtReceiverNameLabel;
    /**
     * Shown only when the chosen shipping method needs a pinpoint. Inside it, etCoordinate shows
     * an existing map location and etCoordinateEmpty stands in when there is none.
     */
    @BindView(R.id.container_coordinate)
    LinearLayout containerCoordinate;
    @BindView(R.id.txt_label_coordinate)
    TextView txtLabelCoordinate;
    @BindView(R.id.container_filled_coordinate)
    CoordinatorLayout containerFilledCoordinate;
    @BindView(R.id.et_coordinate)
    MaterialEditText etCoordinate;
    @BindView(R.id.et_coordinate_empty)
    MaterialEditText etCoordinateEmpty;

    /**
     * Read from the fragment arguments in onCreateView. The quantity watcher uses it to compute
     * the offer price.
     */
    private CreateNegoVM viewModel;
    /**
     * Groups every field validator. Its listener enables txtConfirm according to each validation
     * result. It must exist before any create...Validator call or showAddressDetails.
     */
    private ValidatableGroup formValidator;
    /**
     * Null while no address is chosen. Most shipping, coordinate and submit logic is skipped in
     * that case.
     */
    private Address selectedAddress;
    /**
     * Null until a method is loaded or picked. It is set back to null whenever quantity, offer
     * price or address changes.
     */
    private ShippingMethod selectedShippingMethod;
    private TextViewValidatable shippingMethodValidator;
    /**
     * Replaced each time updateShippingSection finds a pinpoint-needing method with no map
     * location, and removed from the group otherwise.
     */
    private TextViewValidatable coordinateValidator;
    private TextViewValidatable phoneValidator;
    private TextViewValidatable nameValidator;
    /**
     * Set when the add-address form returns OK. The next onPermissionGranted then reloads the
     * default address, and the flag is cleared.
     */
    private boolean addressAdded;
    /**
     * Set when the maps screen returns a new location. It makes onPermissionGranted reload
     * shipping methods, and onShippingMethodLoaded clears it.
     */
    private boolean needRefresh;
    private CreateNegoListener listener;

    /**
     * The view model travels as a parcelable argument, so it survives the fragment being recreated
     * by the system.
     */
    public static CreateNegoFragment newInstance(CreateNegoVM viewModel) {
        Bundle args = new Bundle();
        args.putParcelable(ARGUMENT_CREATE_NEGO_VM, viewModel);
        CreateNegoFragment fragment = new CreateNegoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onCreateView calls presenter.attachView.
        getComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_nego, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter is attached before any loading starts, because its callbacks land on this
        // view.
        presenter.attachView(this);
        // Must be read before setupValidators, because the quantity watcher reads
        // viewModel.getProductPrice().
        viewModel = getArguments().getParcelable(ARGUMENT_CREATE_NEGO_VM);
        setupOfferPriceWatcher();
        // Runs before showProductInfo, so the watchers registered here see the prefilled quantity
        // and price text.
        setupValidators();
        showProductInfo();
        tracker.trackScreen(R.string.createnego_ga_screen);
        return view;
    }

    @OnClick(R.id.txt_address)
    void onShippingAddressClicked() {
        tracker.setSource("");
        Intent intent = AddressListActivity.createChooseModeIntent(getActivity());
        startActivityForResult(intent, REQUEST_SELECT_SHIPPING_ADDRESS);
    }

    /**
     * Parsing failures become 0, and nothing happens without a selected address. The estimation
     * screen gets the product id, area id, current method, quantity, map location and offer price,
     * and its answer arrives in handleShippingMethodResult.
     */
    @OnClick(R.id.et_shipping_method)
    void onShippingMethodClicked() {
        int quantity = TextFormatter.parseIntSafe(etQuantity.getText().toString());
        long cost = TextFormatter.parseLongOrDefault(etOfferPrice.getText().toString(), 0);
        if (quantity < 0 || selectedAddress == null) {
            return;
        }
        tracker.setSource("");
        if (selectedAddress != null) {
            Intent intent = ShippingEstimationActivity
                    .createIntentWithOfferPrice(getActivity(), viewModel.getProductId(),
                            selectedAddress.getArea().getId(), selectedShippingMethod, quantity,
                            selectedAddress.getMapLocation(), cost, false);
            startActivityForResult(intent, REQUEST_SELECT_SHIPPING_METHOD);
        }
    }

    @OnCheckedChanged(R.id.cb_insurance)
    void onInsuranceCheckedChanged(boolean checked) {
        // disableInsurance unchecks the box, which also routes through here and hides the cost
        // row.
        containerInsuranceCost.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    /**
     * Serves both the filled and the empty coordinate field. updateShippingSection makes these
     * fields visible only when an address is selected, so selectedAddress is set here.
     */
    @OnClick({R.id.et_coordinate, R.id.et_coordinate_empty})
    void onEtCoordinateClicked(View view) {
        MapsVM vm = new MapsVM.Builder()
                .setCenterLocation(selectedAddress.getArea())
                .setTargetLocation(selectedAddress.getCity())
                .setSourceLocation(selectedAddress.getProvince())
                .setAddress(selectedAddress.getAddress())
                .setMapLocation(selectedAddress.getMapLocation())
                .build();
        // The view id decides which tracking action is logged: filled field versus empty field.
        boolean truth = (view.getId() == R.id.et_coordinate);
        tracker.trackEvent(R.string.createnego_ga_event_coordinate_category, truth ? R.string.createnego_ga_event_coordinate_action
        : R.string.createnego_ga_event_coordinateempty_action, R.string.createnego_ga_event_coordinate_label);
        // The chosen location comes back under REQUEST_MAPS_FORM and is stored on selectedAddress.
        startActivityForResult(MapsActivity.newIntent(getContext(), vm), REQUEST_MAPS_FORM);
    }


    @OnClick(R.id.txt_confirm)
    void onConfirmClicked() {
        // The confirm button may already be enabled by the validators, but a submit still needs
        // both an address and a shipping method.
        if (selectedAddress == null || selectedShippingMethod== null) {
            return;
        }
        tracker.trackEvent(R.string.createnego_ga_event_category, R.string.createnego_ga_event_action, R.string.createnego_ga_event_label);
        tracker.trackEvent(R.string.createnego_ga_event_insurance_category, R.string.createnego_ga_event_insurance_action, R.string.createnego_ga_event_insurance_label);
        // An unspecified method is sent by its name, and any other method by its id.
        String shipping = ShippingMethod.isUnspecified(selectedShippingMethod)
                ? selectedShippingMethod.getName() : selectedShippingMethod.getId();
        // Quantity and offer price are parsed with the Safe helpers from the formatted text
        // fields. Insurance is sent as true only when a real method is chosen and the box is
        // checked.
        Listing.ListingBuilder listingBuilder = new Listing.ListingBuilder()
                .setAddressId(selectedAddress.getId())
                .setQuantity(TextFormatter.parseIntSafe(etQuantity.getText().toString()))
                .setOfferPrice(TextFormatter.parseLongSafe(etOfferPrice.getText().toString()))
                .setInsurance(!ShippingMethod.isUnspecified(selectedShippingMethod) && cbInsurance.isChecked())
                .setShippingAgent(shipping);

        // if address have owner name and phone, consider it as valid, else use receiver name and phone number as backup
        boolean isAddressHasMandatoryField = !StringUtils.isBlank(selectedAddress.getOwnerName()) &&
                !StringUtils.isBlank(selectedAddress.getOwnerPhone());
        // Both values come from the address only when both owner name and phone are present.
        // Otherwise both come from the typed receiver name and phone fields.
        if (isAddressHasMandatoryField) {
            listingBuilder.setBuyerName(selectedAddress.getOwnerName())
                    .setBuyerPhone(selectedAddress.getOwnerPhone());
        } else {
           listingBuilder.setBuyerName(etReceiverName.getText().toString())
                   .setBuyerPhone(etPhoneNumber.getText().toString());
        }

        // Map Location
        if (selectedAddress.hasMapLocation()) {
            // Latitude, longitude and place name are sent only when the address carries a map
            // location.
            MapLocation mapLocation = selectedAddress.getMapLocation();
            listingBuilder.setLatitude(mapLocation.getLatitude());
            listingBuilder.setLongitude(mapLocation.getLongitude());
            listingBuilder.setMapName(mapLocation.getName());
        }

        // Message for Seller
        if (!StringUtils.isBlank(etMessageForSeller.getText().toString())) {
            listingBuilder.setMessage(etMessageForSeller.getText().toString());
        }
        // Progress stays up until onOfferSubmitted or onSubmitOfferError dismisses it.
        showProgressMessage(R.string.general_message_waiting);
        presenter.submitOffer(viewModel.getProductId(), listingBuilder.build());
    }

    /**
     * Stores the scroll x and y as a two-element array, along with both selections and the refresh
     * flag.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putIntArray(BUNDLE_SCROLL_POSITION, new int[] { containerScroll.getScrollX(), containerScroll.getScrollY() });
        outState.putParcelable(BUNDLE_ADDRESS, selectedAddress);
        outState.putParcelable(BUNDLE_SHIPPING_METHOD, selectedShippingMethod);
        outState.putBoolean(BUNDLE_NEED_REFRESH, needRefresh);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so formValidator already exists when showAddressDetails
        // registers validators.
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            selectedAddress = savedInstanceState.getParcelable(BUNDLE_ADDRESS);
            if (selectedAddress != null) {
                showAddressDetails();
            }
            selectedShippingMethod = savedInstanceState.getParcelable(BUNDLE_SHIPPING_METHOD);
            // Called even when no address was saved. In that case it disables the shipping field
            // and hides the coordinate and insurance sections.
            updateShippingSection();
            final int[] scrollPosition = savedInstanceState.getIntArray(BUNDLE_SCROLL_POSITION);
            if (scrollPosition != null) {
                // Deferred with post so the scroll runs from the view's message queue, after the
                // restore pass has finished.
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
     * The watched text goes through NumberInputFormatter, and its callback validates the range on
     * each change before deciding about insurance and the chosen method.
     */
    private void setupPriceValidation() {
        PriceSetting priceSetting = presenter.getPriceSetting();
        // The offer price must lie between priceSetting.getMinPrice() and
        // priceSetting.getMaxPrice(), and bounds in its error messages are formatted as
        // currency.
        final TextViewValidatable validator = createRangeValidator(etOfferPrice, priceSetting
                .getMinPrice(), priceSetting.getMaxPrice(), true);
        etOfferPrice.addTextChangedListener(new NumberInputFormatter(etOfferPrice,
                TextFormatter.decimalSymbols, new Action0() {
            @Override
            public void call() {
                ValidationResult priceResult = validator.validate();

                // if the price is valid then load the insurance cost
                if (ValidationResult.isValid(priceResult)) {
                    long offerPrice = TextFormatter.parseLongSafe(etOfferPrice.getText().toString());
                    if (offerPrice > 0 && selectedShippingMethod != null && !ShippingMethod.isUnspecified(selectedShippingMethod)) {
                        // Insurance cost is asked only for a positive price and a real, specified
                        // shipping method. In every other valid case the cost shows a formatted 0.
                        presenter.getInsuranceCost(offerPrice, selectedShippingMethod.getId());
                    } else {
                        txtInsuranceCost.setText(StringUtils.formatCurrency(0, new Locale("in")));
                    }
                }
                // If there is already a shipping method that has been set then reset it
                if (isShippingMethodSet()) {
                    // A chosen method was estimated with the old offer price, so it is dropped and
                    // the user has to pick again.
                    resetShippingMethod();
                }
            }
        }));
        // Without this first run, the confirm button state would not reflect the field until the
        // user typed.
        validator.validate(); // initiate the first validation
    }



    /**
     * Quantity changes feed back into the offer price, so this watcher ends up driving the price
     * watcher from setupPriceValidation as well.
     */
    private void setupQuantityValidation() {
        LapakSetting lapakSetting = presenter.getLapakSetting();
        PriceSetting priceSetting = presenter.getPriceSetting();
        // The quantity must lie between lapakSetting.getMin() and lapakSetting.getMax(), and
        // bounds in its error messages are shown as plain numbers.
        final TextViewValidatable validator = createRangeValidator(etQuantity, lapakSetting
                .getMin(), lapakSetting.getMax(), false);
        etQuantity.addTextChangedListener(new NumberInputFormatter(etQuantity, TextFormatter
                .decimalSymbols, new Action0() {
            @Override
            public void call() {
                ValidationResult quantityResult = validator.validate();

                // If the quantity is valid, calculate the estimated offer price
                if (ValidationResult.isValid(quantityResult)) {
                    // Despite its name, this holds the quantity, raised to at least
                    // lapakSetting.getMin(). Example: min 1, quantity 3, product price 50000
                    // and getMaxPrice() 1000000 give max(3, 1) = 3, then 3 * 50000 = 150000,
                    // then min(150000, 1000000) = 150000.
                    long inputPrice = Math.max(TextFormatter.parseIntSafe(etQuantity.getText()
                            .toString()), lapakSetting.getMin());
                    // estimate price = quantity * price
                    long totalPrice = inputPrice * viewModel.getProductPrice();
                    // The estimate is capped at the maximum price. Example: quantity 30 and price
                    // 50000 give 1500000, which a max of 1000000 lowers to 1000000.
                    totalPrice = Math.min(totalPrice, priceSetting.getMaxPrice());
                    // set the value into offer price
                    etOfferPrice.setText(String.valueOf(totalPrice));
                }
                // Changing the quantity invalidates the shipping estimate, just as changing the
                // price does.
                if (isShippingMethodSet()) {
                    resetShippingMethod();
                }
            }
        }));
        validator.validate(); // initiate the first validation
    }


    private void enableInsurance() {
        cbInsurance.setEnabled(true);
        txtInsuranceInfo.setEnabled(true);
    }

    private void disableInsurance() {
        // Unchecking comes first so the checked-change handler hides the cost row before the box
        // is disabled.
        cbInsurance.setChecked(false);
        cbInsurance.setEnabled(false);
        txtInsuranceInfo.setEnabled(false);
    }

    // ---------------- Action -------------------

    private void checkPermission() {
        // The progress message is dismissed later by whichever presenter callback ends the chain
        // that starts here.
        showProgressMessage(R.string.general_message_waiting);
        presenter.checkPermission(viewModel.getProductId());
    }

    /**
     * Without an address, the presenter loads the default one and reports back through
     * onAddressLoaded. With an address, only the views are refreshed and no load is made.
     */
    private void refreshAddress() {
        if (selectedAddress == null) {
            presenter.loadDefaultAddress();
        } else {
            showAddressDetails();
            containerAddress.setVisibility(View.VISIBLE);
            containerAddressEmpty.setVisibility(View.GONE);
        }
    }


    /**
     * Rebuilds the shipping, insurance and coordinate sections from selectedAddress and
     * selectedShippingMethod. Without an address, the method field is disabled and both sections
     * are hidden.
     */
    private void updateShippingSection() {
        if (selectedAddress == null) {
            etShippingMethod.setEnabled(false);
            containerCoordinate.setVisibility(View.GONE);
            containerInsurance.setVisibility(View.GONE);
        } else {
            etShippingMethod.setEnabled(true);
            int quantity = TextFormatter.parseIntSafe(etQuantity.getText().toString());
            long cost = TextFormatter.parseLongSafe(etOfferPrice.getText().toString());
            if (selectedShippingMethod != null) {
                etShippingMethod.setText(TextFormatter.buildShippingCostText(getActivity(),
                        selectedShippingMethod, selectedAddress.hasMapLocation()));
                // An unspecified method still shows the insurance section, with a zero cost and
                // the checkbox disabled and unchecked.
                if (ShippingMethod.isUnspecified(selectedShippingMethod)) {
                    containerInsurance.setVisibility(View.VISIBLE);
                    txtInsuranceCost.setText(StringUtils.formatCurrency(0, new Locale("in")));
                    disableInsurance();
                } else if (selectedShippingMethod.hasInsurance()) {
                    containerInsurance.setVisibility(View.VISIBLE);
                    // enable insurance checkbox
                    enableInsurance();
                    // Cost is fetched only for a positive quantity and offer price. For example,
                    // quantity 0 shows a formatted 0 instead.
                    if (quantity > 0 && cost > 0 && selectedShippingMethod != null) {
                        // load insurance cost for the selected shipping method
                        presenter.getInsuranceCost(cost, selectedShippingMethod.getId());
                    } else {
                        txtInsuranceCost.setText(StringUtils.formatCurrency(0, new Locale("in")));
                    }
                } else {
                    // hide insurance section because the shipping method has no insurance
                    containerInsurance.setVisibility(View.GONE);
                }
                // A method that needs a pinpoint shows the coordinate section. Whether a
                // coordinate is required then depends on the address already having a map
                // location.
                if (selectedShippingMethod.isNeedPinpoint()) {
                    containerCoordinate.setVisibility(View.VISIBLE);
                    txtLabelCoordinate.setVisibility(View.VISIBLE);
                    if (selectedAddress.hasMapLocation()) {
                        // Reset the coordinate validator
                        formValidator.removeValidatable(coordinateValidator);
                        // After the coordinate validator is removed, the remaining valid ids are
                        // validated again so the group can re-report and the confirm button is
                        // refreshed.
                        formValidator.validateIds(formValidator.getValidIds());

                        etCoordinateEmpty.setVisibility(View.GONE);
                        containerFilledCoordinate.setVisibility(View.VISIBLE);
                        etCoordinate.setVisibility(View.VISIBLE);
                        etCoordinate.setText(selectedAddress.getMapLocation().getName());
                    } else {
                        // If user doesn't have coordinate yet, it will show the initial layout
                        etCoordinateEmpty.setVisibility(View.VISIBLE);
                        etCoordinate.setVisibility(View.GONE);
                        // A new required validator is attached to the empty field, which keeps the
                        // form invalid until a map location has been picked.
                        coordinateValidator = createRequiredValidator(etCoordinateEmpty);
                        coordinateValidator.validate();
                    }

                } else {
                    // Reset coordinate validator
                    formValidator.removeValidatable(coordinateValidator);
                    // Methods without a pinpoint never require a coordinate, so any earlier
                    // coordinate validator is dropped here too.
                    formValidator.validateIds(formValidator.getValidIds());

                    containerCoordinate.setVisibility(View.GONE);
                }
            } else {
                // An address without a chosen method hides both sections but leaves the method
                // field enabled so it can be tapped.
                containerCoordinate.setVisibility(View.GONE);
                containerInsurance.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Needs a non-null selectedAddress and a created formValidator. The owner name and phone are
     * shown in the owner name and phone rows. Each one that is present hides its manual field and
     * drops that field's validator. Each one that is blank shows the field with required and
     * max-length rules.
     */
    private void showAddressDetails() {
        // Runs from several places: address load, restore, address pick and refreshAddress. Each
        // run with a blank name or phone adds a fresh validator to the group.
        txtAddressLabel.setText(selectedAddress.getLabel());
        // To enable receiver name field (otherwise hide + remove validator)
        if (!StringUtils.isBlank(selectedAddress.getOwnerName())) {
            txtOwnerName.setText(selectedAddress.getOwnerName());
            txtOwnerName.setVisibility(View.VISIBLE);
            formValidator.removeValidatable(nameValidator);
            containerReceiverName.setVisibility(View.GONE);
        } else {
            containerReceiverName.setVisibility(View.VISIBLE);
            txtOwnerName.setVisibility(View.GONE);
            nameValidator = createRequiredValidator(etReceiverName);
            // The same resource limit feeds both the MaxLengthRule and its error message.
            int nameLength = getResources().getInteger(R.integer.createaddress_name_max_length);
            String maxCharacterErrorMessage = getString(R.string.general_error_format_maxcharacters,
                    nameLength);
            nameValidator.addValidator(new MaxLengthRule(nameLength, maxCharacterErrorMessage));
            nameValidator.validate();
        }

        // To enable phone number field (otherwise hide + remove validator)
        if (!StringUtils.isBlank(selectedAddress.getOwnerPhone())) {
            // The owner phone is shown through a format string, not as raw text.
            txtOwnerPhone.setText(getString(R.string.address_list_format_phone, selectedAddress.getOwnerPhone()));
            txtOwnerPhone.setVisibility(View.VISIBLE);
            // Same for the phone field when the address already has an owner phone.
            formValidator.removeValidatable(phoneValidator);
            containerPhoneNumber.setVisibility(View.GONE);
        } else {
            containerPhoneNumber.setVisibility(View.VISIBLE);
            txtOwnerPhone.setVisibility(View.GONE);
            phoneValidator = createRequiredValidator(etPhoneNumber);
            int phoneLength = getResources().getInteger(R.integer.createaddress_phone_max_length);
            String maxCharactersErrorMessage = getString(R.string.general_error_format_maxcharacters,
                    phoneLength);
            phoneValidator.addValidator(new MaxLengthRule(phoneLength, maxCharactersErrorMessage));
            phoneValidator.validate();
        }
        txtAddress.setText(selectedAddress.getAddress());
    }

    /**
     * Opens the address form with the first-address flag. An OK result only sets addressAdded, and
     * the reload happens on the next onResume.
     */
    @OnClick(R.id.txt_add_address)
    void onAddAddressClicked() {
        tracker.setSource("");
        AddressFormVM addressFormVM = new AddressFormVM.Builder().withFirstAddress(true).build();
        Intent intent = AddressFormActivity.createIntent(getActivity(), addressFormVM);
        startActivityForResult(intent, REQUEST_ADD_ADDRESS);
    }

    /**
     * Fills the header from the view model: avatar with circle crop, product image, title and
     * price formatted in the "in" locale. Without a view model, only an error is shown.
     */
    private void showProductInfo() {
        if (viewModel != null) {
            GlideManager.with(getActivity())
                    .asDrawable(viewModel.getProfilePictureUrl())
                    .placeholder(R.color.grey1)
                    .error(R.drawable.placeholder_avatar)
                    .circleCrop()
                    .into(imgProfilePicture);
            txtUsername.setText(viewModel.getUsername());
            GlideManager.with(getActivity())
                    .asDrawable(viewModel.getProductImageUrl())
                    .placeholder(R.color.grey1)
                    .error(R.drawable.ic_elbelia_fjb)
                    .into(imgProduct);
            txtProductTitle.setText(viewModel.getProductTitle());
            txtProductPrice.setText(StringUtils.formatCurrency(viewModel.getProductPrice(), new Locale("in")));

            // default quantity is 1
            etQuantity.setText(String.valueOf(1));
            // default offer price is the selling price of the product
            etOfferPrice.setText(String.valueOf(viewModel.getProductPrice()));
        } else {
            showErrorMessage(getString(R.string.general_error_msg), true);
        }
    }

    /**
     * A method counts as set only when the object exists and the field shows non-blank text.
     */
    private boolean isShippingMethodSet() {
        return selectedShippingMethod != null &&
                !StringUtils.isBlank(etShippingMethod.getText().toString());
    }

    /**
     * shippingMethodValidator is created in setupValidators before the quantity and price
     * watchers, which call this method.
     */
    private void resetShippingMethod() {
        selectedShippingMethod = null;
        etShippingMethod.setText("");
        // Clears the stored result rather than validating again, so the emptied field is not
        // immediately flagged as required.
        shippingMethodValidator.clearResult();
        // Disable insurance once the shipping method has been reset
        disableInsurance();
    }

    @Override
    public void onDestroyView() {
        // Presenter subscriptions are cleared before the base class tears the view down.
        presenter.clearSubscriptions();
        super.onDestroyView();
    }

    /**
     * Dispatches every result by request code. Cancelled results are ignored, except for
     * verification screens, where any non-OK result ends the flow through listener.onCancel.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_SELECT_SHIPPING_ADDRESS :
                handleAddressResult(resultCode, data);
                break;

            case REQUEST_SELECT_SHIPPING_METHOD :
                handleShippingMethodResult(resultCode, data);
                break;

            case REQUEST_ADD_ADDRESS :
                if (resultCode == Activity.RESULT_OK) {
                    addressAdded = true;
                }
                break;

            case REQUEST_PHONE_VERIFICATION :
            case REQUEST_EMAIL_VERIFICATION :
                if (resultCode != Activity.RESULT_OK) {
                    listener.onCancel();
                }
                break;
            case REQUEST_MAPS_FORM :
                if (resultCode == Activity.RESULT_OK) {
                    MapLocation mapLocation = data.getParcelableExtra(EXTRA_MAP_LOCATION);
                    // The new location is set on the address in place. The shipping methods are
                    // reloaded on the next onPermissionGranted, which onResume triggers.
                    selectedAddress.setMapLocation(mapLocation);
                    needRefresh = true; // list of shipping method need to be refreshed when mapLocation is changed
                }
                break;
            default:
                break;
        }
    }

    private void handleAddressResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // The new address replaces the old one, and the old method is reset because it was
        // estimated for the previous area.
        selectedAddress = data.getParcelableExtra(EXTRA_SELECTED_ADDRESS);
        showAddressDetails();
        resetShippingMethod();
    }

    private void handleShippingMethodResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            // Cancelling the picker re-validates the shipping field, so an empty method shows its
            // required error.
            formValidator.validateId(R.id.et_shipping_method);
            return;
        }

        selectedShippingMethod = data.getParcelableExtra(EXTRA_SELECTED_SHIPPING_METHOD);
        updateShippingSection();
    }

    /**
     * Adds only number formatting to the price field, with no callback. The validating formatter
     * is added separately in setupPriceValidation.
     */
    private void setupOfferPriceWatcher() {
        etOfferPrice.addTextChangedListener(new NumberInputFormatter(etOfferPrice, TextFormatter.decimalSymbols));
    }

    /**
     * Order matters: the group must exist before any validator is registered, and
     * shippingMethodValidator must exist before the watchers that may reset it.
     */
    private void setupValidators() {
        formValidator = new ValidatableGroup();
        formValidator.addListener(new AbstractValidatableListener() {
            @Override
            public void onValidated(Validatable validatable, ValidationResult result) {
                // Every validation result reported by the group enables or disables the confirm
                // button.
                txtConfirm.setEnabled(ValidationResult.isValid(result));
            }
        });

        shippingMethodValidator = createRequiredValidator(etShippingMethod);
        setupQuantityValidation();
        setupPriceValidation();
    }

    /**
     * Registers a required-only validator in the group and re-validates it on every text change
     * through ValidatorTextWatcher.
     */
    private TextViewValidatable createRequiredValidator(TextView view) {
        TextViewValidatable result = new TextViewValidatable(view);
        result.addValidator(new RequiredRule(getString(R.string.general_error_required)));
        formValidator.addValidatable(result);

        // add watcher to validate the view everytime there is a change on it's value
        view.addTextChangedListener(new ValidatorTextWatcher(result));
        return result;
    }

    /**
     * Adds required, minimum and maximum rules and caps the input length with a resource value. No
     * text watcher is added here; callers validate from their NumberInputFormatter callback.
     */
    private TextViewValidatable createRangeValidator(EditText view, long minimum, long maximum, boolean
            isCurrency) {
        TextViewValidatable result = new TextViewValidatable(view);
        result.addValidator(new RequiredRule(getString(R.string.general_error_required)));

        // With isCurrency true, the bound is formatted as currency in the "in" locale, for example
        // for the offer price. Otherwise the raw long is passed to the format string, as for
        // quantity.
        String minErrorMessage = getString(R.string.general_error_format_minvalue, isCurrency ?
                StringUtils.formatCurrency(minimum, new Locale("in")) : minimum);
        result.addValidator(new MinValueRule(minimum, minErrorMessage));

        String maxErrorMessage = getString(R.string.general_error_format_maxvalue, isCurrency ?
                StringUtils.formatCurrency(maximum, new Locale("in")) : maximum);
        result.addValidator(new MaxValueRule(maximum, maxErrorMessage));

        int maxLength = getResources().getInteger(R.integer.numerical_textbox_max_length);
        view.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength) });
        formValidator.addValidatable(result);
        return result;
    }

    // ---------------- Callback -------------------

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement CreateNegoListener.
        listener = (CreateNegoListener) context;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from any child screen restarts the permission check
        // and the reload logic.
        checkPermission();
    }

    /**
     * If a new address was added or none is selected, the address is reloaded. If the method is
     * missing or the map location changed, the shipping methods are reloaded. Otherwise only the
     * progress message is dismissed. Example: back from maps with OK, needRefresh is true, so the
     * methods are reloaded with the current quantity and price.
     */
    @Override
    public void onPermissionGranted() {
        if (addressAdded || selectedAddress == null) {
            refreshAddress();
            addressAdded = false;
        } else if (selectedShippingMethod == null || needRefresh) {
            int quantity = TextFormatter.parseIntSafe(etQuantity.getText().toString());
            long cost = TextFormatter.parseLongSafe(etOfferPrice.getText().toString());
            presenter.loadShippingMethods(viewModel.getProductId(), selectedAddress.getArea().getId(),
                    quantity, selectedAddress.getMapLocation(), selectedShippingMethod, cost);
        } else {
            dismissLoading();
        }
    }

    @Override
    public void onPermissionError(ApiError error) {
        dismissLoading();
        // Unverified email or phone shows a dialog whose positive button opens the matching
        // verification screen. The negative button cancels the whole flow.
        switch (error.getCode()) {
            case ERROR_EMAIL_NOT_VERIFIED :
                showEmailFormatDialog(new MaterialDialog.Callback() {
                    @Override
                    public void onPositiveClicked() {
                        tracker.trackEvent(R.string.verification_ga_event_status_category_email,
                                R.string.verification_ga_event_status_action,
                                R.string.verification_ga_event_status_label);
                        openEmailVerification();
                    }

                    @Override
                    public void onNegativeClicked() {
                        tracker.trackEvent(R.string.verification_ga_event_cancel_category_email,
                                R.string.verification_ga_event_cancel_action,
                                R.string.verification_ga_event_cancel_label);
                        listener.onCancel();
                    }

                    @Override
                    public boolean isHostPaused() {
                        // The dialog is not shown while the fragment is paused.
                        return isPaused();
                    }

                    @Override
                    public void onCancelled() {
                        // no-op
                    }
                });
                break;
            case ERROR_PHONE_NOT_VERIFIED :
                showPhoneVerificationDialog(new MaterialDialog.Callback() {
                    @Override
                    public void onPositiveClicked() {
                        tracker.trackEvent(R.string.verification_ga_event_status_category_phone,
                                R.string.verification_ga_event_status_action,
                                R.string.verification_ga_event_status_label);
                        openPhoneVerification();
                    }

                    @Override
                    public void onNegativeClicked() {
                        tracker.trackEvent(R.string.verification_ga_event_cancel_category_phone,
                                R.string.verification_ga_event_cancel_action,
                                R.string.verification_ga_event_cancel_label);
                        listener.onCancel();
                    }

                    @Override
                    public boolean isHostPaused() {
                        // As in the email dialog, the dialog is not shown while the fragment is
                        // paused.
                        return isPaused();
                    }

                    @Override
                    public void onCancelled() {
                        // no-op
                    }
                });
                break;
            default:
                showErrorMessage(error.getMessage(), true);
        }
    }

    private void openEmailVerification() {
        tracker.setSource("");
        Intent intent = EmailStatusActivity.createIntent(getActivity());
        startActivityForResult(intent, REQUEST_EMAIL_VERIFICATION);
    }

    private void openPhoneVerification() {
        tracker.setSource("");
        Intent intent = PhoneStatusActivity.newIntent(getActivity());
        startActivityForResult(intent, REQUEST_PHONE_VERIFICATION);
    }

    @Override
    public void onAddressLoaded(Address address) {
        selectedAddress = address;
        if (address != null) {
            showAddressDetails();
            containerAddress.setVisibility(View.VISIBLE);
            containerAddressEmpty.setVisibility(View.GONE);

            // load available shipping methods for the current quantity and offer price
            int quantity = TextFormatter.parseIntSafe(etQuantity.getText().toString());
            long cost = TextFormatter.parseLongSafe(etOfferPrice.getText().toString());
            presenter.loadShippingMethods(viewModel.getProductId(), selectedAddress.getArea().getId(),
                    quantity, selectedAddress.getMapLocation(), selectedShippingMethod, cost);
        } else {
            // Show layout as not having address
            dismissLoading();

            containerInsurance.setVisibility(View.GONE);
            containerAddress.setVisibility(View.GONE);
            containerReceiverName.setVisibility(View.GONE);
            containerPhoneNumber.setVisibility(View.GONE);
            containerCoordinate.setVisibility(View.GONE);
            containerAddressEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAddressError(ApiError error) {
        dismissLoading();
        showError(error.getMessage());
    }

    @Override
    public void onShippingMethodLoaded(ShippingMethod shippingMethod) {
        // The presenter's method becomes the selection, possibly null, and the refresh request is
        // marked as handled.
        selectedShippingMethod = shippingMethod;
        needRefresh = false;
        updateShippingSection();
        dismissLoading();
    }

    @Override
    public void onShippingMethodError(ApiError error) {
        // Only the progress message is closed. The current selection and sections stay unchanged.
        dismissLoading();
    }

    @Override
    public void onInsuranceCostLoaded(long insurance) {
        // The cost is shown as currency in the "in" locale, like every other amount on this
        // screen.
        txtInsuranceCost.setText(StringUtils.formatCurrency(insurance, new Locale("in")));
    }

    @Override
    public void onInsuranceCostError(ApiError error) {
        showError(error.getMessage());
    }

    @Override
    public void onOfferSubmitted(BlankResponse blankResponse) {
        // Several refresh flags are set so that other screens reload after the new offer.
        dismissLoading();
        preferences.setNegoListRefreshNeeded(true);
        preferences.setLapakDetailRefreshNeeded(true);
        preferences.setNotificationSummaryRefreshNeeded(true);
        preferences.setNotificationRefreshNeeded(true);
        // Both the positive button and cancelling the success dialog end the flow through
        // listener.onNegoDismissed.
        new MaterialDialog.Builder(getString(R.string.createnego_info_success))
                .setDrawableResId(R.drawable.ic_blueguy_ok)
                .setCallback(new MaterialDialog.Callback() {
                    @Override
                    public void onPositiveClicked() {
                        listener.onNegoDismissed();
                    }

                    @Override
                    public void onNegativeClicked() {
                        // no-op
                    }

                    @Override
                    public boolean isHostPaused() {
                        return isPaused();
                    }

                    @Override
                    public void onCancelled() {
                        listener.onNegoDismissed();
                    }
                })
                .build()
                .showDialog(getChildFragmentManager());
    }

    @Override
    public void onSubmitOfferError(ApiError error) {
        dismissLoading();
        showError(error.getMessage());
    }

    /**
     * Implemented by the host. onCancel ends the flow when verification is declined or fails, and
     * onNegoDismissed runs after the success dialog closes.
     */
    public interface CreateNegoListener {
        void onCancel();
        void onNegoDismissed();
    }

}
