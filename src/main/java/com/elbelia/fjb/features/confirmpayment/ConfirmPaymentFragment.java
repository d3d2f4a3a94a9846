/*
 * Collects a bank-transfer confirmation for one transaction: account number, account holder,
 * transfer date, origin and destination bank, and an optional evidence image. It hands the
 * confirmation to the injected presenter. Bank and image choices come back through
 * onActivityResult, which routes each request code to a handler that stores the value in a field
 * and shows it in a view. A ValidatableGroup re-validates the text fields as they change and sets
 * the confirm button's enabled state from each result it reports. onCreateView must call
 * readArguments before initTransferDate, because the invoice label needs the transaction id. Form
 * state is saved in onSaveInstanceState and put back in onViewStateRestored.
 */
package com.elbelia.fjb.features.confirmpayment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.Bank;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.features.imageselect.single.ImageSelectActivity;
import com.elbelia.fjb.features.itemselector.ItemSelectorActivity;
import com.elbelia.fjb.features.itemselector.ItemSelectorType;
import com.elbelia.fjb.widget.LimitedDatePickerDialog;
import com.elbelia.fjb.widget.MaterialDialog;
import com.rengwuxian.materialedittext.MaterialEditText;

import app.core.CameraNavigator;
import app.core.FileUtils;
import app.core.IntentPayload;
import app.core.ListingLimits;
import app.core.UserPreferences;
import app.glide.GlideManager;
import app.model.TransferConfirmation;
import app.util.DateFormatKt;
import app.util.StringUtils;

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

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ConfirmPaymentFragment extends BaseFragment implements ConfirmPaymentView {

    /**
     * Key under which newInstance stores the transaction id; readArguments reads it back with the
     * same key.
     */
    private static final String ARGUMENT_TRANSACTION_ID = "ARGUMENT_TRANSACTION_ID";
    /**
     * The BUNDLE_ keys are shared by onSaveInstanceState and onViewStateRestored, so each pair
     * must use the same constant.
     */
    private static final String BUNDLE_IMAGE_URI = "BUNDLE_IMAGE_URI";
    private static final String BUNDLE_ORIGIN_BANK = "BUNDLE_ORIGIN_BANK";
    private static final String BUNDLE_DESTINATION_BANK = "BUNDLE_DESTINATION_BANK";
    private static final String BUNDLE_PAYMENT_DATE = "BUNDLE_PAYMENT_DATE";
    private static final String BUNDLE_TEMP_FILE_PATH = "BUNDLE_TEMP_FILE_PATH";
    /**
     * Holds the ids of views the group reports valid, so that restoring re-runs validation on
     * those views only.
     */
    private static final String BUNDLE_VALIDATED_IDS = "BUNDLE_VALIDATED_IDS";

    @BindView(R.id.et_account_number)
    MaterialEditText etAccountNumber;
    @BindView(R.id.et_account_holder)
    MaterialEditText etAccountHolder;
    @BindView(R.id.et_transfer_date)
    EditText etTransferDate;
    @BindView(R.id.txt_invoice_id)
    TextView txtInvoiceId;
    @BindView(R.id.et_bank_name)
    TextView etBankName;
    @BindView(R.id.et_destinated_bank)
    TextView etDestinatedBank;
    @BindView(R.id.img_product)
    ImageView imgTransferEvidence;
    @BindView(R.id.img_remove)
    ImageView imgDeleteImage;
    /**
     * Enabled or disabled by the validation listener in setupValidation; a click runs
     * onConfirmClicked.
     */
    @BindView(R.id.txt_confirm)
    TextView txtConfirm;

    /**
     * Set in onCreate by getComponent().inject(this) before onCreateView uses it;
     * ConfirmPaymentInjector can also assign it directly.
     */
    @Inject
    ConfirmPaymentPresenter presenter;

    @Inject
    UserPreferences preferences;

    /**
     * These four codes are the only ones onActivityResult acts on, so each must stay distinct. The
     * gallery intent and ImageSelectActivity share REQUEST_CODE_ADD_IMAGE.
     */
    private static final int REQUEST_CODE_BANK_NAME = 101;
    private static final int REQUEST_CODE_DESTINATED_BANK = 102;
    private static final int REQUEST_CODE_ADD_IMAGE = 103;
    private static final int REQUEST_CODE_CAPTURE_IMAGE = 104;

    /**
     * Null means no evidence image. selectImage uses this to choose between picking and clearing,
     * and onConfirmClicked sends an empty path when it is null.
     */
    private Uri imageUri;
    /**
     * Camera output path, set by launchCamera before the camera starts and read by
     * onImageCaptured. It is kept in saved state so it survives recreation of the fragment.
     */
    private String tempFilePath;

    /**
     * Stay null until a selector returns a bank. onConfirmClicked calls getId() on both, so the
     * confirm button must stay disabled until the required rules on both bank text views pass.
     */
    private Bank originBank;
    private Bank destinationBank;

    /**
     * Created as the current moment in initTransferDate. Only its year, month and day change
     * afterwards, through the date picker or a restore.
     */
    private Calendar transferDate;
    private LimitedDatePickerDialog datePickerDialog;

    private String transactionId;

    private ConfirmPaymentCallback callback;
    private ValidatableGroup validator = new ValidatableGroup();

    /**
     * The account number is required and must also pass min and max length rules. The limits come
     * from integer resources, and each message is formatted with its limit, so a minimum of 10
     * reads as the mincharacters text filled with 10.
     */
    private void setupAccountNumberValidation() {
        AbstractValidatable accountNumberValidatable = addValidation(etAccountNumber, true);

        int minLength = getResources().getInteger(R.integer.bankaccount_accountnumber_min_length);
        accountNumberValidatable.addValidator(new MinLengthRule(minLength,
                getString(R.string.general_error_format_mincharacters, minLength)));

        int maxLength = getResources().getInteger(R.integer.bankaccount_accountnumber_max_length);
        accountNumberValidatable.addValidator(new MaxLengthRule(maxLength,
                getString(R.string.general_error_format_maxcharacters, maxLength)));
    }

    /**
     * Wraps the view and adds a required rule when flagged. It registers the wrapper in the shared
     * group with the same flag. The wrapper is returned so callers can add more rules.
     */
    private TextViewValidatable addValidation(TextView textView, boolean isRequired) {
        TextViewValidatable textViewValidatable = new TextViewValidatable(textView);
        if (isRequired) {
            textViewValidatable.addValidator(new RequiredRule(getString(R.string.general_error_required)));
        }
        validator.insertValidatable(textViewValidatable, isRequired);
        // The watcher re-validates on every text change, so setText from the bank pickers and from
        // restore also triggers validation.
        textView.addTextChangedListener(new ValidatorTextWatcher(textViewValidatable));

        return textViewValidatable;
    }

    /**
     * The first argument receives the activity's result code from onActivityResult, not the
     * request code. A cancelled pick leaves the current image unchanged.
     */
    private void onImagePicked(int requestCode, Intent data) {
        if (requestCode != Activity.RESULT_OK) {
            return;
        }
        // The picker returns a single file path string in this extra. It is turned into a file URI
        // so its extension can be checked.
        String selectedImageFile = data.getStringExtra("com.elbelia.fjb.extras.EXTRA_SELECTED_IMAGES");

        Uri uri = Uri.fromFile(new File(selectedImageFile));
        // isValidImageType shows its own error, so this only stops.
        if (!isValidImageType(uri)) {
            return;
        }

        try {
            // If resolving throws, the exception is printed and imageUri keeps its earlier value.
            imageUri = FileUtils.resolveFileUri(getActivity().getContentResolver(), uri);
            showImage();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the date field to today in "dd MMMM yyyy" form and fills the invoice label, which needs
     * transactionId to be read first. It then builds the picker dialog around the same Calendar.
     */
    private void initTransferDate() {
        transferDate = Calendar.getInstance();
        etTransferDate.setText(DateFormatKt.formatWithDefaults(transferDate.getTimeInMillis(),
                TimeUnit.MILLISECONDS, "dd MMMM yyyy"));
        txtInvoiceId.setText(getString(R.string.general_format_invoiceid, transactionId));

        datePickerDialog = new LimitedDatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // Calendar.set keeps the earlier time of day. The zero-based month from DatePicker
                // matches Calendar's own months.
                transferDate.set(year, month, day);
                etTransferDate.setText(DateFormatKt.formatWithDefaults(transferDate.getTimeInMillis(),
                        TimeUnit.MILLISECONDS, "dd MMMM yyyy"));
            }
        }, transferDate);
        // getTime() takes the creation moment as the upper limit, so later picks cannot move the
        // limit.
        datePickerDialog.setMaxDate2(transferDate.getTime());
    }

    /**
     * Requires creation through newInstance. Without arguments, getArguments() returns null and
     * this call throws.
     */
    private void readArguments() {
        transactionId = getArguments().getString(ARGUMENT_TRANSACTION_ID);
    }

    /**
     * Only the account number, holder and the two bank fields are validated. The date always has a
     * value, and the image is optional.
     */
    private void setupValidation() {
        setupAccountNumberValidation();
        addValidation(etAccountHolder, true);
        addValidation(etBankName, true);
        addValidation(etDestinatedBank, true);

        validator.addListener(new AbstractValidatableListener() {
            @Override
            public void onValidated(Validatable validatable, ValidationResult result) {
                // The button follows each reported result, so any invalid result reported by the
                // group disables it again.
                txtConfirm.setEnabled(ValidationResult.isValid(result));
            }
        });
    }

    /**
     * The extension is the text after the last dot, lowercased, so "/a/photo.JPG" gives "jpg" and
     * is checked against ListingLimits.IMAGE_EXTENSIONS. A path with no dot yields the whole path,
     * since lastIndexOf returns -1 and substring(0) follows. On a miss it shows an error listing
     * the allowed extensions joined by commas.
     */
    private boolean isValidImageType(Uri uri) {
        String uriString = uri.getPath();
        String extension = uriString.substring(uriString.lastIndexOf(".") + 1);

        if (Arrays.asList(ListingLimits.IMAGE_EXTENSIONS).contains(extension.toLowerCase())) {
            return true;
        } else {
            showError(getString(R.string.editprofile_error_format_invalidimagetype, StringUtils.joinWith(
                    Arrays.asList(ListingLimits.IMAGE_EXTENSIONS), ",")));
            return false;
        }
    }

    /**
     * The only shown way to create the fragment with the transaction id that readArguments
     * expects.
     */
    public static ConfirmPaymentFragment newInstance(String transactionId) {
        ConfirmPaymentFragment fragment = new ConfirmPaymentFragment();
        Bundle args = new Bundle();
        args.putString(ARGUMENT_TRANSACTION_ID, transactionId);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Cancelling still validates the field, so the required error shows if no bank was ever
     * chosen. The field displays the bank's name (getName), while the request later sends its id
     * (getId()).
     */
    private void onDestinationBankPicked(int requestCode, Intent data) {
        if (requestCode != Activity.RESULT_OK) {
            validator.validateId(R.id.et_destinated_bank);
            return;
        }

        // setText re-validates the field through its watcher, so a successful pick clears the
        // required error.
        destinationBank = data.getParcelableExtra("com.elbelia.fjb.extras.EXTRA_SELECTED_ITEM");
        etDestinatedBank.setText(destinationBank.getName());
    }

    /**
     * Same flow as onDestinationBankPicked, for the origin bank. The origin selector offers
     * ALL_BANK, while the destination selector offers ELBELIA_BANK.
     */
    private void onOriginBankPicked(int requestCode, Intent data) {
        if (requestCode != Activity.RESULT_OK) {
            validator.validateId(R.id.et_bank_name);
            return;
        }

        originBank = data.getParcelableExtra("com.elbelia.fjb.extras.EXTRA_SELECTED_ITEM");
        etBankName.setText(originBank.getName());
    }

    /**
     * Both the positive button and cancelling end the flow through the callback. The negative
     * button leaves the user on the form. isHostPaused skips the dialog while the fragment is
     * paused.
     */
    private void showConfirmDialog() {
        new MaterialDialog.Builder(getString(R.string.confirmpayment_dialog_label_info),
                getString(R.string.confirmpayment_dialog_label_seetransaction))
                .setTitle(getString(R.string.confirmpayment_dialog_label_thankyou))
                .setDrawableResId(R.drawable.blueguy_ok)
                .setCallback(new MaterialDialog.Callback() {
                    @Override
                    public boolean isHostPaused() {
                        return isPaused();
                    }

                    @Override
                    public void onPositiveClicked() {
                        // callback is the host activity cast in onAttach.
                        callback.onPaymentDone();
                    }

                    @Override
                    public void onNegativeClicked() {
                    }

                    @Override
                    public void onCancelled() {
                        callback.onPaymentDone();
                    }
                })
                .build()
                .showDialog(getChildFragmentManager());
    }

    /**
     * Puts back the add-image icon and hides the remove icon, so the next tap on the image opens
     * the picker again.
     */
    private void clearImage() {
        imageUri = null;
        GlideManager.with(getContext())
                .asDrawableResource(R.drawable.ic_add_image)
                .into(imgTransferEvidence);
        imgDeleteImage.setVisibility(View.INVISIBLE);
    }

    /**
     * Does nothing when no image is set. Otherwise it loads the URI with a grey placeholder and an
     * error drawable, and shows the remove icon.
     */
    private void showImage() {
        if (imageUri == null) {
            return;
        }

        GlideManager.with(getActivity())
                .asDrawable(imageUri.toString())
                .placeholder(R.color.grey1)
                .error(R.drawable.ic_elbelia_fjb)
                .into(imgTransferEvidence);
        imgDeleteImage.setVisibility(View.VISIBLE);
    }

    /**
     * Reached from PermissionResultHandler after the camera permission is granted. The temp path
     * is stored before the camera starts so onImageCaptured can build the URI. Creation failures
     * are shown as an error message.
     */
    void launchCamera() {
        try {
            IntentPayload<String> payload = CameraNavigator.createCameraIntent(getActivity());
            tempFilePath = payload.getValue();
            tracker.setSource("");
            startActivityForResult(payload.getIntent(), REQUEST_CODE_CAPTURE_IMAGE);

        } catch (IOException | UnsupportedOperationException ex) {
            ex.printStackTrace();
            showError(ex.getMessage());
        }
    }

    /**
     * Results arrive under REQUEST_CODE_ADD_IMAGE, so they go through onImagePicked and its
     * selected-image extra.
     */
    void launchGallery() {
        tracker.setSource("");
        startActivityForResult(CameraNavigator.createGalleryIntent(), REQUEST_CODE_ADD_IMAGE);
    }

    void onStoragePermissionDenied() {
        showError(getString(R.string.general_error_permission_storage));
    }

    /**
     * Called by the presenter when the send completes. A success marks both buying-transaction
     * refresh flags before showing the thank-you dialog; otherwise a generic error is shown.
     */
    @Override
    public void onConfirmSuccess(BaseResponse response) {
        dismissLoading();

        if (response.isSuccess()) {
            preferences.setTransactionSummaryBuyingRefreshNeeded(true);
            preferences.setBuyingTransactionRefreshNeeded(true);
            showConfirmDialog();
        } else {
            showError(getString(R.string.general_error_message));
        }
    }

    /**
     * A cancelled capture leaves the previous image in place.
     */
    private void onImageCaptured(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            imageUri = Uri.fromFile(new File(tempFilePath));
            showImage();
        }
    }

    /**
     * Each request code goes to its own handler, and unknown codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_BANK_NAME:
                onOriginBankPicked(resultCode, data);
                break;
            case REQUEST_CODE_DESTINATED_BANK:
                onDestinationBankPicked(resultCode, data);
                break;
            case REQUEST_CODE_ADD_IMAGE:
                onImagePicked(resultCode, data);
                break;
            case REQUEST_CODE_CAPTURE_IMAGE:
                onImageCaptured(resultCode);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ConfirmPaymentCallback; otherwise this cast throws when
        // the fragment attaches.
        callback = (ConfirmPaymentCallback) context;
    }

    @OnClick(R.id.txt_confirm)
    final void onConfirmClicked() {
        tracker.trackEvent(R.string.confirmpayment_ga_event_category, R.string.confirmpayment_ga_event_action,
                R.string.confirmpayment_ga_event_label);
        showProgressMessage(R.string.general_message_waiting);

        TransferConfirmation paymentRequest = new TransferConfirmation.Builder(transactionId)
                .setAccountNumber(etAccountNumber.getText().toString())
                .setAccountHolder(etAccountHolder.getText().toString())
                .setTransferDate(TimeUnit.MILLISECONDS.toSeconds(transferDate.getTimeInMillis()))
                .setOriginBank(originBank.getId())
                .setDestinationBank(destinationBank.getId())
                .build();

        // An empty string tells the presenter there is no image to upload.
        presenter.confirmPayment(paymentRequest, imageUri != null ? imageUri.toString() : "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);

    }

    /**
     * Views are bound before setupValidation, which uses them, and the presenter is attached
     * before any click can reach it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirm_payment, container, false);
        unbinder = ButterKnife.bind(this, view);

        presenter.attachView(this);

        readArguments();
        initTransferDate();
        setupValidation();

        tracker.trackScreen(R.string.confirmpayment_ga_screen);

        return view;
    }

    @OnClick(R.id.et_destinated_bank)
    final void onDestinationBankNameClicked() {
        tracker.setSource("");
        startActivityForResult(ItemSelectorActivity.createIntent(getActivity(), ItemSelectorType.ELBELIA_BANK),
                REQUEST_CODE_DESTINATED_BANK);
    }

    /**
     * The presenter unsubscribes any running send, so no result reaches this view after it is
     * destroyed.
     */
    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @OnClick(R.id.et_bank_name)
    final void onOriginBankNameClicked() {
        tracker.setSource("");
        startActivityForResult(ItemSelectorActivity.createIntent(getActivity(), ItemSelectorType.ALL_BANK),
                REQUEST_CODE_BANK_NAME);
    }

    /**
     * Permission outcomes are resolved in PermissionResultHandler, which calls back into
     * launchCamera, launchGallery or onStoragePermissionDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionResultHandler.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * The date is saved as epoch milliseconds, and a null image, bank or path is saved as null.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable(BUNDLE_IMAGE_URI, imageUri);

        outState.putParcelable(BUNDLE_ORIGIN_BANK, originBank);
        outState.putParcelable(BUNDLE_DESTINATION_BANK, destinationBank);
        outState.putLong(BUNDLE_PAYMENT_DATE, transferDate.getTimeInMillis());

        outState.putString(BUNDLE_TEMP_FILE_PATH, tempFilePath);

        outState.putIntegerArrayList(BUNDLE_VALIDATED_IDS, new ArrayList<>(validator.getValidIds()));
    }

    /**
     * Runs after onCreateView, so transferDate and the views already exist. Restored bank names go
     * through setText and re-validate.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState == null) {
            return;
        }

        imageUri = savedInstanceState.getParcelable(BUNDLE_IMAGE_URI);
        if (imageUri != null) {
            showImage();
        }

        originBank = savedInstanceState.getParcelable(BUNDLE_ORIGIN_BANK);
        if (originBank != null) {
            etBankName.setText(originBank.getName());
        }

        destinationBank = savedInstanceState.getParcelable(BUNDLE_DESTINATION_BANK);
        if (destinationBank != null) {
            etDestinatedBank.setText(destinationBank.getName());
        }

        long transferDateInMillis = savedInstanceState.getLong(BUNDLE_PAYMENT_DATE);
        transferDate.setTimeInMillis(transferDateInMillis);

        tempFilePath = savedInstanceState.getString(BUNDLE_TEMP_FILE_PATH);

        List<Integer> validatedIds = savedInstanceState.getIntegerArrayList(BUNDLE_VALIDATED_IDS);
        // Results are cleared first, so only fields that were valid before recreation are
        // validated again, and untouched fields show no required error.
        validator.clearResults();
        if (validatedIds != null && !validatedIds.isEmpty()) {
            validator.validateIds(validatedIds);
        }
    }

    @OnClick(R.id.et_transfer_date)
    final void openDatePicker() {
        // Syncs the dialog with the last chosen date so it opens on that day.
        datePickerDialog.setDate(transferDate.getTime());
        datePickerDialog.show();
    }

    @Override
    public void onConfirmError(ApiError error) {
        // Hides the progress shown in onConfirmClicked before showing the API error message.
        dismissLoading();
        showError(error.getMessage());
    }

    @OnClick(R.id.img_product)
    public void selectImage() {
        if (imageUri == null) {
            tracker.setSource("");
            startActivityForResult(ImageSelectActivity.createIntent(getActivity()), REQUEST_CODE_ADD_IMAGE);
        } else {
            clearImage();
        }
    }

    /**
     * Implemented by the host activity; called when the confirmation flow ends from the thank-you
     * dialog.
     */
    public interface ConfirmPaymentCallback {
        void onPaymentDone();
    }
}
