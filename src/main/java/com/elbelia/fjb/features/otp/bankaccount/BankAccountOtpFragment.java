/*
 * Sends the bank account form with the entered OTP to the presenter, which adds the account or
 * edits an existing one. Which call is made depends on whether an account id was given. Results
 * come back through the view callbacks, which dismiss loading and show either an error or a
 * success dialog. Closing that dialog tells the host activity. The OTP countdown expiry is stored
 * in user preferences.
 */
package com.elbelia.fjb.features.otp.bankaccount;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.form.BankAccountOtpPostForm;
import com.elbelia.core.data.model.form.BankAccountPostForm;
import com.elbelia.core.enums.VerificationType;
import com.elbelia.fjb.R;
import com.elbelia.fjb.features.otp.send.SendOtpFragment;
import com.elbelia.fjb.widget.MaterialDialog;

import javax.inject.Inject;

import app.core.UserPreferences;
import app.model.Tier;
import app.util.StringUtils;

public class BankAccountOtpFragment extends SendOtpFragment implements contract.BankAccountOtpView {
    @Inject
    contract.BankAccountOtpPresenter presenter;
    @Inject
    UserPreferences preferences;

    private BankAccountOtpListener listener;
    private BankAccountPostForm postForm;
    /**
     * Built once on first request and then cached.
     */
    private Tier otpRequest;
    private String phoneNumber, bankAccountId;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (BankAccountOtpListener)context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is attached before the parent view is created, so any presenter callback during
        // setup can reach this fragment.
        presenter.attachView(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onBankAccountAdded() {
        trackAndShowSuccess();
    }

    @Override
    public void onBankAccountEdited() {
        trackAndShowSuccess();
    }

    @Override
    public void onAddBankAccountFailed(ApiError apiError) {
        showResult(apiError);
    }

    @Override
    public void onEditBankAccountFailed(ApiError apiError) {
        showResult(apiError);
    }

    @Override
    public void setupViews() {
        // The argument keys must match those written in newInstance.
        postForm = getArguments().getParcelable("ARGUMENT_BANK_ACCOUNT_POST_FORM");
        phoneNumber = getArguments().getString("ARGUMENT_PHONE_NUMBER");
        bankAccountId = getArguments().getString("ARGUMENT_BANK_ACCOUNT_ID");
    }

    @Override
    public void submitOtp() {
        // Copies the stored form and adds the entered code. The local postForm hides the field,
        // which stays unchanged.
        BankAccountOtpPostForm postForm = new BankAccountOtpPostForm.BankAccountOtpPostFormBuilder(this.postForm)
                .withOtp(getOtpCode())
                .build();

        // The progress message stays until a success or failure callback dismisses it.
        showProgressMessage(R.string.general_message_waiting);

        // With a non-blank account id the edit call is used and that id is sent. Otherwise the
        // account is added.
        if (isEditing()) {
            presenter.editBankAccount(bankAccountId, postForm);
        } else {
            presenter.addBankAccount(postForm);
        }
    }

    @Override
    public long getExpiryTime() {
        // Reading the expiry from preferences lets a countdown carry over when the screen is
        // opened again.
        return preferences.getOtpBankAvailableAt();
    }

    @Override
    public void startCountdown(long expiryTime) {
        // Only stores the expiry. The countdown display itself is not started here.
        preferences.setOtpBankAvailableAt(expiryTime);
    }

    @Override
    public Tier getOtpRequest() {
        // The label is the phone number taken from the arguments.
        if (otpRequest == null) {
            otpRequest = new Tier.TierBuilder(VerificationType.BANK_ACCOUNT)
                    .setLabel(getPhoneNumber())
                    .build();
        }

        return otpRequest;
    }

    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }



    private void showResult(ApiError error) {
        // Dismisses the loading state first so the error is not hidden behind the progress
        // message.
        dismissLoading();
        showError(error.getMessage());
    }

    private void trackAndShowSuccess() {
        dismissLoading();
        // The category depends on edit or add, while the action and label are the same for both.
        tracker.trackEvent(isEditing() ? R.string.bankaccountotp_ga_event_confirm_category_edit :
                R.string.bankaccountotp_ga_event_confirm_category_add,
                R.string.bankaccountotp_ga_event_confirm_action,
                R.string.bankaccountotp_ga_event_confirm_label);

        showSuccessDialog();
    }

    private boolean isEditing() {
        // A null, empty or blank id means add, so an id of only spaces also counts as add.
        return !StringUtils.isBlank(bankAccountId);
    }

    /**
     * The account id may be null for a new account, which isEditing later reads as add.
     */
    public static BankAccountOtpFragment newInstance(BankAccountPostForm postForm, String phoneNumber, String bankAccountId) {
        Bundle args = new Bundle();
        args.putParcelable("ARGUMENT_BANK_ACCOUNT_POST_FORM", postForm);
        args.putString("ARGUMENT_PHONE_NUMBER", phoneNumber);
        args.putString("ARGUMENT_BANK_ACCOUNT_ID", bankAccountId);
        BankAccountOtpFragment fragment = new BankAccountOtpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showSuccessDialog() {
        // Set before the dialog opens, so other screens can refresh the account list even if the
        // dialog is never confirmed.
        preferences.setBankAccountRefreshNeeded(true);
        // The message reads edit or add success according to isEditing.
        new MaterialDialog.Builder(getString(isEditing() ?
                R.string.sendotp_label_editbankaccountsuccess :
                R.string.sendotp_label_addbankaccountsuccess),
                getString(R.string.general_label_ok))
                .setDrawableResId(R.drawable.ic_blueguy_ok)
                .setCallback(new MaterialDialog.Callback() {
                    @Override
                    public void onPositiveClicked() {
                        listener.onOtpVerified();
                    }

                    // No action is taken, so the dialog does not complete the flow through this
                    // button.
                    @Override
                    public void onNegativeClicked() {

                    }

                    // Cancelling the dialog completes the flow just as confirming it does.
                    @Override
                    public void onCancelled() {
                        listener.onOtpVerified();
                    }

                    @Override
                    public boolean isHostPaused() {
                        // The dialog is not shown while the fragment is paused.
                        return isPaused();
                    }
                })
                .build()
                .showDialog(getFragmentManager());
    }

    public interface BankAccountOtpListener {
        void onOtpVerified();
    }
}
