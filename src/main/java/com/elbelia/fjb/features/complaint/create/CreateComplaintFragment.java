/*
 * Complaint form for a purchase. It shows the product and invoice from the CreateComplaintVm
 * argument, and the buyer picks a category and a preference in selector screens, writes a message
 * and attaches pictures from a multi-image picker. onCreateView binds the views, attaches the
 * presenter, reads the arguments, sets up the views and then validation; readArguments has to run
 * before setupViews. Each picker is started with a request code that onActivityResult routes to a
 * handler. Send copies the form into the view model for the presenter. On success the choices are
 * tracked, buying data is flagged for refresh, and a dialog ends the screen.
 */
package com.elbelia.fjb.features.complaint.create;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.CameraNavigator;
import app.core.FileUtils;
import app.core.ListingLimits;
import app.core.RecyclerLayouts;
import app.core.UserPreferences;
import app.glide.GlideManager;
import app.util.StringUtils;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.Image;
import com.elbelia.core.data.model.PairString;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.features.common.ProductImagesAdapter;
import com.elbelia.fjb.features.imageselect.multiple.MultipleImageSelectActivity;
import com.elbelia.fjb.features.itemselector.ItemSelectorType;
import com.elbelia.fjb.widget.MaterialDialog;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import upload.ImageUploader;
import rules.MaxLengthRule;
import rules.MinLengthRule;
import rules.RequiredRule;
import validation.AbstractValidatable;
import validation.AbstractValidatableListener;
import validation.TextViewValidatable;
import validation.Validatable;
import validation.ValidatableGroup;
import validation.ValidationResult;
import validation.ValidatorTextWatcher;

public class CreateComplaintFragment extends BaseFragment implements CreateComplaintView,
        ProductImagesAdapter.ImageActionListener {

    private static final String ARGUMENT_COMPLAINT_VM = "ARGUMENT_CREATE_COMPLAINT_VM";

    @Inject
    ImageUploader imageUploader;

    @Inject
    CreateComplaintPresenter presenter;

    @Inject
    UserPreferences preferences;

    @BindView(R.id.img_product)
    ImageView imgProduct;

    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.txt_invoice_id)
    TextView txtInvoiceId;

    @BindView(R.id.txt_seller_name)
    TextView txtSellerName;

    @BindView(R.id.txt_qty)
    TextView txtQty;

    @BindView(R.id.et_complaint_category)
    MaterialEditText etComplaintCategory;

    @BindView(R.id.et_buyer_preference)
    MaterialEditText etBuyerPreference;

    @BindView(R.id.et_message)
    MaterialEditText etMessage;

    @BindView(R.id.list_picture)
    RecyclerView listPictures;

    @BindView(R.id.txt_error_image_size)
    TextView txtErrorImageSize;

    @BindView(R.id.txt_error_image_type)
    TextView txtErrorImageType;

    @BindView(R.id.txt_send)
    TextView txtSend;

    /**
     * Created once in setupViews and reused when the view is recreated, so picked images persist
     * for as long as this fragment instance lives.
     */
    private ProductImagesAdapter imageAdapter;

    /**
     * Group of all field validatables. Its listener sets the send button's enabled state from the
     * result of each onValidated call.
     */
    private ValidatableGroup validator;

    private CreateComplaintVm complaintVm;
    /**
     * Set only from the selector results. collectFormData and onComplaintCreated dereference both
     * selections, so they must be set before send is tapped.
     */
    private PairString selectedPreference;
    private PairString selectedCategory;
    private CreateComplaintNavigator navigator;
    /**
     * Extension of the entry most recently checked by validateImageType. isGifSelected reads it,
     * so it only describes the entry that was just checked.
     */
    private String imageExtension;
    /**
     * Holds the 1-based positions of picks rejected in the latest picker result. Both lists are
     * cleared at the start of onImagesResult and shown in the error texts.
     */
    private List<Integer> invalidTypeIndexes = new ArrayList<>();
    private List<Integer> oversizedIndexes = new ArrayList<>();

    /**
     * Resolves the picked path through FileUtils.resolveUploadFile and converts its length with
     * the one-KB resource integer. A file over 4000 is rejected: it adds imgIndex + 1 to
     * oversizedIndexes and returns null. The division truncates, so a file less than one unit over
     * the limit still passes.
     */
    private File prepareImageFile(Uri imgUri, int imgIndex) {
        File outputFile;

        String selectedImagePath = imgUri.getPath();

        outputFile = FileUtils.resolveUploadFile(getContext(), selectedImagePath);

        // check file size limit (in KB)
        long fileSize = outputFile.length() / getResources().getInteger(R.integer.general_one_kb_in_b);
        if (fileSize > 4000L) {
            oversizedIndexes.add(imgIndex + 1);
            outputFile = null;
        }

        return outputFile;
    }

    /**
     * Same wiring as addRequiredField, but through the three-argument TextViewValidatable
     * constructor; it is used for the two selector-backed fields. The validator group must already
     * exist, which setupValidation ensures.
     */
    private TextViewValidatable addRequiredValidation(TextView textView, boolean showIndicator) {
        TextViewValidatable validatable = new TextViewValidatable(textView, true, showIndicator);
        validatable.addValidator(new RequiredRule(getString(R.string.general_error_required)));
        textView.addTextChangedListener(new ValidatorTextWatcher(validatable));
        validator.addValidatable(validatable);

        return validatable;
    }

    /**
     * Returns the validatable so callers can add more rules, as setupMessageValidation does with
     * the length limits.
     */
    private TextViewValidatable addRequiredField(TextView textView) {
        TextViewValidatable validatable = new TextViewValidatable(textView);
        validatable.addValidator(new RequiredRule(getString(R.string.general_error_required)));
        validator.addValidatable(validatable);
        textView.addTextChangedListener(new ValidatorTextWatcher(validatable));

        return validatable;
    }

    /**
     * A cancelled selection keeps the earlier choice. The PairString's first value is what gets
     * submitted and its second is shown in the field, and setting the text triggers that field's
     * validation through its watcher.
     */
    private void onPreferenceResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        selectedPreference = data.getParcelableExtra("com.elbelia.fjb.extras.EXTRA_SELECTED_ITEM");
        etBuyerPreference.setText(selectedPreference.getSecond());
    }

    /**
     * Same flow as onPreferenceResult, for the complaint category.
     */
    private void onCategoryResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        selectedCategory = data.getParcelableExtra("com.elbelia.fjb.extras.EXTRA_SELECTED_ITEM");
        etComplaintCategory.setText(selectedCategory.getSecond());
    }

    /**
     * Replaces the adapter's images with the picker result. Each entry is checked for type first.
     * Local non-GIF files also go through the size check and are labelled with the URI of their
     * resolved upload file. Remote or GIF entries are labelled with their own string. Rejected
     * entries are skipped.
     */
    private void onImagesResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        ArrayList<String> selectedImages = data
                .getStringArrayListExtra("com.elbelia.fjb.extras.EXTRA_SELECTED_IMAGES");
        List<String> newImages = new ArrayList<>();
        List<String> labelImages = new ArrayList<>();
        // Cleared for each result, so the error texts describe only this batch.
        oversizedIndexes.clear();
        invalidTypeIndexes.clear();

        for (int index = 0; index < selectedImages.size(); index++) {
            String image = selectedImages.get(index);
            boolean isLocal = image.startsWith("file://");
            // Must run before isGifSelected, because it sets imageExtension for this entry.
            boolean isValidImageType = validateImageType(image, index);
            if (!isValidImageType) {
                continue;
            }

            if (isLocal && !isGifSelected()) {
                // gif files skip the file size check
                File imageFile = prepareImageFile(Uri.parse(image), index);
                if (imageFile != null) {
                    newImages.add(image);
                    labelImages.add(Uri.fromFile(imageFile).toString());
                }
            } else {
                newImages.add(image);
                labelImages.add(image);
            }
        }

        imageAdapter.setImages(newImages, labelImages);
        // Scrolls to the last item, which is the add tile while there is still room.
        listPictures.scrollToPosition(imageAdapter.getItemCount() - 1);

        // show invalid type error
        if (!invalidTypeIndexes.isEmpty()) {
            // Example: if the 2nd and 4th picks are rejected, the message lists "2, 4" along with
            // the allowed extensions joined by slashes. The size error below joins its positions
            // with a comma and no space.
            String listImage = StringUtils.joinWith(invalidTypeIndexes, ", ");
            txtErrorImageType.setText(getString(R.string.general_error_format_invalidimagetype_multiple,
                    listImage,
                    StringUtils.joinWith(Arrays.asList(ListingLimits.IMAGE_EXTENSIONS), "/")));
            txtErrorImageType.setVisibility(View.VISIBLE);
        } else {
            txtErrorImageType.setVisibility(View.GONE);
        }

        // show oversize error
        if (!oversizedIndexes.isEmpty()) {
            String listImage = StringUtils.joinWith(oversizedIndexes, ",");
            txtErrorImageSize.setText(getString(R.string.createproduct_error_format_imagetoolarge,
                    listImage, 4000L));
            txtErrorImageSize.setVisibility(View.VISIBLE);
        } else {
            txtErrorImageSize.setVisibility(View.GONE);
        }
    }

    /**
     * The RecyclerView is new on each view creation, so it gets the adapter, layout manager and
     * decoration every time, while the adapter itself is reused. Without a view model the header
     * stays empty and a general error is shown.
     */
    private void setupViews() {
        // Setup image list
        if (imageAdapter == null) {
            imageAdapter = new ProductImagesAdapter(getActivity(),
                    getResources().getInteger(R.integer.create_complaint_maximum_photo));
            imageAdapter.setListener(this);
        }

        listPictures.setAdapter(imageAdapter);
        listPictures.setLayoutManager(RecyclerLayouts.createHorizontalLayoutManager(getActivity()));
        listPictures.addItemDecoration(RecyclerLayouts
                .createPaddedDecoration(getActivity(), R.dimen.spacing_small,
                        R.dimen.spacing_normal, R.dimen.spacing_normal));

        if (complaintVm != null) {
            GlideManager.with(getActivity())
                        .asDrawable(complaintVm.getImageUrl())
                        .placeholder(R.color.gray)
                        .error(R.drawable.ic_elbelia_fjb).into(imgProduct);
            txtTitle.setText(complaintVm.getTitle());
            txtInvoiceId.setText(getString(R.string.general_format_invoiceid,
                    complaintVm.getInvoiceId()));
            txtQty.setText(String.valueOf(complaintVm.getQuantity()));
            txtSellerName.setText(complaintVm.getSellerUsername());
        } else {
            showErrorMessage(getString(R.string.general_error_msg), true);
        }
    }

    /**
     * readArguments reads the value that newInstance stored under ARGUMENT_COMPLAINT_VM. It is
     * null if null was passed, which setupViews and collectFormData handle.
     */
    private void readArguments() {
        complaintVm = getArguments().getParcelable(ARGUMENT_COMPLAINT_VM);
    }

    /**
     * The message is required and must fall between the min and max length resources.
     * setMaxCharacters also sets the edit text's own character limit.
     */
    private void setupMessageValidation() {
        AbstractValidatable messageValidatable = addRequiredField(etMessage);
        int lengthMax =
                getResources().getInteger(R.integer.create_complaint_message_max_length);
        int lengthMin =
                getResources().getInteger(R.integer.create_complaint_message_minimum_length);
        etMessage.setMaxCharacters(lengthMax);

        messageValidatable.addValidator(new MaxLengthRule(lengthMax,
                getString(R.string.general_error_format_maxcharacters, lengthMax)));
        messageValidatable.addValidator(new MinLengthRule(lengthMin,
                getString(R.string.general_error_format_mincharacters, lengthMin)));
    }

    /**
     * The group is created before any add helper runs, because each helper adds its validatable to
     * it.
     */
    private void setupValidation() {
        validator = new ValidatableGroup();
        validator.addListener(new AbstractValidatableListener() {

            @Override
            public void onValidated(Validatable validatable, ValidationResult result) {
                txtSend.setEnabled(ValidationResult.isValid(result));
            }
        });

        addRequiredValidation(etComplaintCategory, true);
        addRequiredValidation(etBuyerPreference, true);
        setupMessageValidation();
    }

    /**
     * Compares without regard to case, so "GIF" and "gif" both count.
     */
    private boolean isGifSelected() {
        return "gif".equalsIgnoreCase(imageExtension.toLowerCase());
    }

    /**
     * Takes the text after the last dot, or the whole name when there is no dot, since lastIndexOf
     * then returns -1. The check is case-insensitive. For example, "photo.JPG" gives "JPG", which
     * is checked as "jpg". A failure records index + 1.
     */
    private boolean validateImageType(String fileName, int index) {
        imageExtension = fileName.substring(fileName.lastIndexOf(".") + 1);
        if (!Arrays.asList(ListingLimits.IMAGE_EXTENSIONS).contains(imageExtension.toLowerCase())) {
            invalidTypeIndexes.add(index + 1);
            return false;
        }
        return true;
    }

    public static CreateComplaintFragment newInstance(CreateComplaintVm complaintVm) {
        CreateComplaintFragment fragment = new CreateComplaintFragment();
        Bundle arguments = new Bundle();
        // readArguments reads the view model back from this key, so the fragment needs these
        // arguments.
        arguments.putParcelable(ARGUMENT_COMPLAINT_VM, complaintVm);
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * Falls back to an empty view model when none was passed. It then copies the selected keys
     * (first values), the message text and the image URI strings.
     */
    private void collectFormData() {
        if (complaintVm == null) {
            complaintVm = new CreateComplaintVm();
        }
        complaintVm.setBuyerPreference(selectedPreference.getFirst());
        complaintVm.setComplaintCategory(selectedCategory.getFirst());
        complaintVm.setMessage(etMessage.getText().toString());
        complaintVm.setPictureIds(imageAdapter.getImageUrls());
    }

    @OnClick(R.id.et_buyer_preference)
    final void onBuyerPreferenceEtClicked() {
        tracker.setSource("");
        // Passes the current choice to the selector. Request code 101 is routed to
        // onPreferenceResult.
        startActivityForResult(
                CameraNavigator.createItemSelectorIntent(getActivity(), selectedPreference, ItemSelectorType.BUYER_PREFERENCE),
                101);
    }

    @OnClick(R.id.et_complaint_category)
    final void onComplaintCategoryEtClicked() {
        tracker.setSource("");
        // Request code 102 is routed to onCategoryResult.
        startActivityForResult(
                CameraNavigator.createItemSelectorIntent(getActivity(), selectedCategory, ItemSelectorType.COMPLAINT_CATEGORY),
                102);
    }

    private void openImagePicker() {
        // The cast holds because getImageUrls builds an ArrayList. With no images yet the picker
        // opens empty; otherwise it opens with the current URIs. Both paths pass maxImages, and
        // request code 104 leads to onImagesResult.
        ArrayList<String> selectedImages = (ArrayList<String>) imageAdapter.getImageUrls();
        Intent intentImages;
        tracker.setSource("");
        if (selectedImages == null || selectedImages.isEmpty()) {
            // Open empty image picker
            intentImages = MultipleImageSelectActivity.newIntent(getActivity(),
                    imageAdapter.getMaxImages());
        } else {
            intentImages = MultipleImageSelectActivity
                    .newIntentWithSelected(getActivity(), selectedImages,
                            imageAdapter.getMaxImages());
        }
        startActivityForResult(intentImages, 104);
    }

    /**
     * Both confirming and cancelling finish the screen. isHostPaused keeps the dialog from showing
     * while the fragment is paused.
     */
    private void showSuccessDialog() {
        MaterialDialog dialog
                = new MaterialDialog.Builder(getString(R.string.createcomplaint_message_createcomplaintsuccess),
                getString(R.string.general_label_ok)).setCancelable2(true)
                .setDrawableResId(R.drawable.ic_blueguy_ok)
                .setCallback(new MaterialDialog.Callback() {

                    @Override
                    public void onNegativeClicked() {

                    }

                    @Override
                    public void onPositiveClicked() {
                        navigator.onDone();
                    }

                    @Override
                    public void onCancelled() {
                        navigator.onDone();
                    }

                    @Override
                    public boolean isHostPaused() {
                        return isPaused();
                    }
                }).build();
        dialog.showDialog(getFragmentManager());
    }

    /* CreateComplaintView BEGIN */
    @Override
    public void showError(ApiError apiError) {
        // Hides the progress message shown by onSendButtonClicked before showing the API error
        // text.
        dismissLoading();
        showError(apiError.getMessage());
    }

    @Override
    public void onComplaintCreated() {
        // Tracks the displayed (second) value of each selection in lower case. It then flags the
        // buying transaction data for refresh before showing the success dialog.
        tracker.trackEvent(getString(R.string.createcomplaint_ga_event_complaintcategory_category),
                getString(R.string.createcomplaint_ga_event_complaintcategory_action),
                selectedCategory.getSecond().toLowerCase());
        tracker.trackEvent(getString(R.string.createcomplaint_ga_event_preference_category),
                getString(R.string.createcomplaint_ga_event_preference_action),
                selectedPreference.getSecond().toLowerCase());

        dismissLoading();
        preferences.setTransactionSummaryBuyingRefreshNeeded(true);
        preferences.setBuyingTransactionRefreshNeeded(true);

        showSuccessDialog();
    }

    /* CreateComplaintView END */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Routes each result by the request code used to start its picker; any other code is only
        // passed to the superclass.
        if (requestCode == 101) {
            onPreferenceResult(resultCode, data);
        } else if (requestCode == 102) {
            onCategoryResult(resultCode, data);
        } else if (requestCode == 104) {
            onImagesResult(resultCode, data);
        }
    }

    @Override
    public void onAddImageClicked() {
        openImagePicker();
    }

    @Override
    public void onImageSelected(Image image, int index) {
        // no action for selected images
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement CreateComplaintNavigator or the cast throws ClassCastException;
        // CreateComplaintActivity implements it.
        navigator = (CreateComplaintNavigator) context;
    }

    @OnClick(R.id.txt_invoice_id)
    final void onInvoiceIdTextClicked() {
        tracker.trackEvent(R.string.createcomplaint_ga_event_invoiceid_category,
                R.string.createcomplaint_ga_event_invoiceid_action,
                R.string.createcomplaint_ga_event_invoiceid_label);
        // Needs the view model from the arguments for the invoice id.
        navigator.openInvoice(complaintVm.getInvoiceId());
    }

    @OnClick(R.id.txt_send)
    final void onSendButtonClicked() {
        tracker.trackEvent(R.string.createcomplaint_ga_event_send_category,
                R.string.createcomplaint_ga_event_send_action,
                R.string.createcomplaint_ga_event_send_label);
        // Runs before the progress message and submission, so the presenter receives the current
        // form values.
        collectFormData();

        showProgressMessage(R.string.general_message_waiting);
        presenter.submitComplaint(complaintVm);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inject dependencies
        getComponent().inject(this);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_create_complaint, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // Attached before setup and cancelled in onDestroyView, so the presenter's attachment
        // matches the view's lifetime.
        presenter.attachView(this);

        readArguments();
        setupViews();
        setupValidation();
        tracker.trackScreen(getString(R.string.createcomplaint_ga_screen));

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cancels the presenter before the superclass tears the view down, matching attachView in
        // onCreateView.
        presenter.cancel();
        super.onDestroyView();
    }

    public interface CreateComplaintNavigator {

        void openInvoice(String invoiceId);

        void onDone();
    }
}
