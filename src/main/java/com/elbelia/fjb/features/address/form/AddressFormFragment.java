/*
 * Drives a form that creates a new address or edits an existing one. All selections live in an
 * AddressFormVM, read from the fragment arguments or, after recreation, from saved state.
 * Province, city, area and coordinate are picked on other screens started for a result; picking a
 * higher level clears the levels below it. A ValidatableGroup checks the text fields and toggles
 * the submit button. Submitting builds a Settings2 for the presenter, whose callbacks close the
 * progress message and then either notify the host or show the error.
 */
package com.elbelia.fjb.features.address.form;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.SupportMapFragment;
import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.Address;
import com.elbelia.core.data.model.Location;
import com.elbelia.core.data.model.MapLocation;
import com.elbelia.core.data.model.response.SimpleResponse;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.features.itemselector.ItemSelectorType;
import com.elbelia.fjb.features.maps.MapsActivity;
import com.elbelia.fjb.features.maps.MapsVM;
import com.elbelia.fjb.widget.MaterialDialog;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.core.CameraNavigator;
import app.core.UserPreferences;
import app.model.Settings2;
import app.util.ObjectUtils;
import app.util.StringUtils;

import map.MapFragmentHost;

import rules.MaxLengthRule;
import rules.RequiredRule;
import listener.ClearDependentListener;

import validation.AbstractValidatableListener;
import validation.TextViewValidatable;
import validation.Validatable;
import validation.ValidatableGroup;
import validation.ValidationResult;
import validation.ValidatorTextWatcher;

public class AddressFormFragment extends BaseFragment implements AddressFormView, MapFragmentHost {
    @BindView(R.id.et_owner_name)
    EditText etOwnerName;

    @BindView(R.id.et_owner_phone)
    EditText etOwnerPhone;

    @BindView(R.id.et_address_label)
    EditText etAddressLabel;

    @BindView(R.id.et_address)
    EditText etAddress;

    @BindView(R.id.et_province)
    EditText etProvince;

    @BindView(R.id.et_city)
    EditText etCity;

    @BindView(R.id.et_area)
    EditText etArea;

    @BindView(R.id.cb_make_primary)
    CheckBox cbMakePrimary;

    @BindView(R.id.txt_change_address_notice)
    TextView txtChangeAddressNotice;

    @BindView(R.id.txt_submit)
    TextView txtSubmit;

    @BindView(R.id.txt_coordinate)
    TextView txtCoordinate;

    @BindView(R.id.container_coordinate_filled)
    RelativeLayout containerCoordinateFilled;

    @BindView(R.id.container_coordinate_empty)
    LinearLayout containerCoordinateEmpty;

    @BindView(R.id.et_coordinate)
    MaterialEditText etCoordinate;

    @BindView(R.id.container_scroll)
    ScrollView containerScroll;

    @Inject
    UserPreferences preferences;

    @Inject
    AddressFormPresenter presenter;

    /**
     * Set from the host context in onAttach and cleared in onDetach.
     */
    private OnFormCompletedListener listener;
    private ValidatableGroup validationManager;
    private AddressFormVM addressFormVm;
    /**
     * True when the VM carries an existing address; it is set in loadFormState and used for titles
     * and tracking. It is a separate value from addressFormVm.isEditMode(), which gates the
     * coordinate validator and the flag sent on save.
     */
    private boolean isEditMode;
    /**
     * Starts true, is cleared by populateFields and is set again by updateCoordinate. So onResume
     * refills the fields only when the area or coordinate changed since the last fill.
     */
    private boolean shouldRefreshOnResume = true;
    /**
     * Non-null only while the coordinate field is a required member of validationManager.
     * onSaveSuccess removes it and showLocationRequired adds it back.
     */
    private TextViewValidatable coordinateValidator;

    /**
     * Every field registered here becomes required. Its validator starts with a RequiredRule,
     * re-runs through a text watcher on each edit and joins validationManager, whose listener
     * drives the submit button. The flag is passed to TextViewValidatable as its focus-change
     * option.
     */
    private TextViewValidatable createValidator(
            TextView textView, boolean useValidateOnFocusChangeRule) {
        TextViewValidatable validatable = new TextViewValidatable(
                textView, true, useValidateOnFocusChangeRule);
        validatable.addValidator(new RequiredRule(getString(R.string.general_error_required)));
        textView.addTextChangedListener(new ValidatorTextWatcher(validatable));
        validationManager.addValidatable(validatable);
        return validatable;
    }

    /**
     * Builds on createValidator, so the field is both required and capped. The error text is
     * formatted with the same limit, e.g. a limit of 50 puts 50 into the message.
     */
    private void addMaxLengthValidation(TextView textView, int maxLength) {
        TextViewValidatable validatable = createValidator(textView, true);
        validatable.addValidator(new MaxLengthRule(maxLength,
                getString(R.string.general_error_format_maxcharacters,
                        maxLength)));
    }

    private void bindAreaToCoordinate() {
        TextViewValidatable areaValidatable = createValidator(etArea, false);

        // The area feeds the coordinate field, one level down, the same way the city feeds the
        // area and the province feeds the city.
        areaValidatable.addListener(new ClearDependentListener(etCoordinate));
    }

    private void bindCityToArea() {
        TextViewValidatable cityValidatable = createValidator(etCity, false);

        cityValidatable.addListener(new ClearDependentListener(etArea));
    }

    /**
     * Saved state is read before the arguments so that choices made before recreation survive. One
     * of the two must hold a VM, because the address lookup below dereferences it. Region and map
     * location are copied from the stored address only on a fresh start; after recreation the VM
     * already holds the user's choices, and copying would overwrite them.
     */
    private void loadFormState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            addressFormVm = savedInstanceState.getParcelable("BUNDLE_ADDRESS_FORM_VM");
        } else {
            addressFormVm = getArguments().getParcelable("ARGUMENT_ADDRESS_FORM_VM");
        }

        Address address = addressFormVm.getAddress();

        if (addressFormVm.getAddress() != null) {
            if (savedInstanceState == null) {
                addressFormVm.setProvince(address.getProvince());
                addressFormVm.setCity(address.getCity());
                addressFormVm.setDistrict(address.getArea());
                addressFormVm.setMapLocation(address.getMapLocation());
            }

            isEditMode = true;
        }
    }

    private void bindProvinceToCity() {
        TextViewValidatable provinceValidatable = createValidator(etProvince, false);

        provinceValidatable.addListener(new ClearDependentListener(etCity));
    }

    /**
     * Each validation callback sets the submit button's enabled state from the validity of the
     * result it reports.
     */
    private void setupValidation() {
        validationManager = new ValidatableGroup();
        validationManager.addListener(new AbstractValidatableListener() {
            @Override
            public void onValidated(Validatable validatable, ValidationResult validationResult) {
                txtSubmit.setEnabled(ValidationResult.isValid(validationResult));
            }
        });

        int maxLength = getResources().getInteger(R.integer.createaddress_name_max_length);
        addMaxLengthValidation(etOwnerName, maxLength);

        maxLength = getResources().getInteger(R.integer.createaddress_phone_max_length);
        addMaxLengthValidation(etOwnerPhone, maxLength);

        createValidator(etAddressLabel, true);
        createValidator(etAddress, true);
        bindProvinceToCity();
        bindCityToArea();
        bindAreaToCoordinate();

        // The coordinate field is required only when the VM is in edit mode; otherwise
        // setupValidation gives it no validator.
        if (addressFormVm.isEditMode()) {
            coordinateValidator = createValidator(etCoordinate, false);
        }
    }

    private void populateFields() {
        // The primary checkbox is hidden for a first address. The notice shows only for a first
        // address being added. Example: a first address in edit mode hides both the checkbox and
        // the notice.
        cbMakePrimary.setVisibility(addressFormVm.isFirstAddress() ? View.GONE : View.VISIBLE);
        txtChangeAddressNotice.setVisibility((!addressFormVm.isFirstAddress() || isEditMode) ? View.GONE : View.VISIBLE);

        Address address = addressFormVm.getAddress();
        if (address != null) {
            etAddressLabel.setText(address.getLabel());
            etAddress.setText(address.getAddress());
            cbMakePrimary.setChecked(address.isPrimary());

            String ownerName = address.getOwnerName();
            String ownerPhone = address.getOwnerPhone();

            // Blank owner values are skipped, so on a refill the fields keep what they already
            // show.
            if (!StringUtils.isBlank(ownerName)) {
                etOwnerName.setText(ownerName);
            }

            if (!StringUtils.isBlank(ownerPhone)) {
                etOwnerPhone.setText(ownerPhone);
            }
        }

        // Region names come from the VM, not the stored address, so choices made on this screen
        // take effect. A level that is not chosen shows empty text.
        etProvince.setText(
                addressFormVm.getProvince() != null ?
                        addressFormVm.getProvince().getRegion() : "");
        etCity.setText(
                addressFormVm.getCity() != null ?
                        addressFormVm.getCity().getRegion() : "");
        etArea.setText(
                addressFormVm.getDistrict() != null ?
                        addressFormVm.getDistrict().getRegion() : "");

        presenter.saveAddress();

        // Cleared after the fill so the onResume that follows onCreateView does not repeat it.
        shouldRefreshOnResume = false;
    }

    public static AddressFormFragment newInstance(AddressFormVM addressFormVM) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARGUMENT_ADDRESS_FORM_VM", addressFormVM);

        AddressFormFragment fragment = new AddressFormFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads the VM's province, city and district directly, so all three must be chosen before this
     * runs. If the VM holds an address, its id goes to presenter.searchAddress; otherwise
     * presenter.fetchAddress gets the new Settings2. The progress message shown here is dismissed
     * in onAddressLoaded or onAddressLoadError.
     */
    private void saveAddress() {
        Settings2.SettingsBuilder settingsBuilder = new Settings2.SettingsBuilder()
                .setDescription(etAddressLabel.getText().toString())
                .setLabel(etAddress.getText().toString())
                .setName(addressFormVm.getProvince().getCity())
                .setTitle(addressFormVm.getCity().getCity())
                .setSubtitle(addressFormVm.getDistrict().getCity())
                .setColor(etOwnerName.getText().toString())
                .setIcon(etOwnerPhone.getText().toString());

        MapLocation mapLocation = addressFormVm.getMapLocation();

        // Without a map location the builder gets no coordinate values and is marked visible
        // instead.
        if (mapLocation != null) {
            settingsBuilder
                    .setMinPrice(mapLocation.getLatitude())
                    .setMaxPrice(mapLocation.getLongitude())
                    .setUrl(mapLocation.getName());
        } else {
            settingsBuilder.setVisible(true);
        }

        // For a first address the flag follows the VM's edit mode and the hidden checkbox is
        // ignored. Otherwise it follows the checkbox, which onNegativeClicked may have just
        // unchecked.
        if (addressFormVm.isFirstAddress()) {
            settingsBuilder.setEnabled(addressFormVm.isEditMode());
        } else {
            settingsBuilder.setEnabled(cbMakePrimary.isChecked());
        }

        Settings2 newAddress = settingsBuilder.build();

        showProgressMessage(R.string.general_message_waiting);

        if (addressFormVm.getAddress() != null) {
            presenter.searchAddress(addressFormVm.getAddress().getId(), newAddress);
        } else {
            presenter.fetchAddress(newAddress);
        }
    }

    /**
     * End of the cascade: a changed area clears the coordinate through updateCoordinate(null). The
     * VM is written after the comparison, so the check compares against the previous district.
     */
    private void onAreaSelected(Location selectedArea) {
        if (!ObjectUtils.safeEquals(addressFormVm.getDistrict(), selectedArea)) {
            etArea.setText(selectedArea == null ? "" : selectedArea.getRegion());
            updateCoordinate(null);
        }
        addressFormVm.setDistrict(selectedArea);
    }

    /**
     * A changed city clears the area, which in turn clears the coordinate. An unchanged city
     * leaves the lower levels alone.
     */
    private void onCitySelected(Location selectedCity) {
        if (!ObjectUtils.safeEquals(addressFormVm.getCity(), selectedCity)) {
            etCity.setText(selectedCity == null ? "" : selectedCity.getRegion());
            onAreaSelected(null);
        }
        addressFormVm.setCity(selectedCity);
    }

    /**
     * Top of the cascade. Example: picking a new province sets its text and calls
     * onCitySelected(null). If a city was stored, that clears the city text and calls
     * onAreaSelected(null), which clears the area and the coordinate. Only then is the province
     * stored. Re-picking the same province changes nothing below it.
     */
    private void onProvinceSelected(Location selectedProvince) {
        if (!ObjectUtils.safeEquals(addressFormVm.getProvince(), selectedProvince)) {
            etProvince.setText(selectedProvince == null ? "" : selectedProvince.getRegion());
            onCitySelected(null);
        }
        addressFormVm.setProvince(selectedProvince);
    }

    /**
     * Marks the form for a refill on the next onResume, which runs after onActivityResult when
     * returning from a picker.
     */
    private void updateCoordinate(MapLocation mapLocation) {
        addressFormVm.setMapLocation(mapLocation);
        shouldRefreshOnResume = true;
    }

    @Override
    public boolean isViewDestroyed() {
        return super.isViewDestroyed();
    }

    @Override
    public Context getHostContext() {
        return getContext();
    }

    @Override
    public void showMapLocation(MapLocation mapLocation) {
        updateCoordinate(mapLocation);
    }

    @Override
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    @Override
    public SupportMapFragment getMapFragment() {
        return (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.fragment_maps);
    }

    @Override
    public MapLocation getMapLocation() {
        return addressFormVm.getMapLocation();
    }

    @Override
    public void onAddressLoaded(SimpleResponse simpleResponse) {
        dismissLoading();

        if (simpleResponse.isSuccess()) {
            preferences.setAddressListRefreshNeeded(true);
            listener.onFormCompleted();
        } else {
            showError(simpleResponse.getResult());
        }
    }

    @Override
    public void onAddressLoadError(ApiError apiError) {
        dismissLoading();
        showError(apiError.getMessage());
    }

    @Override
    public void onSaveSuccess() {
        containerCoordinateEmpty.setVisibility(View.GONE);
        containerCoordinateFilled.setVisibility(View.VISIBLE);
        txtCoordinate.setText(addressFormVm.getMapLocation().getName());
        containerCoordinateFilled.setVisibility(View.VISIBLE);

        if (coordinateValidator != null) {
            validationManager.removeValidatable(coordinateValidator);
            coordinateValidator = null;
        }
    }

    @Override
    public void showLocationRequired() {
        containerCoordinateEmpty.setVisibility(View.VISIBLE);
        containerCoordinateFilled.setVisibility(View.GONE);

        if (coordinateValidator == null && addressFormVm.isEditMode()) {
            coordinateValidator = createValidator(etCoordinate, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker leaves the form unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // 101: province, 102: city, 103: area selector; 1001: map picker
        if (requestCode == 101) {
            Location selectedProvince = data.getParcelableExtra("com.elbelia.fjb.extras.EXTRA_SELECTED_ITEM");
            onProvinceSelected(selectedProvince);
        } else if (requestCode == 102) {
            Location selectedCity = data.getParcelableExtra("com.elbelia.fjb.extras.EXTRA_SELECTED_ITEM");
            onCitySelected(selectedCity);
        } else if (requestCode == 103) {
            Location selectedArea = data.getParcelableExtra("com.elbelia.fjb.extras.EXTRA_SELECTED_ITEM");
            onAreaSelected(selectedArea);
        } else if (requestCode == 1001) {
            MapLocation mapLocation = data.getParcelableExtra("com.elbelia.fjb.extras.EXTRA_MAP_LOCATION");
            // The map result goes to the presenter rather than straight into the VM.
            presenter.onMapLocationSelected(mapLocation);
        }
    }

    @OnClick(R.id.et_area)
    void onAreaTextClicked() {
        if (addressFormVm.getCity() == null) {
            return;
        }

        tracker.setSource("");

        Intent intent = CameraNavigator.createLocationSelectorIntent(getActivity(),
                addressFormVm.getDistrict(),
                addressFormVm.getCity().getCity(),
                ItemSelectorType.AREA);
        startActivityForResult(intent, 103);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFormCompletedListener, or this cast throws ClassCastException.
        listener = (OnFormCompletedListener) context;
    }

    @OnClick(R.id.et_city)
    void onCityTextClicked() {
        if (addressFormVm.getProvince() == null) {
            return;
        }

        tracker.setSource("");

        Intent intent = CameraNavigator.createLocationSelectorIntent(getActivity(),
                addressFormVm.getCity(),
                addressFormVm.getProvince().getCity(),
                ItemSelectorType.CITY);
        startActivityForResult(intent, 102);
    }

    @OnClick({R.id.txt_coordinate, R.id.et_coordinate, R.id.map_onclick_container})
    final void onClickCoordinate(View view) {
        tracker.setSource("");

        MapsVM mapsVM = new MapsVM.Builder()
                .setCenterLocation(addressFormVm.getDistrict())
                .setTargetLocation(addressFormVm.getCity())
                .setSourceLocation(addressFormVm.getProvince())
                .setAddress(etAddress.getText().toString())
                .setMapLocation(addressFormVm.getMapLocation())
                .build();

        int eventRes = !isEditMode ?
                R.string.address_form_ga_event_coordinate_category :
                R.string.address_form_ga_event_coordinateedit_category;
        switch (view.getId()) {
            case R.id.et_coordinate:
                tracker.trackEvent(eventRes,
                        R.string.address_form_ga_event_coordinate_empty_action,
                        R.string.address_form_ga_event_coordinate_label);
                break;

            case R.id.map_onclick_container:
            case R.id.txt_coordinate:
                tracker.trackEvent(eventRes,
                        R.string.address_form_ga_event_coordinate_filled_action,
                        R.string.address_form_ga_event_coordinate_label);
                break;
            default:
                break;
        }

        startActivityForResult(MapsActivity.newIntent(
                getContext(), mapsVM), 1001);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView, because the presenter field is null until then.
        getComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters here. Views are bound first, and loadFormState sets the VM that
        // setupValidation reads. setupValidation adds its text watchers before populateFields sets
        // text, so those watchers see the prefilled values.
        View view = inflater.inflate(R.layout.fragment_address_form, container, false);

        unbinder = ButterKnife.bind(this, view);
        presenter.setView(this);
        presenter.detachView();

        loadFormState(savedInstanceState);
        setupValidation();
        populateFields();

        tracker.trackScreen(isEditMode ? R.string.address_form_ga_screen_edit : R.string.address_form_ga_screen_add);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Runs before super, so the presenter is cancelled while the views are still bound.
        presenter.cancel();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @OnClick(R.id.et_province)
    void onProvinceTextClicked() {
        tracker.setSource("");

        Intent intent = CameraNavigator.createProvinceSelectorIntent(getActivity(),
                addressFormVm.getProvince(),
                ItemSelectorType.PROVINCE);
        startActivityForResult(intent, 101);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shouldRefreshOnResume) {
            populateFields();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The VM saved here is read back by loadFormState. The valid ids and the scroll offset are
        // read back in onViewStateRestored.
        super.onSaveInstanceState(outState);
        outState.putParcelable("BUNDLE_ADDRESS_FORM_VM", addressFormVm);
        outState.putIntegerArrayList("BUNDLE_VALIDATED_IDS",
                new ArrayList<>(validationManager.getValidIds()));
        outState.putIntArray("BUNDLE_SCROLL_POSITION", new int[]{
                containerScroll.getScrollX(), containerScroll.getScrollY()
        });
    }

    @Override
    public void onStart() {
        presenter.onStart();
        super.onStart();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @OnClick(R.id.txt_submit)
    void onSubmit() {
        // The dialog appears only when the box is checked, the VM's isMakeDefault is true and no
        // map location is set; any other case saves at once. Confirming saves the form as it is,
        // declining unchecks the box and then saves, and cancelling saves nothing.
        if (cbMakePrimary.isChecked() && addressFormVm.isMakeDefault() && addressFormVm.getMapLocation() == null) {
            new MaterialDialog.Builder(getString(R.string.address_list_message_confirmchangeaddress),
                    getString(R.string.address_list_label_change))
                    .setNegativeText(getString(R.string.address_list_label_cancel))
                    .setCallback(new MaterialDialog.Callback() {
                        @Override
                        public void onPositiveClicked() {
                            tracker.trackEvent(isEditMode ? getString(R.string.address_form_ga_event_change_edit_category) : getString(R.string.address_form_ga_event_change_category),
                                    getString(R.string.address_form_ga_event_change_action),
                                    "");
                            saveAfterConfirm(AddressFormFragment.this);
                        }

                        @Override
                        public void onNegativeClicked() {
                            cbMakePrimary.setChecked(false);
                            saveAfterConfirm(AddressFormFragment.this);
                        }

                        @Override
                        public boolean isHostPaused() {
                            return AddressFormFragment.this.isPaused();
                        }

                        @Override
                        public void onCancelled() {

                        }
                    })
                    .build()
                    .showDialog(getChildFragmentManager());
        } else {
            saveAddress();
        }
    }

    /**
     * Lets the dialog callback reach the private saveAddress through an explicit fragment
     * reference.
     */
    static void saveAfterConfirm(AddressFormFragment fragment) {
        fragment.saveAddress();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        // Results produced by text set during onCreateView are cleared first. Only the ids saved
        // as valid are then re-validated; an empty or missing list leaves the group cleared.
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState != null) {
            List<Integer> validatedIds = savedInstanceState.getIntegerArrayList("BUNDLE_VALIDATED_IDS");
            validationManager.clearResults();
            if (validatedIds != null && !validatedIds.isEmpty()) {
                validationManager.validateIds(validatedIds);
            }

            final int[] scrollPosition = savedInstanceState.getIntArray("BUNDLE_SCROLL_POSITION");
            if (scrollPosition != null) {
                // The scroll is posted so that it runs after layout, when the restored content has
                // its height.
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
     * Called once the presenter reports a successful save.
     */
    public interface OnFormCompletedListener {
        void onFormCompleted();
    }
}
