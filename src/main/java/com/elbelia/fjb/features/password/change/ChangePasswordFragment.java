/*
 * Collects the current, new and repeated password, checks them as the user types, and hands them
 * to the injected presenter when Save is tapped. ButterKnife binds fields and handlers in
 * onCreateView. The presenter is then attached and the validation group is built. The presenter
 * reports back through the ChangePasswordView methods, and each of them first dismisses the
 * progress message that onSaveClicked showed. Navigation goes through the hosting context, which
 * must implement ChangePasswordListener. The reveal icons unmask a field only while they are held
 * down.
 */
package com.elbelia.fjb.features.password.change;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.widget.MaterialDialog;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.Map;

import javax.inject.Inject;

import rules.ConfirmPasswordRule;
import rules.MinLengthRule;
import rules.RequiredRule;
import app.util.StringUtils;
import validation.AbstractValidatable;
import validation.AbstractValidatableListener;
import validation.TextViewValidatable;
import validation.ValidatableGroup;
import validation.Validatable;
import validation.ValidationResult;
import validation.ValidatorTextWatcher;

public class ChangePasswordFragment extends BaseFragment implements ChangePasswordView {
    @BindView(R.id.et_current_password)
    MaterialEditText etCurrentPassword;
    @BindView(R.id.et_new_password)
    MaterialEditText etNewPassword;
    @BindView(R.id.et_confirm_new_password)
    MaterialEditText etConfirmNewPassword;
    @BindView(R.id.txt_save)
    TextView txtSave;

    @Inject
    ChangePasswordPresenter presenter;

    /**
     * Set in onAttach from the host context and used after success to close the screen and from
     * the forgot-password link to open that screen.
     */
    private ChangePasswordListener listener;
    /**
     * Group holding the validatables of all three fields; it must be created in setupValidation
     * before any field validator, because createRequiredValidator registers each one into it.
     */
    private ValidatableGroup validator;

    public static ChangePasswordFragment newInstance() {
        return new ChangePasswordFragment();
    }

    @Override
    public void showSuccess(BaseResponse response) {
        dismissLoading();

        // Success is confirmed through a dialog whose positive button closes the whole screen
        // through the listener.
        new MaterialDialog.Builder(getString(R.string.changepassword_label_success))
                .setCancelable2(false)
                .setCallback(new MaterialDialog.Callback() {
                    @Override
                    public void onPositiveClicked() {
                        listener.close();
                    }

                    @Override
                    public boolean isHostPaused() {
                        // Defers to the fragment so the dialog is not shown while the fragment is
                        // paused.
                        return ChangePasswordFragment.this.isPaused();
                    }

                    @Override
                    public void onNegativeClicked() {
                        // nothing to do
                    }

                    @Override
                    public void onCancelled() {
                        // nothing to do
                    }
                }).build().showDialog(getChildFragmentManager());
    }

    @Override
    public void showValidationErrors(Map<String, String> errors) {
        dismissLoading();

        // Server errors are read under the keys "new_password" and "repeat_password"; a key
        // missing from the map gives null here.
        etNewPassword.setError(errors.get("new_password"));
        etConfirmNewPassword.setError(errors.get("repeat_password"));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast throws ClassCastException when the host does not implement
        // ChangePasswordListener, so every host activity must implement it.
        listener = (ChangePasswordListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection happens in onCreate so that presenter is already set when onCreateView
        // attaches the view to it.
        getComponent().inject(ChangePasswordFragment.this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        // Binding must come first because attachView's callbacks, applyDefaultTypeface and
        // setupValidation all use the bound views.
        unbinder = ButterKnife.bind(ChangePasswordFragment.this, view);

        presenter.attachView(ChangePasswordFragment.this);

        tracker.trackScreen(R.string.changepassword_ga_screen);

        applyDefaultTypeface();

        setupValidation();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaching unsubscribes any request still in flight before the views are torn down.
        presenter.detachView();

        super.onDestroyView();
    }

    @Override
    public void onError(String message) {
        dismissLoading();

        showError(message);
    }

    @OnClick(R.id.txt_forgot_password)
    void onForgotPasswordClicked() {
        tracker.trackEvent(
                R.string.changepassword_ga_event_forgotpassword_category,
                R.string.changepassword_ga_event_forgotpassword_action,
                R.string.changepassword_ga_event_forgotpassword_label);

        listener.openForgotPassword();
    }

    @OnTouch(R.id.img_reveal_confirm_new_password)
    boolean onRevealConfirmNewPasswordTouched(MotionEvent event) {
        return togglePasswordVisibility(etConfirmNewPassword, event);
    }

    @OnTouch(R.id.img_reveal_current_password)
    boolean onRevealCurrentPasswordTouched(MotionEvent event) {
        return togglePasswordVisibility(etCurrentPassword, event);
    }

    @OnTouch(R.id.img_reveal_new_password)
    boolean onRevealNewPasswordTouched(MotionEvent event) {
        return togglePasswordVisibility(etNewPassword, event);
    }

    @OnClick(R.id.txt_save)
    void onSaveClicked() {
        tracker.trackEvent(
                R.string.changepassword_ga_event_save_category,
                R.string.changepassword_ga_event_save_action,
                R.string.changepassword_ga_event_save_label);

        // The progress message stays up until showSuccess, showValidationErrors or onError
        // dismisses it. The raw text of all three fields is sent unchanged, and the presenter
        // ignores the tap while an earlier request is still active.
        showProgressMessage(R.string.general_message_waiting);
        presenter.changePassword(
                etCurrentPassword.getText().toString(),
                etNewPassword.getText().toString(),
                etConfirmNewPassword.getText().toString());
    }

    private void applyDefaultTypeface() {
        etCurrentPassword.setTypeface(Typeface.DEFAULT);
        etNewPassword.setTypeface(Typeface.DEFAULT);
        etConfirmNewPassword.setTypeface(Typeface.DEFAULT);
    }

    /**
     * The current password must be non-empty and at least general_using_password_min_length
     * characters long, and that limit is formatted into the error text.
     */
    private TextViewValidatable createCurrentPasswordValidator() {
        TextViewValidatable currentPassword = createRequiredValidator(etCurrentPassword);

        int minLength = getResources().getInteger(R.integer.general_using_password_min_length);
        currentPassword.addValidator(new MinLengthRule(minLength, getString(R.string.general_error_format_mincharacters, minLength)));

        return currentPassword;
    }

    /**
     * Builds the rules for both the new and the confirmation field but returns only the
     * confirmation validatable. Both are already in the group through createRequiredValidator, so
     * the caller may ignore the result.
     */
    private TextViewValidatable createNewPasswordValidator() {
        AbstractValidatable newPassword = createRequiredValidator(etNewPassword);
        final TextViewValidatable confirmPassword = createRequiredValidator(etConfirmNewPassword);

        int minLength = getResources().getInteger(R.integer.general_new_password_min_length);
        // The new password and its confirmation share the minimum from
        // general_new_password_min_length; for example, with a limit of 8, a 7-character entry
        // fails the MinLengthRule on either field.
        newPassword.addValidator(new MinLengthRule(minLength, getString(R.string.general_error_format_passwordmincharacters, minLength)));

        // re-validate the confirmation whenever the new password changes
        etNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // nothing to do
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a confirmation the user has already typed into is rechecked, so editing the
                // new password re-runs the match check against it.
                if (!StringUtils.isBlank(etConfirmNewPassword.getText().toString())) {
                    confirmPassword.validate();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // nothing to do
            }
        });

        // ConfirmPasswordRule receives the new-password field itself rather than a fixed string.
        confirmPassword.addValidator(new ConfirmPasswordRule(getString(R.string.changepassword_error_confirmnewpassword), etNewPassword));
        confirmPassword.addValidator(new MinLengthRule(minLength, getString(R.string.general_error_format_passwordmincharacters, minLength)));
        confirmPassword.clearResult();

        return confirmPassword;
    }

    /**
     * Attaches a RequiredRule to the field, registers the validatable in the shared group and
     * revalidates it through a ValidatorTextWatcher on every text change. If validator is still
     * null, the addValidatable call throws NullPointerException.
     */
    private TextViewValidatable createRequiredValidator(EditText editText) {
        TextViewValidatable required = new TextViewValidatable(editText);
        required.addValidator(new RequiredRule(getString(R.string.general_error_required)));
        validator.addValidatable(required);

        editText.addTextChangedListener(new ValidatorTextWatcher(required));

        return required;
    }

    private void setupValidation() {
        // The group listener sets Save's enabled state from each result it reports, so the button
        // follows the most recent validation.
        validator = new ValidatableGroup();
        validator.addListener(new AbstractValidatableListener() {
            @Override
            public void onValidated(Validatable validatable, ValidationResult result) {
                txtSave.setEnabled(ValidationResult.isValid(result));
            }
        });

        // Neither return value is kept, because each validatable is already added to the group.
        createCurrentPasswordValidator();
        createNewPasswordValidator();
    }

    /**
     * Shows a field in clear text only while the reveal icon is held: ACTION_DOWN removes the
     * password mask, ACTION_UP restores it, and the cursor moves to the end each time. Blank
     * fields and any other action leave the field unchanged.
     */
    private boolean togglePasswordVisibility(EditText editText, MotionEvent event) {
        if (!StringUtils.isBlank(editText.getText().toString())) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                editText.setTransformationMethod(new PasswordTransformationMethod());
                editText.setSelection(editText.getText().length());
            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                editText.setTransformationMethod(null);
                editText.setSelection(editText.getText().length());
            }
        }

        // Returning true consumes every event, including ACTION_DOWN, which Android requires
        // before it delivers the later ACTION_UP of the same gesture to this listener.
        return true;
    }

    /**
     * Implemented by the hosting activity; onAttach casts the context to this type.
     */
    public interface ChangePasswordListener {
        void close();

        void openForgotPassword();
    }
}
