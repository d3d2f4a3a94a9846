/*
 * Collects an OTP to add or change the user's phone number and submits it through the injected
 * PhoneOtpPresenter, which answers through the PhoneOtpView callbacks. setupViews picks the add or
 * edit form from the arguments by the edit flag and takes the phone number from it. That number
 * keys the stored countdown expiry and labels the OTP request. On a successful response the number
 * is saved to UserPreferences, a tracker event is sent and the host is told via PhoneOtpListener.
 */
package com.elbelia.fjb.features.otp.phone;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core.UserPreferences;
import app.model.Tier;
import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.form.AddPhonePostForm;
import com.elbelia.core.data.model.form.EditPhonePostForm;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.enums.VerificationType;
import com.elbelia.fjb.R;
import com.elbelia.fjb.features.otp.send.SendOtpFragment;
import phoneotp.PhoneOtpPresenter;
import phoneotp.PhoneOtpView;

import javax.inject.Inject;

public class PhoneOtpFragment extends SendOtpFragment implements PhoneOtpView {
    private static final String ARGUMENT_EDIT_PHONE_POST_FORM = "ARGUMENT_EDIT_PHONE_POST_FORM";
    private static final String ARGUMENT_ADD_PHONE_POST_FORM = "ARGUMENT_ADD_PHONE_POST_FORM";
    private static final String ARGUMENT_EDIT = "ARGUMENT_EDIT";

    @Inject
    PhoneOtpPresenter presenter;
    @Inject
    UserPreferences preferences;

    private String phoneNumber;
    private AddPhonePostForm addForm;
    private EditPhonePostForm editForm;
    private boolean editMode;
    private PhoneOtpListener listener;
    private Tier otpRequest;

    public static PhoneOtpFragment newAddInstance(AddPhonePostForm addForm) {
        PhoneOtpFragment fragment = new PhoneOtpFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARGUMENT_ADD_PHONE_POST_FORM, addForm);
        args.putBoolean(ARGUMENT_EDIT, false);
        fragment.setArguments(args);
        return fragment;
    }

    public static PhoneOtpFragment newEditInstance(EditPhonePostForm editForm) {
        PhoneOtpFragment fragment = new PhoneOtpFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARGUMENT_EDIT_PHONE_POST_FORM, editForm);
        args.putBoolean(ARGUMENT_EDIT, true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement PhoneOtpListener; otherwise the cast throws
        // ClassCastException at attach.
        listener = (PhoneOtpListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onCreateView, which dereferences presenter.
        getComponent().injectPhoneOtpFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Add and edit errors both go to handleError, and both kinds of response go to
        // handleSendResult, so one path serves both modes.
        presenter.setCallback(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAddPhoneResponse(BaseResponse response) {
        handleSendResult(response);
    }

    @Override
    public void onEditPhoneError(ApiError error) {
        handleError(error);
    }

    @Override
    public void onAddPhoneError(ApiError error) {
        handleError(error);
    }

    private void handleError(ApiError apiError) {
        dismissLoading();
        showError(apiError.getMessage());
    }

    private void handleSendResult(BaseResponse response) {
        dismissLoading();
        if (response.isSuccess()) {
            // setupViews assigns only the form that matches editMode, so the number saved is the
            // one just submitted. For example, in edit mode editForm.getPhone() is stored and
            // addForm stays null.
            preferences.setPhoneNumber(editMode ? editForm.getPhone() : addForm.getPhone());
            tracker.trackEvent(editMode ? R.string.phoneotp_ga_event_category_change :
                    R.string.phoneotp_ga_event_category_add, R.string.phoneotp_ga_event_action,
                    R.string.phoneotp_ga_event_label);

            listener.onOtpVerified();
        } else {
            // A response that reports failure shows a generic message rather than server text.
            showError(getString(R.string.general_error_message));
        }
    }

    @Override
    public void submitOtp() {
        showLoading(R.string.general_message_waiting);
        // The branch must follow editMode, because the form for the other mode was never assigned
        // and is null.
        if (editMode) {
            editForm.setOtp(getOtpCode());
            presenter.editPhone(editForm);
        } else {
            addForm.setOtp(getOtpCode());
            presenter.addPhone(addForm);
        }
    }

    @Override
    public long getExpiryTime() {
        return preferences.getOtpPhoneAvailableAt(getPhoneNumber());
    }

    @Override
    public Tier getOtpRequest() {
        if (otpRequest == null) {
            // Cached after the first call. If setupViews found no form, phoneNumber is still null
            // and the label is null.
            otpRequest = new Tier.TierBuilder(VerificationType.PHONE)
                    .setLabel(phoneNumber)
                    .build();
        }
        return otpRequest;
    }

    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public void setupViews() {
        editMode = getArguments().getBoolean(ARGUMENT_EDIT);
        if (editMode) {
            editForm = getArguments().getParcelable(ARGUMENT_EDIT_PHONE_POST_FORM);
            if (editForm != null) {
                phoneNumber = editForm.getPhone();
            } else {
                // A missing form ends the screen with an error and leaves phoneNumber null for the
                // expiry lookup and the request label.
                showErrorAndFinish(getString(R.string.general_error_msg), true);
            }
        } else {
            addForm = getArguments().getParcelable(ARGUMENT_ADD_PHONE_POST_FORM);
            if (addForm != null) {
                phoneNumber = addForm.getPhone();
            } else {
                showErrorAndFinish(getString(R.string.general_error_msg), true);
            }
        }
    }

    @Override
    public void startCountdown(long expiryTimeInMillis) {
        // Stored per phone number; getExpiryTime reads back the value saved here for the same
        // number.
        preferences.setOtpPhoneAvailableAt(expiryTimeInMillis, getPhoneNumber());
    }

    @Override
    public void onEditPhoneResponse(BaseResponse baseResponse) {
        handleSendResult(baseResponse);
    }

    public interface PhoneOtpListener {
        void onOtpVerified();
    }
}
