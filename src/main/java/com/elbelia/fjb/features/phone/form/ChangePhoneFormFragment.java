/*
 * Collects a new phone number, a reason, two identity-card photos and the account password for a
 * phone-change request. The text fields feed one ValidatableGroup whose listener stores the form's
 * validity in validForm, and send is enabled only when that flag is true and both photo URIs are
 * set. Sending passes a form plus both URIs to the presenter. A successful reply opens the OTP
 * screen with request code 106, and an OK result from it makes the host finish. Photo URIs, the
 * temp path and the valid field ids survive recreation through onSaveInstanceState and
 * onActivityCreated.
 */
package com.elbelia.fjb.features.phone.form;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.form.EditPhonePostForm;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.features.imageselect.single.ImageSelectActivity;
import com.elbelia.fjb.features.otp.phone.PhoneOtpActivity;

import app.core.FileUtils;
import app.glide.GlideManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rules.MinLengthRule;
import rules.RequiredRule;
import validation.AbstractValidatable;
import validation.AbstractValidatableListener;
import validation.TextViewValidatable;
import validation.Validatable;
import validation.ValidatableGroup;
import validation.ValidationResult;
import validation.ValidatorTextWatcher;

public class ChangePhoneFormFragment extends BaseFragment implements EditPhoneView {

    @BindView(R.id.et_phone_number) EditText etPhoneNumber;
    @BindView(R.id.et_reason) EditText etReason;
    @BindView(R.id.img_identity_card) ImageView imgIdCard;
    @BindView(R.id.img_delete_identity_card) ImageView imgDeleteIdCard;
    @BindView(R.id.img_other_identity_card) ImageView imgOtherIdCard;
    @BindView(R.id.img_delete_other_identity_card) ImageView imgDeleteOtherIdCard;
    @BindView(R.id.et_elbelia_password) EditText etElbeliaPassword;
    @BindView(R.id.txt_send_otp) TextView txtSendOtp;

    @Inject
    EditPhonePresenter presenter;

    /**
     * Host activity, set in onAttach and cleared in onDetach; used to end the flow after the OTP
     * screen succeeds.
     */
    private ChangePhoneFormDoneListener listener;
    /**
     * Created in onCreate and filled by the setup methods in onCreateView, so it is populated
     * before onActivityCreated restores results.
     */
    private ValidatableGroup validator;
    /**
     * Latest group result from the validator's listener; false until a validation marks the group
     * valid.
     */
    private boolean validForm;
    /**
     * Null means no photo chosen; the image click toggles between picking one and removing it.
     */
    private Uri idCardUri;
    private Uri otherIdCardUri;
    private String tempFilePath;

    private void updateSendButton() {
        // enabled if form is fully validated and both identity photos are present
        boolean enable = validForm && null != idCardUri && null != otherIdCardUri;
        txtSendOtp.setEnabled(enable);
    }

    private void openPhoneOtp(EditPhonePostForm form) {
        tracker.setSource("");
        Intent intent = PhoneOtpActivity.newEditIntent(getActivity(), form);
        // Request code 106 routes the OTP result to the branch of onActivityResult that finishes
        // the host.
        startActivityForResult(intent, 106);
    }

    private void setupPasswordValidation() {
        AbstractValidatable<CharSequence> otherPhoneValidation = new TextViewValidatable(etElbeliaPassword);
        otherPhoneValidation.addValidator(new RequiredRule(getString(R.string.general_error_required)));
        // The same resource value feeds both the rule and its error text, so the message states
        // the enforced minimum.
        int minPasswordLength = getResources().getInteger(R.integer.general_using_password_min_length);
        otherPhoneValidation.addValidator(new MinLengthRule(minPasswordLength,
                getString(R.string.general_error_format_mincharacters, minPasswordLength)));
        // Added to the group so its result counts toward validForm; the watcher re-runs it as the
        // text changes.
        validator.addValidatable(otherPhoneValidation);
        etElbeliaPassword.addTextChangedListener(new ValidatorTextWatcher(otherPhoneValidation));
    }

    private void setupPhoneValidation() {
        AbstractValidatable<CharSequence> otherPhoneValidation = new TextViewValidatable(etPhoneNumber);
        otherPhoneValidation.addValidator(new RequiredRule(getString(R.string.general_error_required)));
        // The phone field gets the same required and minimum-length rules as the password, with
        // its own length resource.
        int minPhoneLength = getResources().getInteger(R.integer.general_phone_min_length);
        otherPhoneValidation.addValidator(new MinLengthRule(minPhoneLength,
                getString(R.string.general_error_format_mincharacters, minPhoneLength)));
        validator.addValidatable(otherPhoneValidation);
        etPhoneNumber.addTextChangedListener(new ValidatorTextWatcher(otherPhoneValidation));
    }

    private void setupReasonValidation() {
        AbstractValidatable<CharSequence> reasonValidation = new TextViewValidatable(etReason);
        // The reason has a required rule but no length rule.
        reasonValidation.addValidator(new RequiredRule(getString(R.string.general_error_required)));
        validator.addValidatable(reasonValidation);
        etReason.addTextChangedListener(new ValidatorTextWatcher(reasonValidation));
    }

    private void setupValidation() {
        // Registered before the fields are added; each result also rechecks the photo URIs through
        // updateSendButton.
        validator.addListener(new AbstractValidatableListener() {
            @Override
            public void onValidated(Validatable validatable, ValidationResult result) {
                validForm = ValidationResult.isValid(result);
                updateSendButton();
            }
        });
        // Keeps the default typeface while PasswordTransformationMethod masks the typed
        // characters.
        etElbeliaPassword.setTypeface(Typeface.DEFAULT);
        etElbeliaPassword.setTransformationMethod(new PasswordTransformationMethod());
        setupPhoneValidation();
        setupReasonValidation();
        setupPasswordValidation();
    }

    private boolean isImageSizeValid(File file) {
        // Limit in the units produced by the division below; the same number is shown in the
        // error.
        long maxSize = 5000L;
        // Integer division truncates. For example, a divisor of 10 turns 50,009 bytes into 5000,
        // which passes, and 50,010 bytes into 5001, which is rejected.
        long imageSize = file.length() / getResources().getInteger(R.integer.general_one_kb_in_b);
        if (imageSize > maxSize) {
            showError(getString(R.string.general_error_format_imagetoolarge, maxSize));
            return false;
        }
        return true;
    }

    public static ChangePhoneFormFragment newInstance() {
        return new ChangePhoneFormFragment();
    }

    private void trackFormFields() {
        // One field event per form field label, five in this order, then a single submit event.
        List<Integer> formFields = new ArrayList<>();
        formFields.add(R.string.changephoneform_ga_event_field_label_newphone);
        formFields.add(R.string.changephoneform_ga_event_field_label_reason);
        formFields.add(R.string.changephoneform_ga_event_field_label_identity);
        formFields.add(R.string.changephoneform_ga_event_field_label_otheridentity);
        formFields.add(R.string.changephoneform_ga_event_field_label_password);

        for (int fieldId : formFields) {
            tracker.trackEvent(R.string.changephoneform_ga_event_field_category,
                    R.string.changephoneform_ga_event_field_action,
                    fieldId);
        }

        tracker.trackEvent(R.string.changephoneform_ga_event_submit_category,
                R.string.changephoneform_ga_event_submit_action,
                R.string.changephoneform_ga_event_submit_label);
    }

    /**
     * requestCode is 102 for the ID card or 104 for the other ID card; onActivityResult uses it to
     * choose which slot the image fills.
     */
    private void pickImage(int requestCode) {
        tracker.setSource("");

        Intent intent = ImageSelectActivity.createIntent(getActivity());
        startActivityForResult(intent, requestCode);
    }

    private void showIdCardImage(Uri uri, ImageView image, ImageView delete) {
        // Returning early lets the restore step call this for slots that were empty when state was
        // saved.
        if (null == uri) {
            return;
        }
        GlideManager.with(getActivity())
                .asDrawable(uri.toString())
                .placeholder(R.color.grey1)
                .error(R.drawable.ic_elbelia_fjb)
                .into(image);
        // Shows the delete icon and rechecks the button, since this photo may complete the form.
        delete.setVisibility(View.VISIBLE);
        updateSendButton();
    }

    @Override
    public void onEditSuccess(BaseResponse response, EditPhonePostForm form) {
        dismissLoading();
        // Loading is dismissed first in both branches; a reply without success shows a generic
        // error and stays on the form.
        if (response.isSuccess()) {
            trackFormFields();
            openPhoneOtp(form);
        } else {
            showError(getString(R.string.general_error_message));
        }
    }

    @Override
    public void onError(ApiError error) {
        dismissLoading();
        showError(error.getMessage());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (null != savedInstanceState) {
            idCardUri = savedInstanceState.getParcelable("BUNDLE_ID_CARD_URI");
            otherIdCardUri = savedInstanceState.getParcelable("BUNDLE_OTHER_ID_CARD_URI");
            tempFilePath = savedInstanceState.getString("BUNDLE_TEMP_FILE_PATH");

            showIdCardImage(idCardUri, imgIdCard, imgDeleteIdCard);
            showIdCardImage(otherIdCardUri, imgOtherIdCard, imgDeleteOtherIdCard);

            ArrayList<Integer> validatedIds = savedInstanceState.getIntegerArrayList("BUNDLE_VALIDATED_IDS");
            // Results are cleared, then only the ids that were valid at save time are
            // re-validated; a null or empty list leaves all results cleared.
            validator.clearResults();
            if (validatedIds != null && !validatedIds.isEmpty()) {
                validator.validateIds(validatedIds);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 102) {
                // The chosen image path arrives as a string extra and is resolved to an upload
                // file; an oversized file leaves the previous photo unchanged.
                final File file = FileUtils.resolveUploadFile(getContext(), data.getStringExtra("com.elbelia.fjb.extras.EXTRA_SELECTED_IMAGES"));
                if (isImageSizeValid(file)) {
                    idCardUri = Uri.fromFile(file);
                    showIdCardImage(idCardUri, imgIdCard, imgDeleteIdCard);
                }
            } else if (requestCode == 104) {
                final File file = FileUtils.resolveUploadFile(getContext(), data.getStringExtra("com.elbelia.fjb.extras.EXTRA_SELECTED_IMAGES"));
                if (isImageSizeValid(file)) {
                    otherIdCardUri = Uri.fromFile(file);
                    showIdCardImage(otherIdCardUri, imgOtherIdCard, imgDeleteOtherIdCard);
                }
            } else if (requestCode == 106) {
                // RESULT_OK from the OTP screen completes the flow, so the host is told to finish.
                listener.onFinished();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement ChangePhoneFormDoneListener.
        listener = (ChangePhoneFormDoneListener) context;
    }

    @OnClick(R.id.img_identity_card) void onClickIdCardImage() {
        if (null == idCardUri) {
            // go to select ID card image
            pickImage(102);
        } else {
            // remove existing ID card image
            idCardUri = null;
            GlideManager.with(getContext()).asDrawableResource(R.drawable.ic_add_image).into(imgIdCard);
            // INVISIBLE rather than GONE keeps the delete icon's space in the layout.
            imgDeleteIdCard.setVisibility(View.INVISIBLE);
            // Removing a photo disables send, because updateSendButton needs both URIs.
            updateSendButton();
        }
    }

    @OnClick(R.id.img_other_identity_card) void onClickOtherIdCardImage() {
        if (null == otherIdCardUri) {
            // go to select other ID card image
            pickImage(104);
        } else {
            // remove existing other ID card image
            otherIdCardUri = null;
            GlideManager.with(getContext()).asDrawableResource(R.drawable.ic_add_image).into(imgOtherIdCard);
            imgDeleteOtherIdCard.setVisibility(View.INVISIBLE);
            updateSendButton();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before onCreateView so the setup methods can add fields to it.
        validator = new ValidatableGroup();
        tempFilePath = "";
        getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_phone_form, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter.attachView(this);

        // Runs after binding, since it adds watchers to the bound fields.
        setupValidation();

        tracker.trackScreen(R.string.changephoneform_ga_screen);

        return view;
    }

    @Override
    public void onDestroyView() {
        presenter.dispose();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the detached fragment holds no reference to its former host.
        listener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable("BUNDLE_ID_CARD_URI", idCardUri);
        outState.putParcelable("BUNDLE_OTHER_ID_CARD_URI", otherIdCardUri);
        outState.putString("BUNDLE_TEMP_FILE_PATH", tempFilePath);
        // Only the currently valid ids are saved, copied into the ArrayList that
        // putIntegerArrayList requires.
        outState.putIntegerArrayList("BUNDLE_VALIDATED_IDS", new ArrayList<>(validator.getValidIds()));
    }

    @OnClick(R.id.txt_send_otp) void validate() {
        // The form carries the phone number and password; both photo URIs are passed to the
        // presenter separately.
        EditPhonePostForm form = new EditPhonePostForm.EditPhonePostFormBuilder(etPhoneNumber.getText().toString())
                .withPassword(etElbeliaPassword.getText().toString())
                .build();
        // The progress message stays until onEditSuccess or onError dismisses it.
        showProgressMessage(R.string.general_message_waiting);
        presenter.submitEdit(form, idCardUri, otherIdCardUri);
    }

    public interface ChangePhoneFormDoneListener {
        void onFinished();
    }
}
