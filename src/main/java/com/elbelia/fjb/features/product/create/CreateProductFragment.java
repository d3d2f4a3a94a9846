/*
 * Runs a product create-or-edit form. It binds the form views, builds field validators from rules
 * that the injected presenter supplies, opens picker and editor screens, and hands their results
 * back to the presenter, which calls back into this fragment to redraw. The shared state is the
 * form view model, the rules and one validation group, and it survives recreation through the
 * saved-instance bundle. The order matters: onAttach takes the host callback, onCreate injects the
 * dependencies, and onCreateView binds the views, restores the model and rules, lets the presenter
 * apply its rules and only then sets up the views. refreshView copies the model into every field
 * and makes the form visible at its end.
 */
package com.elbelia.fjb.features.product.create;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.Image;
import com.elbelia.core.data.model.ItemCondition;
import com.elbelia.core.data.model.Location;
import com.elbelia.core.data.model.PriceSetting;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BackPressHandler;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.features.category.CategoryActivity;
import com.elbelia.fjb.features.common.ProductImagesAdapter;
import com.elbelia.fjb.features.email.status.EmailStatusActivity;
import com.elbelia.fjb.features.imageselect.multiple.MultipleImageSelectActivity;
import com.elbelia.fjb.features.itemselector.ItemSelectorActivity;
import com.elbelia.fjb.features.itemselector.ItemSelectorType;
import com.elbelia.fjb.features.phone.status.PhoneStatusActivity;
import com.elbelia.fjb.features.photopreview.PhotoPreviewActivity;
import com.elbelia.fjb.features.product.create.description.CreateProductDescriptionActivity;
import com.elbelia.fjb.features.product.create.options.CreateProductOptionsActivity;
import com.elbelia.fjb.features.product.create.price.CreateProductPriceActivity;
import com.elbelia.fjb.features.product.create.shipping.CreateProductShippingActivity;
import com.elbelia.fjb.features.product.create.vms.AdditionalOptionVm;
import com.elbelia.fjb.features.product.create.vms.CreateProductVM;
import com.elbelia.fjb.features.product.create.vms.PriceVm;
import com.elbelia.fjb.features.product.create.vms.ShipmentVm;
import com.elbelia.fjb.service.dataupdate.DataUpdateBroadcastReceiver;
import com.elbelia.fjb.service.dataupdate.DataUpdateType;
import com.elbelia.fjb.widget.CustomMaterialEditText;
import com.elbelia.fjb.widget.MaterialDialog;
import com.elbelia.fjb.widget.MultilineEllipsizeTextView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.tokenautocomplete.TokenCompleteTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

import app.core.CameraNavigator;
import app.core.FileUtils;
import app.core.RecyclerLayouts;
import app.core.TextFormatter;
import app.core.UserPreferences;
import app.core.ValidatorFactory;
import app.util.AndroidUtils;
import app.util.StringUtils;

import token.TokenLengthChecker;

import validation.AbstractValidatableListener;
import validation.TextViewValidatable;
import validation.Validatable;
import validation.ValidatableGroup;
import validation.ValidationResult;

/**
 * The fragment is the view the presenter drives. It also receives image taps from the picture
 * list, data-update broadcasts and back presses from its host.
 */
public class CreateProductFragment extends BaseFragment implements CreateProductView2,
        ProductImagesAdapter.ImageActionListener, DataUpdateBroadcastReceiver.DataUpdateListener, BackPressHandler {
    /**
     * Holds the model that newInstance passes in; restoreState reads it only when there is no
     * saved state.
     */
    private static final String ARGUMENT_CREATE_PRODUCT_VM = "ARGUMENT_CREATE_PRODUCT_VM";

    /**
     * Keys for onSaveInstanceState. The model, rules and image flag are read back in restoreState,
     * while the validated ids and scroll offsets are read back in onViewStateRestored.
     */
    private static final String BUNDLE_CREATE_PRODUCT_VM = "BUNDLE_CREATE_PRODUCT_VM";
    private static final String BUNDLE_CREATE_PRODUCT_RULES = "BUNDLE_CREATE_PRODUCT_RULES";
    private static final String BUNDLE_VALIDATED_IDS = "BUNDLE_VALIDATED_IDS";
    private static final String BUNDLE_IMAGE_EMPTY_FLAG = "BUNDLE_IMAGE_EMPTY_FLAG";
    private static final String BUNDLE_SCROLL_POSITION = "BUNDLE_SCROLL_POSITION";

    /**
     * Each request code picks one branch in onActivityResult, so the codes must stay distinct;
     * code 103 is the one onAddImageClicked uses for the multiple-image selector.
     */
    private static final int REQUEST_VERIFY_EMAIL = 102;
    private static final int REQUEST_VERIFY_PHONE = 101;
    private static final int REQUEST_TAG_SELECTOR = 103;
    private static final int REQUEST_IMAGE_PREVIEW = 104;
    private static final int REQUEST_SELECT_CATEGORY = 105;
    private static final int REQUEST_SELECT_LOCATION = 106;
    private static final int REQUEST_SELECT_CONDITION = 107;
    private static final int REQUEST_SELECT_PRICE = 108;
    private static final int REQUEST_SELECT_DESC = 109;
    private static final int REQUEST_SELECT_SHIPPING = 110;
    private static final int REQUEST_SELECT_OPTIONS = 111;

    /**
     * Kept hidden until refreshView makes it visible at its end; its scroll offsets are saved and
     * restored across recreation.
     */
    @BindView(R.id.scroll_container)
    ScrollView scrollContainer;

    @BindView(R.id.et_product_name)
    MaterialEditText etProductName;

    @BindView(R.id.et_weight)
    CustomMaterialEditText etWeight;

    /**
     * Submit reads its tags, and setupViews gives it a length checker that reports the whole text
     * length.
     */
    @BindView(R.id.et_tags)
    BasicTokenTextView etTags;

    @BindView(R.id.et_category)
    MaterialEditText etCategory;

    @BindView(R.id.et_condition)
    MaterialEditText etCondition;

    @BindView(R.id.et_price)
    CustomMaterialEditText etPrice;

    @BindView(R.id.et_location)
    MaterialEditText etLocation;

    @BindView(R.id.et_shipping)
    MaterialEditText etShipping;

    @BindView(R.id.et_option)
    MaterialEditText etOption;

    /**
     * Its error state is checked along with the validation group before the submit button is
     * enabled.
     */
    @BindView(R.id.et_description)
    MultilineEllipsizeTextView etDescription;

    @BindView(R.id.list_picture)
    RecyclerView listPicture;

    @BindView(R.id.txt_submit)
    TextView txtSubmit;

    @BindView(R.id.txt_discount_info)
    TextView txtDiscountInfo;

    @BindView(R.id.txt_product_name_label)
    TextView txtProductNameLabel;

    @BindView(R.id.txt_photo_info)
    TextView txtPhotoInfo;

    @BindView(R.id.txt_min_photo)
    TextView txtMinPhoto;

    @BindView(R.id.txt_label_shipping)
    TextView txtLabelShipping;

    @BindView(R.id.txt_weight_label)
    TextView txtWeightLabel;

    @BindView(R.id.txt_tags_label)
    TextView txtTagsLabel;

    /**
     * These three error labels appear through showTypes, showSizes and showResolutions,
     * showMissingField hides them, and isFormValid reads their visibility.
     */
    @BindView(R.id.txt_error_image_type)
    TextView txtErrorImageType;

    @BindView(R.id.txt_error_image_size)
    TextView txtErrorImageSize;

    @BindView(R.id.txt_error_image_resolution)
    TextView txtErrorImageResolution;

    @BindView(R.id.txt_label_option)
    TextView txtLabelOption;

    /**
     * Takes the user's actions and the picker results, then calls back into this fragment through
     * the view methods below.
     */
    @Inject
    CreateProductView presenter;

    @Inject
    UserPreferences preferences;

    /**
     * Comes from the arguments on first creation and from the saved bundle after that; refreshView
     * and every picker read it.
     */
    private CreateProductVM createProductVm;
    /**
     * This is the host activity, cast in onAttach and cleared in onDetach, so it can only be used
     * while the fragment is attached.
     */
    private Callback listener;
    /**
     * Built once in setupValidators when nothing was restored, then changed in place by
     * showImagePreview, showPriceSetting and setPriceSold before the matching validators are
     * rebuilt.
     */
    private CreateProductRules rules;
    private ProductImagesAdapter imagesAdapter;
    /**
     * Set by showCategoryInfo and cleared by refreshView once there is at least one image id; it
     * is saved so the red "image required" state survives recreation.
     */
    private boolean imageEmptyFlag;
    /**
     * Holds the saved scroll x and y; refreshView applies it once and then clears it.
     */
    private int[] scrollPosition;

    /**
     * These are kept as fields so each can be removed from the group and replaced when the rules
     * change; the weight and shipping validators are null while the model reports a changed price.
     */
    private TextViewValidatable productNameValidator;
    private TextViewValidatable priceValidator;
    private TextViewValidatable tagsValidator;
    private TextViewValidatable weightValidator;
    private TextViewValidatable shippingValidator;

    /**
     * A new group is made for each view in setupViews; its listener turns submit on or off after
     * each validation.
     */
    private ValidatableGroup validationController;

    /**
     * Turns the matching label teal while its field has focus and back to the dark colour when
     * focus leaves; any other view id is ignored.
     */
    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            int color = hasFocus ? R.color.teal4: R.color.black_alpha_87;
            if (v.getId() == R.id.et_tags) {
                txtTagsLabel.setTextColor(ContextCompat.getColor(getActivity(), color));
            } else if (v.getId() == R.id.et_product_name) {
                txtProductNameLabel.setTextColor(ContextCompat.getColor(getActivity(), color));
            } else if (v.getId() == R.id.et_weight) {
                txtWeightLabel.setTextColor(ContextCompat.getColor(getActivity(), color));
            }
        }
    };

    /**
     * Rejects the file by returning null when its length, integer-divided by the one-KB resource
     * value d, is more than 1024. A length of 1025·d gives 1025 and is rejected, while 1025·d−1
     * gives 1024 and passes.
     */
    @Override
    public File getFileFromUri(Uri fileUri) {
        File file = FileUtils.resolveUploadFile(getActivity(), fileUri.getPath());
        int maxSize = getResources().getInteger(R.integer.general_one_kb_in_b);
        return file.length() / maxSize > 1024 ? null : file;
    }

    /**
     * Logs the email-status event and opens the email status screen. A non-OK result from that
     * screen leads to presenter.showOptionPicker in onActivityResult.
     */
    @Override
    public void showImageUploadStart() {
        tracker.trackEvent(R.string.verification_ga_event_status_category_email,
                R.string.verification_ga_event_status_action,
                R.string.verification_ga_event_status_label);

        tracker.setSource("");
        Intent intent = EmailStatusActivity.createIntent(getActivity());
        startActivityForResult(intent, REQUEST_VERIFY_EMAIL);
    }

    /**
     * Shows the no-image error dialog; only the positive button acts, by calling
     * presenter.showCategoryError, and the other two callbacks do nothing.
     */
    @Override
    public void showMissingPicture() {
        MaterialDialog.Callback callback = new MaterialDialog.Callback() {
            @Override
            public void onPositiveClicked() {
                presenter.showCategoryError();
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
        };

        new MaterialDialog.Builder(getString(R.string.createproduct_error_noimage),
                getString(R.string.general_label_yes))
                .setDrawableResId(R.drawable.blueguy_error)
                .setCallback(callback).build()
                .showDialog(getFragmentManager());
    }

    /**
     * Asks the user to confirm, with wording chosen by whether the model came from a saved draft;
     * only "yes" continues, through presenter.showPictureError.
     */
    @Override
    public void showPriceInfo() {
        MaterialDialog.Callback callback = new MaterialDialog.Callback() {
            @Override
            public void onPositiveClicked() {
                presenter.showPictureError();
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
        };

        String message = getString(createProductVm.isFromSavedDraft() ? R.string.createproduct_dialog_back_message_edit : R.string.createproduct_dialog_back_message_create);

        new MaterialDialog.Builder(message, getString(R.string.general_label_yes))
                .setNegativeText(getString(R.string.general_label_no))
                .setCallback(callback).build()
                .showDialog(getFragmentManager());
    }

    /**
     * Turns the photo hint and count red and sets imageEmptyFlag, so refreshView keeps them red
     * until an image id appears.
     */
    @Override
    public void showCategoryInfo() {
        txtPhotoInfo.setText(getString(R.string.createproduct_error_image_required));
        txtPhotoInfo.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
        txtMinPhoto.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
        imageEmptyFlag = true;
    }

    /**
     * Sets the refresh-needed preference first, so it is already stored when the host handles the
     * submit.
     */
    @Override
    public void showDetail() {
        preferences.setLapakDetailRefreshNeeded(true);
        listener.onSubmitRequested();
    }

    /**
     * Hides the error label for SIZE, RESOLUTION or TYPE; any other field leaves the view
     * unchanged.
     */
    @Override
    public void showMissingField(CreateProductField field) {
        if (field == CreateProductField.SIZE) {
            txtErrorImageSize.setVisibility(View.GONE);
        } else if (field == CreateProductField.RESOLUTION) {
            txtErrorImageResolution.setVisibility(View.GONE);
        } else if (field == CreateProductField.TYPE) {
            txtErrorImageType.setVisibility(View.GONE);
        }
    }
    
    /**
     * Needs validationController to exist already, which setupViews ensures. Restored rules are
     * reused as they are; otherwise six presenter settings feed the builder, with the price
     * setting used for both the price and the discount. Weight and shipping get validators only
     * when the model reports no price change.
     */
    private void setupValidators() {
        if (rules == null) {
            rules = new CreateProductRules.Builder()
                    .setPriceSetting(presenter.getPriceSetting())
                    .setDiscountPriceSetting(presenter.getPriceSetting())
                    .setConditionLapak(presenter.getShippingSetting())
                    .setCategoryLapak(presenter.getCategorySetting())
                    .setUploadPicturesSetting(presenter.getUploadPicturesSetting())
                    .setLapakSetting(presenter.getConditionSetting())
                    .build();
        }

        productNameValidator  = ValidatorFactory.createEditTextValidator(getActivity(), rules.getCategoryLapak(), etProductName);
        validationController.addValidatable(productNameValidator);

        priceValidator = ValidatorFactory.createPriceValidator(getActivity(), rules.getPriceSetting(), etPrice);
        validationController.addValidatable(priceValidator);

        TextViewValidatable categoryValidatable = ValidatorFactory.createRequiredValidator(getActivity(), true, etCategory);
        validationController.addValidatable(categoryValidatable);

        tagsValidator = ValidatorFactory.createTokenValidator(getActivity(), rules.getConditionLapak(), etTags);
        validationController.addValidatable(tagsValidator);

        TextViewValidatable conditionValidatable = ValidatorFactory.createRequiredValidator(getContext(), true, etCondition);
        validationController.addValidatable(conditionValidatable);

        TextViewValidatable locationValidator = ValidatorFactory.createRequiredValidator(getContext(), true, etLocation);
        validationController.addValidatable(locationValidator);

        if (!createProductVm.isPriceChanged()) {
            weightValidator = ValidatorFactory.createQuantityValidator(getContext(), etWeight);
            validationController.addValidatable(weightValidator);

            shippingValidator = ValidatorFactory.createRequiredValidator(getContext(), true, etShipping);
            validationController.addValidatable(shippingValidator);
        }
    }

    /**
     * Runs after restoreState, because the validators and the enabled state of the category and
     * location fields read createProductVm.
     */
    private void setupViews() {
        // Each new view gets its own group, so validators and listeners bound to an earlier view
        // are not kept.
        this.validationController = new ValidatableGroup();
        // Cleared together with the new group, so showPriceSetting's null checks recreate them for
        // this view and do not reuse validators from the old one.
        weightValidator = null;
        shippingValidator = null;

        // After each validation, submit is enabled only when the result is valid and the
        // description shows no error.
        this.validationController.addListener(new AbstractValidatableListener() {
            @Override
            public void onValidated(final Validatable validatable, final ValidationResult validationResult) {
                boolean validationSuccess = ValidationResult.isValid(validationResult);

                presenter.setSubmitEnabled(validationSuccess && !etDescription.hasError());
            }
        });

        setupValidators();

        // Binds the description widget's own views; onDestroyView undoes this with unbindViews.
        if (etDescription != null) {
            etDescription.bindViews();
        }

        etProductName.setOnFocusChangeListener(focusListener);
        etTags.setOnFocusChangeListener(focusListener);
        etWeight.setOnFocusChangeListener(focusListener);

        // The adapter is created once and kept across view recreation, so its images and limit
        // carry over, and the listener is attached only that one time.
        if (imagesAdapter == null) {
            imagesAdapter = new ProductImagesAdapter(getActivity(), 1, false);
            imagesAdapter.setListener(this);
        }

        // Only token removal is tracked, with Integer.MIN_VALUE as the event value; adding or
        // ignoring a token does nothing.
        etTags.setTokenListener(new TokenCompleteTextView.TokenListener<String>() {
            @Override
            public void onTokenAdded(String s) {

            }

            @Override
            public void onTokenIgnored(String s) {

            }

            @Override
            public void onTokenRemoved(String s) {
                tracker.trackEvent(R.string.createproduct_tag_ga_event_category,
                        R.string.createproduct_tag_ga_event_action, Integer.MIN_VALUE);
            }
        });

        // Ignores the text it is passed and reports the widget's whole text length, so limits
        // cover all tags together.
        etTags.setLengthChecker(new TokenLengthChecker() {
            @Override
            public int getLength(CharSequence tags) {
                return etTags.getTextLength();
            }
        });

        listPicture.setAdapter(imagesAdapter);
        listPicture.setLayoutManager(RecyclerLayouts.createHorizontalLayoutManager(getActivity()));
        listPicture.addItemDecoration(RecyclerLayouts.createPaddedDecoration(getActivity(),
                R.dimen.spacing_small, R.dimen.spacing_normal, R.dimen.spacing_normal));

        // The category and location fields can only be changed for a new product, not for a saved
        // draft.
        etCategory.setEnabled(!createProductVm.isFromSavedDraft());
        etLocation.setEnabled(!createProductVm.isFromSavedDraft());
    }

    /**
     * Saved state comes before the arguments. rules stays null when no rules were saved, and
     * setupValidators then builds them.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            createProductVm = savedInstanceState.getParcelable(BUNDLE_CREATE_PRODUCT_VM);
            rules = savedInstanceState.getParcelable(BUNDLE_CREATE_PRODUCT_RULES);
            imageEmptyFlag = savedInstanceState.getBoolean(BUNDLE_IMAGE_EMPTY_FLAG);
        } else {
            createProductVm = getArguments().getParcelable(ARGUMENT_CREATE_PRODUCT_VM);
        }
    }

    /**
     * Delivers the model through the fragment arguments, so restoreState can read it when the
     * fragment is first created.
     */
    public static CreateProductFragment newInstance(CreateProductVM vm) {
        Bundle args = new Bundle();
        args.putParcelable(ARGUMENT_CREATE_PRODUCT_VM, vm);

        CreateProductFragment fragment = new CreateProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With no condition it opens a plain selector; otherwise it opens one with the condition's id
     * preselected.
     */
    private Intent createItemSelectorIntent(ItemCondition condition, ItemSelectorType type) {
        if (condition == null) {
            return ItemSelectorActivity.createIntent(getActivity(), type);
        } else {
            return ItemSelectorActivity.createIntentWithChosenItemId(getActivity(), type, "",
                    condition.getId());
        }
    }

    /**
     * Each old validator is removed before its replacement is added, so the group never holds two
     * validators for one field. Weight and shipping are left as they are.
     */
    private void refreshValidators() {
        validationController.removeValidatable(priceValidator);
        priceValidator = ValidatorFactory.createPriceValidator(getActivity(), rules.getPriceSetting(), etPrice);
        validationController.addValidatable(priceValidator);

        validationController.removeValidatable(tagsValidator);
        tagsValidator = ValidatorFactory.createTokenValidator(getActivity(), rules.getConditionLapak(), etTags);
        validationController.addValidatable(tagsValidator);

        validationController.removeValidatable(productNameValidator);
        productNameValidator = ValidatorFactory.createEditTextValidator(getActivity(), rules.getCategoryLapak(), etProductName);
        validationController.addValidatable(productNameValidator);

    }

    /**
     * Returns true when the code leads to one of the verification dialogs, and false so the caller
     * handles any other error; the code is also passed on as that dialog's request code.
     */
    @Override
    public boolean handleError(ApiError error) {
        switch (error.getCode()) {
            case 720:
                showEmailVerificationDialog();
                return true;
            case 721:
                showPhoneVerificationDialog();
                return true;
            case 723:
                showUnregisteredEmailDialog();
                return true;
            default:
                return false;
        }
    }

    /**
     * Opens the options editor with the current options; an OK result reaches
     * presenter.showOptions.
     */
    @Override
    public void showAdditionalOptions() {
        tracker.setSource("");
        Intent intent = CreateProductOptionsActivity.createIntent(getActivity(), createProductVm.getAdditionalOptions());
        startActivityForResult(intent, REQUEST_SELECT_OPTIONS);
    }

    /**
     * Opens the selector on the current location. An OK result is sent to presenter.showLocation,
     * while a cancel sets the free-shipping flag, which refreshView uses to clear the text when
     * there is still no location.
     */
    @Override
    public void showLocationPicker() {
        tracker.setSource("");

        Intent locationIntent = CameraNavigator.createSelectorIntent(getActivity(),
                createProductVm.getLocation(),
                ItemSelectorType.LOCATION);

        startActivityForResult(locationIntent, REQUEST_SELECT_LOCATION);
    }

    /**
     * The editor gets the discount price setting, which setPriceSold leaves unchanged even when it
     * zeroes the main price setting.
     */
    @Override
    public void showPriceEditor() {
        tracker.setSource("");

        PriceVm priceVm = createProductVm.getPrice();
        PriceSetting priceSetting = rules.getDiscountPriceSetting();

        Intent intent = CreateProductPriceActivity.createIntent(getActivity(), priceVm, priceSetting);
        startActivityForResult(intent, REQUEST_SELECT_PRICE);
    }

    /**
     * Clears the description error and re-runs the fields that last passed. Submit is enabled only
     * when both are clear; this method never disables it.
     */
    @Override
    public void showDescriptionEditor() {
        etDescription.clearError();

        refreshValidation();

        if (!etDescription.hasError() && validationController.isResultValid()) {
            txtSubmit.setEnabled(true);
        }
    }

    /**
     * Opens the condition selector preselected on the current condition. An OK result goes to
     * presenter.showCondition, and a cancel sets the COD flag that refreshView uses to clear an
     * empty condition.
     */
    @Override
    public void showCategoryPicker() {
        tracker.setSource("");
        Intent intent = createItemSelectorIntent(createProductVm.getCondition(), ItemSelectorType.CONDITION);
        startActivityForResult(intent, REQUEST_SELECT_CONDITION);
    }

    /**
     * When the product is sold, the minimum, maximum and divisor all become 0. Otherwise
     * they are copied from the discount price setting. The price validator is rebuilt so the new
     * setting applies at once.
     */
    @Override
    public void setPriceSold(boolean isSold) {
        PriceSetting priceSetting = rules.getDiscountPriceSetting();
        priceSetting = new PriceSetting(isSold ? 0 : priceSetting.getMinPrice(),
                isSold ? 0 : priceSetting.getMaxPrice(), true,
                isSold ? 0 : priceSetting.getDivisibleBy());
        // The discount setting is not changed, so a later call with false restores the original
        // bounds from it.
        rules.setPriceSetting(priceSetting);

        validationController.removeValidatable(priceValidator);
        priceValidator = ValidatorFactory.createPriceValidator(getActivity(), priceSetting, etPrice);
        validationController.addValidatable(priceValidator);
    }

    /**
     * Reads all six settings from the presenter again and rebuilds the price, tag and name
     * validators; weight and shipping are not touched.
     */
    @Override
    public void showImagePreview() {
        rules.setUploadPicturesSetting(presenter.getUploadPicturesSetting());
        rules.setCategoryLapak(presenter.getCategorySetting());
        rules.setConditionLapak(presenter.getShippingSetting());
        rules.setPriceSetting(presenter.getPriceSetting());
        rules.setDiscountPriceSetting(presenter.getPriceSetting());
        rules.setLapakSetting(presenter.getConditionSetting());

        refreshValidators();
    }

    /**
     * Passes the shipment, the draft flag and the thread url; an OK result reaches
     * presenter.showShipment.
     */
    @Override
    public void showShipment() {
        tracker.setSource("");
        Intent intent = CreateProductShippingActivity.createIntent(getActivity(), createProductVm.getShipment(), createProductVm.isFromSavedDraft(), createProductVm.getThreadUrl());

        startActivityForResult(intent, REQUEST_SELECT_SHIPPING);
    }

    /**
     * Hands the string to the host through onDescriptionSet.
     */
    @Override
    public void showProductName(String description) {
        tracker.setSource("");
        listener.onDescriptionSet(description);
    }

    @Override
    public void showGaEvent(int category, int action, int label) {
        tracker.trackEvent(category, action, label);
    }

    /**
     * Joins the ids with commas, so [1, 3] becomes "1,3", and fills in 1024, the same bound
     * getFileFromUri uses.
     */
    @Override
    public void showSizes(List<Integer> ids) {
        txtErrorImageSize.setText(getString(R.string.createproduct_error_format_imagetoolarge,
                StringUtils.joinWith(ids, ","),
                1024));
        txtErrorImageSize.setVisibility(View.VISIBLE);
    }

    /**
     * Ids [2, 4] become "2, 4" and extensions {jpg, png} become "jpg/png", in the set's iteration
     * order.
     */
    @Override
    public void showTypes(List<Integer> ids, Set<String> fileExtensions) {
        txtErrorImageType.setText(getString(R.string.general_error_format_invalidimagetype_multiple,
                StringUtils.joinWith(ids, ", "),
                StringUtils.joinWith(fileExtensions, "/")));
        txtErrorImageType.setVisibility(View.VISIBLE);
    }

    /**
     * Fills in the image ids and the minimum width and height as text before showing the label.
     */
    @Override
    public void showResolutions(List<Integer> ids, long minWidth, long minHeight) {
        txtErrorImageResolution.setText(getString(R.string.createproduct_error_format_resolutiontoolarge,
                StringUtils.joinWith(ids, ","), String.valueOf(minWidth), String.valueOf(minHeight)));
        txtErrorImageResolution.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the id as a format argument only when it is positive; submit is disabled only when the
     * description actually shows an error after revalidation.
     */
    @Override
    public void showRequiredError(int message, int id) {
        etDescription.setErrorText(id > 0 ? getString(message, id) : getString(message));

        refreshValidation();

        if (etDescription.hasError()) {
            txtSubmit.setEnabled(false);
        }
    }

    /**
     * Request code 720 is the same value handleError matched, so the presenter can tell which
     * dialog was confirmed.
     */
    private void showEmailVerificationDialog() {
        showVerificationDialog(getString(R.string.verification_message_email_format, getUserEmail()),
                getString(R.string.verification_title_email), 720);
    }

    private void showPhoneVerificationDialog() {
        showVerificationDialog(getString(R.string.verification_message_phone),
                getString(R.string.verification_title_phone), 721);
    }

    private void showUnregisteredEmailDialog() {
        String title = getString(R.string.verification_title_email);
        showVerificationDialog(getString(R.string.verification_message_unregisteredemail), title, 723);
    }

    /**
     * The dialog cannot be cancelled, so one of the two buttons must be pressed. Positive passes
     * the request code to presenter.showMaxPhotoCount and negative calls presenter.showExitDialog.
     */
    private void showVerificationDialog(String message, String title, final int requestCode) {
        MaterialDialog.Callback callback = new MaterialDialog.Callback() {
            @Override
            public void onPositiveClicked() {
                presenter.showMaxPhotoCount(requestCode);
            }

            @Override
            public void onNegativeClicked() {
                presenter.showExitDialog();
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public boolean isHostPaused() {
                return isPaused();
            }
        };

        new MaterialDialog.Builder(message)
                .setTitle(title)
                .setNegativeText(getString(R.string.general_label_cancel))
                .setPositiveText(getString(R.string.verification_label_seestatus))
                .setCancelable2(false)
                .setCallback(callback).build().showDialog(getFragmentManager());
    }

    /**
     * Opens the description editor with the current text; an OK result is sent to
     * presenter.showTitleError.
     */
    @Override
    public void showConditionPicker() {
        Intent intent = CreateProductDescriptionActivity.createIntent(getActivity(), createProductVm.getDescription());
        startActivityForResult(intent, REQUEST_SELECT_DESC);
    }

    /**
     * Makes the new setting both the price and the discount setting and rebuilds the price
     * validator. Weight and shipping validators are dropped when the model reports a price change
     * and recreated only if they are missing when it does not. A new weight validator checks at
     * once if the field already has text.
     */
    @Override
    public void showPriceSetting(PriceSetting priceSetting) {
        rules.setPriceSetting(priceSetting);
        rules.setDiscountPriceSetting(priceSetting);

        validationController.removeValidatable(priceValidator);

        priceValidator = ValidatorFactory.createPriceValidator(getActivity(), rules.getPriceSetting(), etPrice);
        validationController.addValidatable(priceValidator);

        if (createProductVm.isPriceChanged()) {
            validationController.removeValidatable(weightValidator);
            validationController.removeValidatable(shippingValidator);

            shippingValidator = null;
            weightValidator = null;
        } else {
            if (weightValidator == null) {
                weightValidator = ValidatorFactory.createQuantityValidator(getActivity(), etWeight);
                validationController.addValidatable(weightValidator);

                if (!etWeight.getText().toString().isEmpty()) {
                    weightValidator.validate();
                }
            }

            if (shippingValidator == null) {
                shippingValidator = ValidatorFactory.createRequiredValidator(getContext(), true, etShipping);
                validationController.addValidatable(shippingValidator);
            }
        }
    }

    /**
     * Logs the phone-status event and opens the phone status screen; a non-OK result is handled
     * the same way as the email one.
     */
    @Override
    public void showCameraPermission() {
        tracker.trackEvent(R.string.verification_ga_event_status_category_phone,
                R.string.verification_ga_event_status_action,
                R.string.verification_ga_event_status_label);

        tracker.setSource("");
        Intent intent = PhoneStatusActivity.newIntent(getActivity());
        startActivityForResult(intent, REQUEST_VERIFY_PHONE);
    }

    @Override
    public CreateProductVM getCreateProductVm() {
        return createProductVm;
    }

    /**
     * Only asks the host to go back, through onBackRequested.
     */
    @Override
    public void showCameraPicker() {
        listener.onBackRequested();
    }

    /**
     * Pressing OK and cancelling the dialog both pass the message to presenter.showWeightError, so
     * dismissing the dialog still continues the flow.
     */
    @Override
    public void showCategoryResult(String message) {
        MaterialDialog.Callback callback = new MaterialDialog.Callback() {
            @Override
            public void onPositiveClicked() {
                presenter.showWeightError(message);
            }

            @Override
            public void onNegativeClicked() {

            }

            @Override
            public void onCancelled() {
                presenter.showWeightError(message);
            }

            @Override
            public boolean isHostPaused() {
                return isPaused();
            }
        };

        showSuccessDialog(getString(R.string.createproduct_dialog_title_createwtssuccess),
                getString(R.string.createproduct_dialog_message_createwtssuccess),
                callback);
    }

    /**
     * Pressing OK and cancelling the dialog both reach presenter.hideLoading.
     */
    @Override
    public void showEditSuccess() {
        MaterialDialog.Callback callback = new MaterialDialog.Callback() {
            @Override
            public void onPositiveClicked() {
                presenter.hideLoading();
            }

            @Override
            public void onNegativeClicked() {

            }

            @Override
            public void onCancelled() {
                presenter.hideLoading();
            }

            @Override
            public boolean isHostPaused() {
                return isPaused();
            }
        };

        showSuccessDialog(getString(R.string.createproduct_dialog_title_editwtssuccess),
                getString(R.string.createproduct_dialog_message_editwtssuccess),
                callback);
    }

    /**
     * Shared by both success dialogs: one OK button, the success drawable and the given callback.
     */
    private void showSuccessDialog(String title, String message, MaterialDialog.Callback callback) {
        new MaterialDialog.Builder(message, getString(R.string.general_label_ok))
                .setTitle(title)
                .setDrawableResId(R.drawable.ic_blueguy_ok)
                .setCallback(callback).build()
                .showDialog(getFragmentManager());
    }

    @Override
    public void showGaScreen(int screen) {
        tracker.trackScreen(screen);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * Hands off to the inherited string overload.
     */
    @Override
    public void showErrorDialog(String error, boolean resetState) {
        showErrorMessage(error, resetState);
    }

    @Override
    public void showSubmitButton() {
        tracker.setSource("");
        startActivityForResult(CategoryActivity.createChooserIntent(getActivity()), REQUEST_SELECT_CATEGORY);
    }

    /**
     * Resolves the string resource and calls the string overload.
     */
    @Override
    public void showErrorMessage(int message, boolean resetState) {
        showErrorMessage(getString(message), resetState);
    }

    @Override
    public void showLoading() {
        showProgressMessage(R.string.general_message_waiting);
    }

    /**
     * With RESULT_OK, each request sends its extra to the matching presenter method; the price and
     * options results share one extra key but are read as different types. On any other result
     * only the verify screens and three selectors react: a verify screen calls
     * presenter.showOptionPicker, and each selector sets a flag on the model that refreshView
     * later clears.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TAG_SELECTOR:
                    presenter.showSuggestedTags(data.getStringArrayListExtra("com.elbelia.fjb.extras.EXTRA_SELECTED_IMAGES"));
                    break;
                case REQUEST_IMAGE_PREVIEW:
                    presenter.showMinPhotoCount(data.getIntExtra("com.elbelia.fjb.extras.EXTRA_RESULT_POSITION", 0));
                    break;
                case REQUEST_SELECT_CATEGORY:
                    presenter.showTagError(data.getStringExtra("com.elbelia.fjb.extras.EXTRA_CATEGORY_ID"));
                    break;
                case REQUEST_SELECT_LOCATION:
                    presenter.showLocation((Location) data.getParcelableExtra("com.elbelia.fjb.extras.EXTRA_SELECTED_ITEM"));
                    break;
                case REQUEST_SELECT_CONDITION:
                    presenter.showCondition((ItemCondition) data.getParcelableExtra("com.elbelia.fjb.extras.EXTRA_SELECTED_ITEM"));
                    break;
                case REQUEST_SELECT_PRICE:
                    presenter.showPrice((PriceVm) data.getParcelableExtra("com.elbelia.fjb.extras.EXTRA_RESULT_OPTION_VM"));
                    break;
                case REQUEST_SELECT_DESC:
                    presenter.showTitleError(data.getStringExtra("com.elbelia.fjb.extras.EXTRA_DESCRIPTION_TEXT_RESULT"));
                    break;
                case REQUEST_SELECT_SHIPPING:
                    presenter.showShipment((ShipmentVm) data.getParcelableExtra("com.elbelia.fjb.extras.EXTRA_RESULT_SHIPMENT_VM"));
                    break;
                case REQUEST_SELECT_OPTIONS:
                    presenter.showOptions((AdditionalOptionVm) data.getParcelableExtra("com.elbelia.fjb.extras.EXTRA_RESULT_OPTION_VM"));
                    break;
                default:
                    break;
            }
        } else {
            switch (requestCode) {
                case REQUEST_VERIFY_PHONE:
                case REQUEST_VERIFY_EMAIL:
                    presenter.showOptionPicker();
                    break;
                case REQUEST_SELECT_CATEGORY:
                    createProductVm.setNegoEnabled(true);
                    break;
                case REQUEST_SELECT_LOCATION:
                    createProductVm.setFreeShippingEnabled(true);
                    break;
                case REQUEST_SELECT_CONDITION:
                    createProductVm.setCodEnabled(true);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The host must implement Callback; any other host makes this cast throw ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (Callback) context;
    }

    /**
     * Injection happens here, so the presenter and preferences exist before onCreateView uses
     * them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
    }

    /**
     * The order is fixed: the views must be bound and the model restored before applyRules and
     * setupViews, because those read both.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_product, container, false);
        unbinder = ButterKnife.bind(this, view);

        restoreState(savedInstanceState);

        presenter.applyRules(this);

        setupViews();

        return view;
    }

    /**
     * Resets the presenter's form before removing the listeners that setupViews added; the
     * description is unbound to match bindViews.
     */
    @Override
    public void onDestroyView() {
        presenter.resetForm();

        etWeight.setOnFocusChangeListener(null);
        etTags.setOnFocusChangeListener(null);
        etProductName.setOnFocusChangeListener(null);

        if (etDescription != null) {
            etDescription.unbindViews();
        }

        super.onDestroyView();
    }

    /**
     * Clears the host reference so nothing calls the activity after detach.
     */
    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    /**
     * Passes the inherited isVerified result to presenter.setLoading each time the fragment
     * resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.setLoading(isVerified());
    }

    /**
     * Stores the scroll offsets as [x, y] and copies the valid ids into an ArrayList, because
     * putIntegerArrayList only accepts an ArrayList.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putIntArray(BUNDLE_SCROLL_POSITION, new int[]{ scrollContainer.getScrollX(),
                scrollContainer.getScrollY() });
        outState.putParcelable(BUNDLE_CREATE_PRODUCT_RULES, rules);
        outState.putParcelable(BUNDLE_CREATE_PRODUCT_VM, createProductVm);
        outState.putBoolean(BUNDLE_IMAGE_EMPTY_FLAG, imageEmptyFlag);

        ArrayList<Integer> validatedIds = new ArrayList<>(validationController.getValidIds());
        outState.putIntegerArrayList(BUNDLE_VALIDATED_IDS, validatedIds);
    }

    /**
     * The default case throws; it can only be reached if an id is added to the annotation without
     * a matching case.
     */
    @OnClick({ R.id.et_category, R.id.et_price, R.id.et_location,
            R.id.et_option, R.id.et_description, R.id.et_condition, R.id.et_shipping,
            R.id.txt_submit })
    final void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_submit:
                presenter.showImageErrors(etProductName.getText().toString(),
                        etWeight.getText().toString(), etTags.getTags());
                break;
            case R.id.et_category:
                presenter.dismissDialog();
                break;
            case R.id.et_price:
                presenter.showDraftSaved();
                break;
            case R.id.et_location:
                presenter.showWeightPicker();
                break;
            case R.id.et_option:
                presenter.showDescriptionError();
                break;
            case R.id.et_description:
                presenter.clearErrors();
                break;
            case R.id.et_condition:
                presenter.showPriceError();
                break;
            case R.id.et_shipping:
                presenter.showCategoryPicker();
                break;
            default:
                throw new UnsupportedOperationException(getString(R.string.general_error_unsupportedoperation));
        }
    }

    /**
     * Registers this fragment for data updates, which arrive in onDataUpdate.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        registerDataUpdateReceiver(this);
    }

    /**
     * Runs after onCreateView, so the new group exists. Its results are cleared and only the ids
     * that passed before are checked again, and the scroll offsets are kept for refreshView.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState != null) {
            List<Integer> validatedIds = savedInstanceState.getIntegerArrayList(BUNDLE_VALIDATED_IDS);
            validationController.clearResults();

            if (validatedIds != null && !validatedIds.isEmpty()) {
                validationController.validateIds(validatedIds);
            }

            scrollPosition = savedInstanceState.getIntArray(BUNDLE_SCROLL_POSITION);
        }
    }

    /**
     * Always consumes the back press and leaves the closing decision to presenter.closeForm.
     */
    @Override
    public boolean handleBackPress() {
        presenter.closeForm();
        return true;
    }

    /**
     * Re-runs only the validatables that currently pass, so a field that has never been checked
     * gets no error.
     */
    private void refreshValidation() {
        validationController.validateIds(validationController.getValidIds());
    }

    /**
     * With an empty adapter the position would be −1; refreshView only calls this when the adapter
     * has image urls.
     */
    public void scrollToLastImage() {
        listPicture.scrollToPosition(imagesAdapter.getItemCount() - 1);
    }

    /**
     * Only CREATE_LAPAK updates act, and only for a new product that already has an item chosen.
     */
    @Override
    public void onDataUpdate(DataUpdateType type) {
        if (type == DataUpdateType.CREATE_LAPAK) {
            if (!createProductVm.isFromSavedDraft() && createProductVm.getItem() != null) {
                presenter.showShippingPicker();
            }
        }
    }

    /**
     * Does nothing when there is no model. Each field is written only when its model value is
     * present; cleared selections reset their text through the flags set on cancel.
     */
    @Override
    public void refreshView() {
        CreateProductVM vm = this.createProductVm;
        if (vm == null) {
            return;
        }

        boolean isEditable = vm.isEditable();

        if (isEditable && !StringUtils.isBlank(vm.getTitle())) {
            etProductName.setText(vm.getTitle());
        }

        boolean isPriceChanged = vm.isPriceChanged();
        // The helper text under the category shrinks to the smaller font size when the model
        // reports a price change.
        int color = isPriceChanged ? R.dimen.font_size_4xsmall : R.dimen.font_size_xsmall;
        etCategory.setBottomTextSize(getResources().getDimensionPixelSize(color));
        if (vm.getItem() != null) {
            String label = vm.getItem().getLabel();
            etCategory.setText(label);
            etCategory.setHelperText(isPriceChanged ? getString(R.string.createproduct_label_nonescrowinfo) : "");
        } else if (vm.isNegoEnabled() && vm.getItem() == null) {
            etCategory.setText("");
            vm.setNegoEnabled(false);
        }

        if (vm.getCondition() != null) {
            etCondition.setText(vm.getCondition().getName());
        } else if (vm.getCondition() == null && vm.isCodEnabled()) {
            etCondition.setText("");
            vm.setCodEnabled(false);
        }

        PriceVm priceVM = vm.getPrice();
        if (priceVM != null) {
            // Shows the discounted price when there is a discount and the original price
            // otherwise. For example, an original of 100000 with a discounted 80000 shows 80000,
            // formatted for the "in" locale.
            PriceVm prices = vm.getPrice();
            long originalPrice = vm.getPrice().getOriginalPrice();
            long discounted = prices.isDiscounted() ?
                    prices.getDiscountedPrice() : originalPrice;

            etPrice.setText(StringUtils.formatCurrency(discounted, new Locale("in")));
            // The discount note appears only when a discount exists and the price field passes
            // validation; the check runs here on the text just set.
            boolean visible = prices.isDiscounted() && ValidationResult.isValid(priceValidator.validate());
            txtDiscountInfo.setVisibility(visible ? View.VISIBLE : View.GONE);
            float discount = prices.getDiscount();
            // The note text is updated only for a positive discount, and "#.##" shows 12.5 as
            // "12.5" and 33.333 as "33.33".
            if (discount > 0) {
                txtDiscountInfo.setText(
                        getString(R.string.createproduct_format_discount, TextFormatter.formatFloat(discount, "#.##"))
                );
            }
        }

        ShipmentVm shipmentVM = vm.getShipment();
        // Shipping text is shown only once an address is set.
        if (shipmentVM != null && shipmentVM.getAddress() != null) {
            etShipping.setText(shipmentVM.getDisplayText());
        }

        // A cancelled location pick with no location clears the text and resets the flag, the same
        // way as category and condition.
        if (vm.getLocation() != null) {
            etLocation.setText(vm.getLocation().getRegion());
        } else if (vm.getLocation() == null && vm.isFreeShippingEnabled()) {
            etLocation.setText("");
            vm.setFreeShippingEnabled(false);
        }

        // Quantity and tags are written only for an editable model with a positive quantity or
        // non-blank keywords.
        if (isEditable && ((vm.getQuantity() > 0))) {
            etWeight.setText(String.valueOf(vm.getQuantity()));
        }

        if (isEditable && !StringUtils.isBlank(vm.getKeywords())) {
            etTags.setTags(vm.getKeywords());
        }

        etDescription.setText(vm.getDescription());

        if (vm.shouldShowAddPhotoPrompt()) {
            presenter.showAddPhotoPrompt();
        }

        // When any image id exists, the normal grey hint returns and the empty flag is cleared;
        // otherwise the red state stays only if it was flagged before.
        if (!vm.getImageIds().isEmpty()) {
            txtPhotoInfo.setText(getString(R.string.createproduct_label_firstphoto));
            txtPhotoInfo.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey9));
            txtMinPhoto.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey9));
            imageEmptyFlag = false;
        } else if (imageEmptyFlag) {
            txtPhotoInfo.setText(getString(R.string.createproduct_error_image_required));
            txtPhotoInfo.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
            txtMinPhoto.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
        }

        // With a positive max, such as 3 images and a max of 8, the label gets 3 and 8 and the
        // adapter's limit becomes 8. Otherwise 1 is shown as the max and the adapter limit is left
        // unchanged.
        int maxPhotoCount = rules.getUploadPicturesSetting().getMax();
        if (maxPhotoCount > 0) {
            txtMinPhoto.setText(getString(R.string.createproduct_format_maxphoto,
                    vm.getImageIds().size(), maxPhotoCount));
            imagesAdapter.setMaxImages(maxPhotoCount);
        } else {
            txtMinPhoto.setText(getString(R.string.createproduct_format_maxphoto,
                    vm.getImageIds().size(), 1));
        }

        // The adapter gets the model's urls and ids; the scroll to the end happens only when the
        // adapter then holds urls.
        imagesAdapter.setImages(vm.getImageUrls(), vm.getImageIds());

        if (!imagesAdapter.getImageUrls().isEmpty()) {
            scrollToLastImage();
        }

        if (vm.getAdditionalOptions() != null) {
            etOption.setText(vm.getAdditionalOptions().buildLabel(getActivity()));
        }

        // A changed price hides the option, shipping and weight rows, the same rows whose
        // validators showPriceSetting drops.
        boolean escrow = vm.isPriceChanged();

        txtLabelOption.setVisibility(escrow ? View.GONE : View.VISIBLE);
        etOption.setVisibility(escrow ? View.GONE : View.VISIBLE);
        txtLabelShipping.setVisibility(escrow ? View.GONE : View.VISIBLE);
        etShipping.setVisibility(escrow ? View.GONE : View.VISIBLE);
        txtWeightLabel.setVisibility(escrow ? View.GONE : View.VISIBLE);
        etWeight.setVisibility(escrow ? View.GONE : View.VISIBLE);

        txtSubmit.setText(vm.isFromSavedDraft() ? R.string.createproduct_submit_label_edit : R.string.createproduct_submit_label_create);

        // The saved scroll position is applied once, after all the content is set, and then
        // cleared so later refreshes keep the user's scroll.
        if (scrollPosition != null) {
            AndroidUtils.scrollToPosition(scrollContainer, scrollPosition);
            scrollPosition = null;
        }

        // The form appears only once it has been filled.
        scrollContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the preview with delete for the tapped image; its OK result passes the returned
     * position, or 0 if it is missing, to presenter.showMinPhotoCount.
     */
    @Override
    public void onImageSelected(Image image, int position) {
        tracker.setSource("");
        startActivityForResult(PhotoPreviewActivity.createDeleteIntent(getActivity(), image, position),
                REQUEST_IMAGE_PREVIEW);
    }

    /**
     * The cast requires getImageUrls to return an ArrayList at runtime, or it throws
     * ClassCastException. The selector is opened empty or with the current urls, and always with
     * the adapter's max.
     */
    @Override
    public void onAddImageClicked() {
        ArrayList<String> imageUrls = (ArrayList<String>) imagesAdapter.getImageUrls();

        tracker.setSource("");
        if (imageUrls == null || imageUrls.isEmpty()) {
            startActivityForResult(MultipleImageSelectActivity.newIntent(getActivity(), imagesAdapter
                            .getMaxImages()),
                    REQUEST_TAG_SELECTOR);
        }else {
            startActivityForResult(MultipleImageSelectActivity.newIntentWithSelected(getActivity(),
                            imageUrls, imagesAdapter.getMaxImages()),
                    REQUEST_TAG_SELECTOR);
        }
    }

    /**
     * Sets the submit button's enabled state directly, without going through the validation group.
     */
    @Override
    public void setEditMode(boolean enabled) {
        txtSubmit.setEnabled(enabled);
    }

    /**
     * Returns true when at least one of the three image error labels is hidden, and false only
     * when all three are showing.
     */
    @Override
    public boolean isFormValid() {
        return txtErrorImageResolution.getVisibility() == View.GONE ||
                txtErrorImageType.getVisibility() == View.GONE ||
                txtErrorImageSize.getVisibility() == View.GONE;
    }

    @Override
    public CreateProductRules getRules() {
        return rules;
    }

    /**
     * The host activity implements this: showCameraPicker calls onBackRequested, showDetail calls
     * onSubmitRequested, and showProductName calls onDescriptionSet.
     */
    public interface Callback {
        void onBackRequested();

        void onSubmitRequested();

        void onDescriptionSet(String desc);
    }
}
