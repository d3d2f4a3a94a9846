/*
 * Collects a username and password, validates them as the user types, and sends credentials or a
 * social login request to SignInPresenter, which reports back through the SignInView callbacks. A
 * loading flag drives the sign-in button and the progress spinner. That flag and the ids of fields
 * that passed validation are saved, so both survive recreation. The presenter is attached for
 * social login in onCreate and as the view in onCreateView, and its request is released in
 * onDestroyView. Success on any path ends in navigateAfterSignIn, which tracks the event,
 * subscribes to topics, flags a full refresh and asks the host to finish.
 */
package com.elbelia.fjb.features.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.features.signup.SignUpActivity;

import app.core.SocialPlatform;
import app.core.TopicSubscriber;
import app.core.UserPreferences;
import app.util.AndroidUtils;
import app.util.StringUtils;

import login.LoginHost;

import validation.AbstractValidatable;
import validation.AbstractValidatableListener;
import validation.TextViewValidatable;
import validation.Validatable;
import validation.ValidatableGroup;
import validation.ValidationResult;
import validation.ValidatorTextWatcher;

import rules.MinLengthRule;
import rules.RequiredRule;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SignInFragment extends BaseFragment implements
        SignInView,
        TextView.OnEditorActionListener,
        LoginHost {

    /**
     * Bundle keys for the ids of fields that held a valid result and for the loading flag. They
     * are written in onSaveInstanceState and read back in onViewStateRestored.
     */
    private static final String BUNDLE_VALIDATED_IDS = "BUNDLE_VALIDATED_IDS";
    private static final String BUNDLE_IN_PROGRESS = "BUNDLE_IN_PROGRESS";
    /**
     * onActivityResult matches this code, so only a successful sign-up leads straight to
     * navigateAfterSignIn; results with other codes still reach the presenter.
     */
    private static final int SIGN_UP_REQUEST_CODE = 101;

    /**
     * These fields are package-visible rather than private because SignInFragment_MembersInjector
     * assigns them directly.
     */
    @Inject
    SignInPresenter presenter;

    @Inject
    UserPreferences preferences;

    @Inject
    TopicSubscriber topicSubscriber;

    /**
     * The bound views are likewise package-visible, since SignInFragment_ViewBinding sets them on
     * bind and nulls them on unbind.
     */
    @BindView(R.id.et_user_name)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.swipe_container)
    CustomSwipeRefreshLayout swipeContainer;
    @BindView(R.id.txt_sign_in)
    TextView txtSignin;
    @BindView(R.id.txt_forgot_password)
    TextView txtForgotPassword;

    private SignInListener listener;
    private ValidatableGroup validator;
    /**
     * Mirrors the last value passed to setLoading, so onResume can reapply it and
     * onSaveInstanceState can store it.
     */
    private boolean loading;

    public static SignInFragment newInstance() {
        SignInFragment signInFragment = new SignInFragment();
        return signInFragment;
    }

    /**
     * Builds a required-field check for the view and registers it in the shared group, so its
     * results reach the group listener. It then revalidates on every text change and returns the
     * validatable so callers can add more rules. The local named validator shadows the field;
     * this.validator is the group.
     */
    private TextViewValidatable addRequiredValidator(TextView textView) {
        TextViewValidatable validator = new TextViewValidatable(textView);
        validator.addValidator(new RequiredRule(
                getString(R.string.general_error_required)));
        this.validator.addValidatable(validator);

        textView.addTextChangedListener(new ValidatorTextWatcher(validator));
        return validator;
    }

    private void setupPasswordField() {
        etPassword.setOnEditorActionListener(this);
        etPassword.setTypeface(Typeface.DEFAULT);

        // Pull-to-refresh is switched off; the container only shows progress, driven by
        // setLoading.
        swipeContainer.setEnabled(false);
    }

    private void addPasswordLengthValidator() {
        final AbstractValidatable validator = addRequiredValidator(etPassword);
        // The minimum length comes from an integer resource and is also placed in the error text.
        // With a minimum of 6, a 4-character password is not empty but is still rejected by this
        // rule.
        final int minLength = getResources().getInteger(R.integer.general_using_password_min_length);
        validator.addValidator(new MinLengthRule(minLength,
                getString(R.string.general_error_format_mincharacters, minLength)));
    }

    private void addUsernameValidator() {
        addRequiredValidator(etUsername);
    }

    /**
     * Must run after ButterKnife.bind, because the validators attach to the bound fields and the
     * listener toggles txtSignin.
     */
    private void setupValidation() {
        validator = new ValidatableGroup();
        validator.addListener(new AbstractValidatableListener() {
            @Override
            public void onValidated(Validatable validatable, ValidationResult result) {
                // Each validation result switches the sign-in button on or off. onLoginClicked
                // depends on this, since it does no checks of its own.
                txtSignin.setEnabled(ValidationResult.isValid(result));
            }
        });

        addUsernameValidator();
        addPasswordLengthValidator();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement SignInListener; any other host throws
        // ClassCastException here.
        listener = (SignInListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before the presenter calls below, which would otherwise use a null
        // field.
        getComponent().inject(this);

        presenter.attachSocialView(this);

        // An already verified user skips the form. Navigation runs before any view exists, so
        // etPassword is still null here and the host's hideKeyboardAndFinish has to accept null.
        if (isVerified()) {
            navigateAfterSignIn();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signin, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter.attachView(this);
        setupPasswordField();
        setupValidation();

        tracker.trackScreen(R.string.signin_ga_screen);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Releases the presenter's running login request before the views are torn down.
        presenter.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Cleared so that no listener call reaches a host this fragment has left.
        listener = null;
        super.onDetach();
    }

    private void navigateAfterSignIn() {
        tracker.trackEvent(R.string.signin_ga_event_signin_category, R.string.signin_ga_event_signin_action, R.string.signin_ga_event_signin_label);
        tracker.sendCustomDimension(1, getUserId());
        topicSubscriber.subscribeAll();
        preferences.setAllRefreshNeeded(true);
        // Passes the password field so the host can hide the keyboard tied to its window before
        // finishing with RESULT_OK.
        listener.hideKeyboardAndFinish(etPassword);
    }

    /**
     * call when user click sign in button on the screen
     */
    @OnClick(R.id.txt_sign_in)
    final void onLoginClicked() {
        attemptSignIn();
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The keyboard action path validates the whole group first, unlike the button click. It
        // returns true in every case, so the editor action is always consumed even when nothing is
        // sent.
        if (ValidationResult.isValid(validator.validate())) {
            attemptSignIn();
        }
        return true;
    }

    @OnClick(R.id.txt_sign_up)
    final void goToSignUp() {
        tracker.setSource("");
        // Sign-up is started from the fragment, so its result returns to this fragment's
        // onActivityResult with SIGN_UP_REQUEST_CODE.
        startActivityForResult(SignUpActivity.newIntent(getActivity()), SIGN_UP_REQUEST_CODE);
    }

    @OnClick(R.id.img_login_twitter)
    final void onTwitterSignInClicked() {
        tracker.trackEvent(R.string.signin_ga_event_thirdparty_category, R.string.signin_ga_event_thirdparty_action, R.string.signin_ga_event_thirdparty_label_twitter);
        // Loading is shown before the presenter call. The presenter's LoginListener callbacks
        // clear it on cancel or failure, and onSignInFailed or onSignInSuccess clear it after the
        // server request.
        setLoading(true);
        AndroidUtils.hideKeyboard(getActivity());
        presenter.loginWithTwitter();
    }

    /**
     * Shows the password as plain text while the icon is pressed and masks it again on release,
     * putting the cursor back at the end after each switch. Blank text leaves the field as it is.
     * True is returned in every case so the gesture is consumed and the later UP event is still
     * delivered.
     */
    @OnTouch(R.id.img_reveal_password)
    final boolean revealPassword(View v, MotionEvent event) {
        String password = etPassword.getText().toString();
        if (!StringUtils.isBlank(password)) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                etPassword.setTransformationMethod(new PasswordTransformationMethod());
                etPassword.setSelection(etPassword.getText().length());
            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                etPassword.setTransformationMethod(null);
                etPassword.setSelection(etPassword.getText().length());
            }
        }

        return true;
    }

    @OnClick(R.id.img_login_facebook)
    final void onFacebookSignInClicked() {
        tracker.trackEvent(R.string.signin_ga_event_thirdparty_category, R.string.signin_ga_event_thirdparty_action, R.string.signin_ga_event_thirdparty_label_facebook);
        setLoading(true);
        AndroidUtils.hideKeyboard(getActivity());
        presenter.loginWithFacebook();
    }

    @OnClick(R.id.txt_forgot_password)
    final void onForgotPasswordClicked() {
        tracker.trackEvent(R.string.signin_ga_event_forgotpassword_category, R.string.signin_ga_event_forgotpassword_action, R.string.signin_ga_event_forgotpassword_label);
        listener.goToForgotPassword();
    }

    private void attemptSignIn() {
        String userName = etUsername.getText().toString();
        String password = etPassword.getText().toString();
        // The device id is sent along with the credentials. The presenter trims the username, but
        // the password is sent exactly as typed.
        String deviceId = AndroidUtils.createDeviceId(getActivity());
        setLoading(true);

        AndroidUtils.hideKeyboard(getActivity());
        presenter.loginWithCredentials(userName, password, deviceId);
    }

    @OnClick(R.id.img_login_google)
    final void onGoogleSignInClicked() {
        tracker.trackEvent(R.string.signin_ga_event_thirdparty_category, R.string.signin_ga_event_thirdparty_action, R.string.signin_ga_event_thirdparty_label_google);
        setLoading(true);
        AndroidUtils.hideKeyboard(getActivity());
        presenter.loginWithGoogle();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reapplies the flag, which onViewStateRestored may have restored from the bundle, so the
        // button and spinner match the state after recreation.
        setLoading(loading);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The valid ids are copied into an ArrayList because Bundle stores Integer lists only as
        // ArrayList.
        outState.putIntegerArrayList(BUNDLE_VALIDATED_IDS,
                new ArrayList<>(validator.getValidIds()));
        outState.putBoolean(BUNDLE_IN_PROGRESS, loading);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState != null) {
            List<Integer> validatedIds = savedInstanceState.getIntegerArrayList(BUNDLE_VALIDATED_IDS);
            // Results are cleared first, and then only the saved ids are validated again; a
            // missing or empty list leaves them all cleared.
            validator.clearResults();

            if (validatedIds != null && !validatedIds.isEmpty()) {
                validator.validateIds(validatedIds);
            }

            // Only the flag is restored here; onResume applies it to the views.
            loading = savedInstanceState.getBoolean(BUNDLE_IN_PROGRESS, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to the presenter first, which passes it to the social login service;
        // only after that is a successful sign-up checked.
        presenter.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == SIGN_UP_REQUEST_CODE) {
            navigateAfterSignIn();
        }
    }

    @Override
    public void showErrorResource(int errorResourceId) {
        super.showError(getString(errorResourceId));
    }

    @Override
    public void onSignInSuccess() {
        // The settings sync is started before navigating, because navigateAfterSignIn ends with
        // the host finishing.
        listener.startSettingsSync();
        setLoading(false);
        navigateAfterSignIn();
    }

    @Override
    public Context getHostContext() {
        return getContext();
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;

        txtSignin.setEnabled(!loading);
        AndroidUtils.setRefreshingSafe(swipeContainer, loading);
    }

    @Override
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onSignInFailed(ApiError apiError, SocialPlatform socialPlatform) {
        setLoading(false);

        // An error code of 499 also runs checkUserBanned; the platform sign-out and the error
        // message below still follow.
        if (apiError.getCode() == 499) {
            checkUserBanned();
        }

        // Signs out of the platform whose token failed. ELBELIA credential logins match none of
        // these branches.
        if (socialPlatform == SocialPlatform.GOOGLE) {
            presenter.logoutGoogle();
        } else if (socialPlatform == SocialPlatform.FACEBOOK) {
            presenter.logoutFacebook();
        } else if (socialPlatform == SocialPlatform.TWITTER) {
            presenter.logoutTwitter();
        }

        // Codes 1024 and 1023 select fixed string resources; any other code shows the message
        // carried by the ApiError.
        if (apiError.getCode() == 1024) {
            showError(getString(R.string.signin_error_sociallogin_notconnected));
        } else if (apiError.getCode() == 1023) {
            showError(getString(R.string.signin_error_sociallogin_notregistered));
        } else {
            showError(apiError.getMessage());
        }
    }

    @Override
    public void showError(String message) {
        // Exposes the base class showError as the SignInView method that the presenter calls.
        super.showError(message);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * Callbacks the host activity must provide. SignInActivity implements them, and onAttach casts
     * the host to this type.
     */
    public interface SignInListener {

        void goToForgotPassword();

        void startSettingsSync();

        void hideKeyboardAndFinish(EditText etPassword);
    }
}
