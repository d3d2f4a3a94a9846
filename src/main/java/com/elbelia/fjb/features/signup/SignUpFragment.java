/*
 * Shows the sign-up form, checks its three fields as the user types, and sends a SignUpPostForm to
 * the presenter when the sign-up button is tapped. onCreate injects the presenter before
 * onCreateView binds the views and builds the validators. All field validators belong to one
 * ValidatableGroup, and its results enable or disable the sign-up button. The presenter answers
 * through the SignUpView methods, and each of them first dismisses the progress message that
 * signup() showed. Navigation requests go to the host activity through SignUpFragmentListener, and
 * the ids of valid fields are saved with the state so the group can check them again on restore.
 */
package com.elbelia.fjb.features.signup;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.elbelia.core.data.model.form.SignUpPostForm;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.widget.MaterialDialog;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import app.util.StringUtils;
import validation.AbstractValidatableListener;
import validation.RuleValidatable;
import validation.ValidatableGroup;
import validation.TextViewValidatable;
import validation.Validatable;
import validation.ValidationResult;
import validation.ValidatorTextWatcher;
import rules.EmailRule;
import rules.MaxLengthRule;
import rules.MinLengthRule;
import rules.RequiredRule;

public class SignUpFragment extends BaseFragment implements SignUpView {

    private static final String BUNDLE_VALIDATED_IDS = "BUNDLE_VALIDATED_IDS";

    @Inject
    SignUpPresenter presenter;

    @BindView(R.id.et_user_name)
    MaterialEditText etUsername;

    @BindView(R.id.et_email_address)
    MaterialEditText etEmailAddress;

    @BindView(R.id.et_password)
    MaterialEditText etPassword;

    @BindView(R.id.txt_signup)
    TextView txtSignUp;

    /**
     * Set in onAttach from the host context and cleared in onDetach, so the callbacks that use it
     * expect the fragment to be attached.
     */
    private SignUpFragmentListener listener;
    /**
     * Shared by every field validator; onSaveInstanceState reads its valid ids and
     * onActivityCreated restores from them.
     */
    private ValidatableGroup validator;
    /**
     * Kept from the last signup() call so that the success dialog can show the identifier that was
     * submitted.
     */
    private SignUpPostForm form;

    /**
     * Create validator for a field.
     *
     * @param textView a text view that needs to be validated
     * @return validator
     */
    private TextViewValidatable createFieldValidator(TextView textView) {
        TextViewValidatable textViewValidatable = new TextViewValidatable(textView);
        // Every field gets the required rule first; callers add their own specific rule to the
        // returned object afterwards.
        textViewValidatable.addValidator(new RequiredRule(getString(R.string.general_error_required)));

        // The group must already exist, because the new validatable is added to it here.
        validator.addValidatable(textViewValidatable);

        // The watcher runs this field's rules again whenever its text changes, and the group
        // listener then updates the sign-up button.
        textView.addTextChangedListener(new ValidatorTextWatcher(textViewValidatable));

        return textViewValidatable;
    }

    /**
     * Initialize the validator group and the password field.
     */
    private void initPasswordField() {
        validator = new ValidatableGroup();

        etPassword.setTypeface(Typeface.DEFAULT);
        // The password is masked from the start; revealPassword turns this masking off and on.
        etPassword.setTransformationMethod(new PasswordTransformationMethod());
    }

    /**
     * Setup email validator.
     */
    private void setupEmailValidator() {
        TextViewValidatable emailValidator = createFieldValidator(etEmailAddress);
        emailValidator.addValidator(new EmailRule(getString(R.string.general_error_email)));
    }

    /**
     * Setup password validator.
     */
    private void setupPasswordValidator() {
        final RuleValidatable passwordValidator = createFieldValidator(etPassword);

        // The minimum comes from an integer resource and is also put into the error message. For
        // example, a value of 8 rejects a 7-character password with a message that names 8.
        final int minPasswordLength = getResources().getInteger(R.integer.general_new_password_min_length);
        passwordValidator.addValidator(new MinLengthRule(minPasswordLength,
                getString(R.string.general_error_format_passwordmincharacters, minPasswordLength)));
    }

    /**
     * Setup username validator.
     */
    private void setupUsernameValidator() {
        final RuleValidatable usernameValidator = createFieldValidator(etUsername);

        // The username limit works the same way: with a maximum of 20, a 21-character name fails
        // with a message that names 20.
        final int maxLength = getResources().getInteger(R.integer.signup_username_max_length);
        usernameValidator.addValidator(new MaxLengthRule(maxLength,
                getString(R.string.general_error_format_maxcharacters, maxLength)));
    }

    /**
     * Setup form validator.
     */
    private void setupValidators() {
        validator = new ValidatableGroup();
        validator.addListener(new AbstractValidatableListener() {
            @Override
            public void onValidated(Validatable validatable, ValidationResult result) {
                // The sign-up button is enabled only while the reported result is valid, so it
                // follows each new result.
                txtSignUp.setEnabled(ValidationResult.isValid(result));
            }
        });

        setupUsernameValidator();
        setupEmailValidator();
        setupPasswordValidator();
    }

    /**
     * The host activity must implement this contract, because onAttach casts the context to it.
     */
    public interface SignUpFragmentListener {
        void onSignUpFinished();

        void onCloseRequested();

        void onTermsRequested();

    }

    public static SignUpFragment newInstance() {
        return new SignUpFragment();
    }

    private void showSuccessDialog() {
        // The dialog is built with setCancelable2(false). Its positive button logs an event and
        // tells the host the sign-up is done, while the negative and cancel callbacks do nothing.
        new MaterialDialog.Builder(
                getString(R.string.signup_format_success_content, form.getIdentifier()))
                .setTitle(getString(R.string.signup_success_title))
                .setCallback(new MaterialDialog.Callback() {
                    @Override
                    public void onPositiveClicked() {
                        tracker.trackEvent(R.string.signup_ga_event_successdialog_category,
                                R.string.signup_ga_event_successdialog_action,
                                R.string.signup_ga_event_successdialog_label);
                        listener.onSignUpFinished();
                    }

                    @Override
                    public void onNegativeClicked() {
                        //Nothing to do
                    }
                    // Holds the dialog back while the fragment is paused.
                    @Override
                    public boolean isHostPaused() {
                        return isPaused();
                    }

                    @Override
                    public void onCancelled() {
                        //Nothing to do
                    }
                })
                .setCancelable2(false)
                .build()
                .showDialog(getFragmentManager());
    }

    @Override
    public void onSignUpSuccess() {
        // Each presenter outcome closes the progress message started in signup() before showing
        // its own result.
        dismissLoading();
        showSuccessDialog();
    }

    @Override
    public void onError(String message) {
        dismissLoading();
        showError(message);
    }

    @Override
    public void showValidationErrors(Map<String, String> errors) {
        dismissLoading();
        // Server error keys map to fields: username to the username field, identifier to the email
        // field, password to the password field. A key missing from the map gives null for that
        // field.
        etUsername.setError(errors.get("username"));
        etEmailAddress.setError(errors.get("identifier"));
        etPassword.setError(errors.get("password"));
    }

    @OnClick(R.id.txt_signin)
    public void goToSignIn() {
        tracker.trackEvent(R.string.signup_ga_event_signin_category,
                R.string.signup_ga_event_signin_action,
                R.string.signup_ga_event_signin_label);
        listener.onCloseRequested();
    }

    @OnTouch(R.id.img_reveal_password)
    public boolean revealPassword(MotionEvent event) {
        // Only a non-blank password reacts. Pressing shows plain text by removing the
        // transformation, and lifting masks it again; other actions leave the display as it is.
        if (!StringUtils.isBlank(etPassword.getText().toString())) {
            if(event.getAction() == MotionEvent.ACTION_UP) {
                etPassword.setTransformationMethod(new PasswordTransformationMethod());
                // The selection is set to the end of the text after each switch, so the cursor
                // stays after the last character.
                etPassword.setSelection(etPassword.getText().length());
            } else if (event.getAction() == MotionEvent.ACTION_DOWN){
                etPassword.setTransformationMethod(null);
                etPassword.setSelection(etPassword.getText().length());
            }
        }
        // Returning true consumes every touch on the icon, even when the field is blank, so the
        // release that follows a press is still delivered here.
        return true;
    }

    @OnClick(R.id.txt_term_and_conditions)
    public void goToTermAndConditions() {
        listener.onTermsRequested();
    }

    @OnClick(R.id.txt_signup)
    public void signup() {
        tracker.trackEvent(R.string.signup_ga_event_signup_category,
                R.string.signup_ga_event_signup_action,
                R.string.signup_ga_event_signup_label);
        // The constructor takes the username, the password, then the email, in that order.
        form = new SignUpPostForm(etUsername.getText().toString(),
                etPassword.getText().toString(),
                etEmailAddress.getText().toString());
        // Shown before the request is sent; every SignUpView callback dismisses it.
        showProgressMessage(R.string.general_message_waiting);
        presenter.signUp(form);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restore the validation state
        if(savedInstanceState != null) {
            List<Integer> validatedIds = savedInstanceState.getIntegerArrayList(BUNDLE_VALIDATED_IDS);
            validator.clearResults();
            if(validatedIds != null && !validatedIds.isEmpty()) {
                validator.validateIds(validatedIds);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement SignUpFragmentListener, or this cast throws ClassCastException.
        listener = (SignUpFragmentListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before onCreateView, which calls the presenter.
        getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signup, container, false);
        // Binding fills the view fields and click handlers; it must come before initPasswordField
        // and setupValidators, which use those fields.
        unbinder = ButterKnife.bind(this, view);
        // Attached before any signup() call can reach the presenter; onDestroyView detaches it
        // again.
        presenter.attachView(this);

        initPasswordField();
        setupValidators();

        tracker.trackScreen(R.string.signup_ga_screen);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaching unsubscribes any running sign-up request, so its results no longer reach views
        // that are being destroyed.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The valid ids are copied into an ArrayList because the bundle method only takes that
        // type.
        outState.putIntegerArrayList(BUNDLE_VALIDATED_IDS, new ArrayList<>(validator.getValidIds()));
    }

}
