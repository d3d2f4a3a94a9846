/*
 * Collects old email, new email and password, validates them as the user types, and submits them
 * through the injected presenter. bindValidator wraps each field in a required rule plus a field
 * rule and adds it to one group, whose listener enables the send button from each reported result.
 * On send, the form is built and kept in postForm. When the presenter reports success, the
 * returned value is set as the form's token and the form goes to the host activity through
 * OnEmailFormListener. The edit-mode argument decides whether the current-email field is shown,
 * validated and sent.
 */
package com.elbelia.fjb.features.email.change;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.form.ChangeEmailPostForm;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;

import java.util.ArrayList;

import javax.inject.Inject;

import rules.EmailRule;
import rules.MinLengthRule;
import rules.RequiredRule;
import validation.AbstractValidatable;
import validation.AbstractValidatableListener;
import validation.TextViewValidatable;
import validation.Validatable;
import validation.ValidatableGroup;
import validation.ValidationResult;
import validation.ValidatorTextWatcher;

public class ChangeEmailFragment extends BaseFragment implements ChangeEmailView {

    /**
     * Edit mode travels as a fragment argument so it survives recreation; onCreateView reads it
     * back with false as the default.
     */
    public static ChangeEmailFragment newInstance(boolean isEditMode) {
        Bundle args = new Bundle();
        args.putBoolean("ARGUMENT_EDIT_EMAIL", isEditMode);

        ChangeEmailFragment fragment = new ChangeEmailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.lbl_current_email)
    TextView lblCurrentEmail;

    @BindView(R.id.lbl_new_email)
    TextView lblNewEmail;

    @BindView(R.id.et_current_email)
    EditText etCurrentEmail;

    @BindView(R.id.et_new_email)
    EditText etNewEmail;

    @BindView(R.id.et_elbelia_password)
    EditText etElbeliaPassword;

    @BindView(R.id.txt_send)
    TextView txtSend;

    @Inject
    ChangeEmailPresenter presenter;

    private OnEmailFormListener listener;

    private boolean editMode;
    private ValidatableGroup validator;

    /**
     * Kept from the send click until the success callback, which adds the token to this same
     * object.
     */
    private ChangeEmailPostForm postForm;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The host must implement OnEmailFormListener; any other activity fails here with a
        // ClassCastException.
        listener = (OnEmailFormListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_email, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Pairs with presenter.onDestroy in onDestroyView, which cancels a request that is still
        // running.
        presenter.attachView(this);

        editMode = getArguments().getBoolean("ARGUMENT_EDIT_EMAIL", false);
        tracker.trackScreen(editMode ? R.string.changeemail_ga_screen : R.string.addemail_ga_screen);

        // Both steps need the views bound just above and the editMode read from the arguments.
        applyEditMode();
        setupValidation();

        return view;
    }

    @Override
    public void onDestroyView() {
        presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stores the ids of the validatables the group currently reports as valid, as an integer
        // list in the saved state.
        ArrayList<Integer> validatedIds = new ArrayList<>(validator.getValidIds());
        outState.putIntegerArrayList("BUNDLE_VALIDATED_IDS", validatedIds);
    }

    @OnClick(R.id.txt_send)
    public void onSendButtonClicked() {
        if (editMode) {
            tracker.trackEvent(R.string.changeemail_ga_event_category, R.string.changeemail_ga_event_action, R.string.changeemail_ga_event_label);
        } else {
            tracker.trackEvent(R.string.addemail_ga_event_category, R.string.addemail_ga_event_action, R.string.addemail_ga_event_label);
        }

        // In add mode the hidden current-email field is ignored and an empty old email is sent.
        String currentEmail = editMode ? etCurrentEmail.getText().toString() : "";
        String newEmail = etNewEmail.getText().toString();
        String password = etElbeliaPassword.getText().toString();

        postForm = new ChangeEmailPostForm.ChangeEmailPostFormBuilder()
                .withOldEmail(currentEmail)
                .withNewEmail(newEmail)
                .withPassword(password).build();

        // The progress message stays until showError or onChangeEmailSuccess dismisses it.
        showProgressMessage(R.string.general_message_waiting);
        presenter.changeEmail(postForm);
    }

    @Override
    public void showError(ApiError apiError) {
        dismissLoading();
        showError(apiError.getMessage());
    }

    @Override
    public void onChangeEmailSuccess(String phone) {
        dismissLoading();
        // The value the presenter read from the response becomes the form's token before the form
        // moves on to the OTP step.
        postForm.setToken(phone);
        listener.onEmailFormReady(postForm);
    }

    private void applyEditMode() {
        etElbeliaPassword.setTypeface(Typeface.DEFAULT);

        // Add mode asks for only one email, so the current-email label and input are hidden and
        // the new-email field gets the plain email label and hint.
        if (!editMode) {
            lblCurrentEmail.setVisibility(View.GONE);
            etCurrentEmail.setVisibility(View.GONE);
            lblNewEmail.setText(R.string.changeemail_label_email);
            etNewEmail.setHint(R.string.changeemail_hint_email);
        }
    }

    private void setupValidation() {
        validator = new ValidatableGroup();
        validator.addListener(new AbstractValidatableListener() {
            @Override
            public void onValidated(Validatable validatable, ValidationResult result) {
                // The send button is enabled exactly when the reported result is valid.
                txtSend.setEnabled(ValidationResult.isValid(result));
            }
        });

        // The current-email field joins the group only in edit mode, so in add mode its hidden,
        // empty input cannot block sending.
        if (editMode) {
            addCurrentEmailValidation();
        }
        addNewEmailValidation();
        addPasswordValidation();
    }

    private void addCurrentEmailValidation() {
        TextViewValidatable currentEmailValidatable = bindValidator(etCurrentEmail);
        currentEmailValidatable.addValidator(new EmailRule(getString(R.string.general_error_email)));
    }

    private void addNewEmailValidation() {
        TextViewValidatable newEmailValidatable = bindValidator(etNewEmail);
        newEmailValidatable.addValidator(new EmailRule(getString(R.string.general_error_email)));
    }

    private void addPasswordValidation() {
        AbstractValidatable passwordValidatable = bindValidator(etElbeliaPassword);
        // The same minimum feeds the rule and is formatted into its error message, so the two
        // always agree.
        int minLength = getResources().getInteger(R.integer.general_using_password_min_length);
        passwordValidatable.addValidator(
            new MinLengthRule(minLength, getString(R.string.general_error_format_mincharacters, minLength)));
    }

    /**
     * Every field gets the required rule first, is registered in the group, and is revalidated on
     * each text change through the watcher; callers then add their own rule to the returned
     * validatable.
     */
    private TextViewValidatable bindValidator(TextView view) {
        TextViewValidatable validatable = new TextViewValidatable(view);
        validatable.addValidator(
            new RequiredRule(getString(R.string.general_error_required)));
        validator.addValidatable(validatable);

        view.addTextChangedListener(new ValidatorTextWatcher(validatable));

        return validatable;
    }

    /**
     * Implemented by the host activity, which receives the form only after the presenter call
     * succeeded and the token was set.
     */
    public interface OnEmailFormListener {
        void onEmailFormReady(ChangeEmailPostForm postForm);
    }
}
