/*
 * Collects an OTP for an email change and submits it, inside the ChangeEmailPostForm, through the
 * injected ChangeEmailView, which answers via onSuccess or onError. setupViews reads the form and
 * the edit flag from the arguments and takes the form's token as the identifier that keys the
 * countdown expiry and labels the OTP request. On a successful response a tracker event is sent,
 * with its category chosen by the edit flag, and then the host activity is told through
 * ChangeEmailOtpListener.
 */
package com.elbelia.fjb.features.otp.changeemail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core.UserPreferences;
import app.email.ChangeEmailCallback;
import app.email.ChangeEmailView;
import app.model.Tier;
import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.form.ChangeEmailPostForm;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.enums.VerificationType;
import com.elbelia.fjb.R;
import com.elbelia.fjb.features.otp.send.SendOtpFragment;

import javax.inject.Inject;

public class ChangeEmailOtpFragment extends SendOtpFragment implements ChangeEmailCallback {
    private static final String ARGUMENT_CHANGE_EMAIL_POST_FORM = "ARGUMENT_CHANGE_EMAIL_POST_FORM";
    private static final String ARGUMENT_EDIT_EMAIL = "ARGUMENT_EDIT_EMAIL";

    @Inject
    ChangeEmailView presenter;
    @Inject
    UserPreferences preferences;

    private String email;
    private ChangeEmailPostForm postForm;
    private boolean editEmail;
    private ChangeEmailOtpListener listener;
    private Tier otpRequest;

    public static ChangeEmailOtpFragment newInstance(ChangeEmailPostForm postForm,
                                                     boolean editEmail) {
        Bundle arg = new Bundle();
        arg.putParcelable(ARGUMENT_CHANGE_EMAIL_POST_FORM, postForm);
        arg.putBoolean(ARGUMENT_EDIT_EMAIL, editEmail);

        ChangeEmailOtpFragment fragment = new ChangeEmailOtpFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast ties this fragment to hosts that implement ChangeEmailOtpListener; any other
        // host throws ClassCastException at attach.
        listener = (ChangeEmailOtpListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, so presenter and preferences are still null until then.
        // onCreateView depends on this order.
        getComponent().injectChangeEmailOtpFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering here routes the results of changeEmail to onSuccess and onError.
        presenter.setCallback(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void handleError(ApiError apiError) {
        dismissLoading();
        showError(apiError.getMessage());
    }

    private void handleSendResult(BaseResponse response) {
        dismissLoading();
        // A response that arrives but reports failure shows a generic message, while handleError
        // shows the ApiError's own message.
        if (response.isSuccess()) {
            tracker.trackEvent(editEmail ? R.string.emailotp_ga_event_category_edit
                    : R.string.emailotp_ga_event_category_add
                    , R.string.emailotp_ga_event_action, R.string.emailotp_ga_event_label);
            listener.onOtpVerified();
        } else {
            showError(getString(R.string.general_error_message));
        }
    }

    @Override
    public void submitOtp() {
        showLoading(R.string.general_message_waiting);

        // The OTP is written into the form taken from the arguments, so each submit updates and
        // resends that same object.
        postForm.setOtp(getOtpCode());
        presenter.changeEmail(postForm);
    }

    @Override
    public long getExpiryTime() {
        // The key is the email string returned by getPhoneNumber, so each email has its own stored
        // expiry.
        return preferences.getOtpPhoneAvailableAt(getPhoneNumber());
    }

    @Override
    public Tier getOtpRequest() {
        // Built once and cached. Its label comes from getPhoneNumber, so a call before setupViews
        // assigns email would cache a null label.
        if (otpRequest == null) {
            otpRequest = new Tier.TierBuilder(VerificationType.EMAIL)
                    .setLabel(getPhoneNumber())
                    .build();
        }
        return otpRequest;
    }

    @Override
    public String getPhoneNumber() {
        return email;
    }

    @Override
    public void setupViews() {
        postForm = getArguments().getParcelable(ARGUMENT_CHANGE_EMAIL_POST_FORM);
        editEmail = getArguments().getBoolean(ARGUMENT_EDIT_EMAIL);

        // The form's token serves as the email identifier that getPhoneNumber returns.
        email = postForm.getToken();
    }

    @Override
    public void startCountdown(long expiryTime) {
        preferences.setOtpPhoneAvailableAt(expiryTime, getPhoneNumber());
    }

    @Override
    public void onError(ApiError apiError) {
        handleError(apiError);
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        handleSendResult(baseResponse);
    }

    public interface ChangeEmailOtpListener {
        void onOtpVerified();
    }
}
