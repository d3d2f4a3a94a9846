/*
 * Shows the user's email and its verification state, with one action whose meaning depends on that
 * state. The status is reloaded through the presenter on every resume, on pull-to-refresh and on
 * an EMAIL data-update broadcast. showProfile turns the response into the email field plus the
 * resend counters, then renders the matching layout. The action either checks the status before
 * opening ChangeEmailActivity in add or edit mode, or asks the presenter to resend a verification
 * mail. On back press the last loaded email goes to the host activity, which sets the result and
 * finishes.
 */
package com.elbelia.fjb.features.email.status;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.Email;
import com.elbelia.core.data.model.response.OtpStatusResponse;
import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BackPressHandler;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.features.email.change.ChangeEmailActivity;
import com.elbelia.fjb.service.dataupdate.DataUpdateBroadcastReceiver;
import com.elbelia.fjb.service.dataupdate.DataUpdateType;
import com.elbelia.fjb.widget.MaterialDialog;

import javax.inject.Inject;

import androidx.core.content.ContextCompat;
import app.core.TextFormatter;
import app.util.AndroidUtils;

// Email status codes: 0 not verified, 1 verified, 2 waiting for verification, 3 no email registered.
public class EmailStatusFragment extends BaseFragment
    implements EmailStatusView, SwipeRefreshLayout.OnRefreshListener, BackPressHandler,
    DataUpdateBroadcastReceiver.DataUpdateListener {

    public static EmailStatusFragment newInstance() {
        return new EmailStatusFragment();
    }

    @BindView(R.id.swipe_container)
    CustomSwipeRefreshLayout swipeContainer;

    @BindView(R.id.container_parent)
    LinearLayout containerParent;

    @BindView(R.id.img_email_status)
    ImageView imgEmailStatus;

    @BindView(R.id.txt_greeting)
    TextView txtGreeting;

    @BindView(R.id.lbl_email)
    TextView lblEmail;

    @BindView(R.id.txt_email)
    TextView txtEmail;

    @BindView(R.id.txt_email_status)
    TextView txtEmailStatus;

    @BindView(R.id.txt_description)
    TextView txtDescription;

    @BindView(R.id.txt_action)
    TextView txtAction;

    @BindView(R.id.txt_remainder)
    TextView txtRemainder;

    @Inject
    EmailStatusPresenter presenter;

    private OnEmailStatusListener listener;

    /**
     * Null until the first successful load; the action and back-press handlers both read it.
     */
    private Email email;
    /**
     * Number of verification resends left. It is only overwritten when a response or a resend
     * success carries a value; otherwise the previous count stays.
     */
    private int resendRemainder;
    /**
     * Set from the response on every load; setActionButton uses it to enable or disable the add
     * and change actions.
     */
    private boolean canResend;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The host must implement OnEmailStatusListener; any other activity fails here with a
        // ClassCastException.
        listener = (OnEmailStatusListener) activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume also refreshes the status after returning from
        // ChangeEmailActivity.
        refreshStatus();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_email_status, container, false);
        unbinder = ButterKnife.bind(this, view);

        swipeContainer.setOnRefreshListener(this);
        // The presenter must know this view before refreshStatus first runs in onResume.
        presenter.attachView(this);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        registerDataUpdateReceiver(this);
    }

    @Override
    public void onDestroyView() {
        // Pairs with attachView in onCreateView.
        presenter.detach();
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        refreshStatus();
    }

    @OnClick(R.id.txt_action)
    public void onButtonActionClicked() {
        // The switch below unboxes the Integer id, so a missing email or id must return first;
        // unknown codes fall to default and do nothing.
        if (email == null || email.getId() == null) {
            return;
        }

        switch (email.getId()) {
            // The add path first checks the status; onStatusComplete then opens
            // ChangeEmailActivity, in add mode for this status.
            case 3:
                tracker.trackEvent(R.string.emailstatus_ga_event_add_category, R.string.emailstatus_ga_event_add_action, R.string.emailstatus_ga_event_add_label);
                presenter.checkEmailStatus();
                break;
            case 0:
                tracker.trackEvent(R.string.emailstatus_ga_event_activation_category, R.string.emailstatus_ga_event_activation_action, R.string.emailstatus_ga_event_activation_label);
                // Resend requests show the swipe spinner, which the matching completion or error
                // callback turns off.
                AndroidUtils.setRefreshingSafe(swipeContainer, true);
                presenter.sendVerificationEmail();
                break;
            case 2:
                tracker.trackEvent(R.string.emailstatus_ga_event_verification_category, R.string.emailstatus_ga_event_verification_action, R.string.emailstatus_ga_event_verification_label);
                AndroidUtils.setRefreshingSafe(swipeContainer, true);
                presenter.resendVerificationChangeEmail();
                break;
            case 1:
                tracker.trackEvent(R.string.emailstatus_ga_event_change_category, R.string.emailstatus_ga_event_change_action, R.string.emailstatus_ga_event_change_label);
                // The change path uses a progress message instead, which onStatusComplete or
                // showStatusError dismisses.
                showProgressMessage(R.string.general_message_waiting);
                presenter.checkEmailStatus();
                break;
            default:
                break;
        }
    }

    @Override
    public void showProfileError(ApiError apiError) {
        AndroidUtils.setRefreshingSafe(swipeContainer, false);
        showError(apiError.getMessage());
    }

    @Override
    public void showProfile(OtpStatusResponse otpStatusResponse) {
        email = new Email(otpStatusResponse.getStatus(), otpStatusResponse.getEmail());
        // A null remainder keeps the earlier count; for example, 2 left from a previous load stays
        // 2.
        if (otpStatusResponse.getResendRemainder() != null) {
            resendRemainder = otpStatusResponse.getResendRemainder();
        }
        canResend = otpStatusResponse.canSendOtp();
        renderEmailStatus();
    }

    @Override
    public void onProfileComplete() {
        // Only stops the spinner and tracks the screen; rendering already happened in showProfile.
        AndroidUtils.setRefreshingSafe(swipeContainer, false);
        tracker.trackScreenRes(R.string.emailstatus_ga_screen);
    }

    @Override
    public void showVerifyError(ApiError apiError) {
        AndroidUtils.setRefreshingSafe(swipeContainer, false);
        showError(apiError.getMessage());
    }

    @Override
    public void onVerifyComplete() {
        AndroidUtils.setRefreshingSafe(swipeContainer, false);
        showResendSuccessDialog();
    }

    @Override
    public void showStatusError(ApiError apiError) {
        dismissLoading();
        showError(apiError.getMessage());
    }

    @Override
    public void onStatusComplete() {
        dismissLoading();
        openChangeEmail();
    }

    @Override
    public void showResendError(ApiError apiError) {
        AndroidUtils.setRefreshingSafe(swipeContainer, false);
        showError(apiError.getMessage());
    }

    @Override
    public void showResendSuccess(int resendRemainder) {
        AndroidUtils.setRefreshingSafe(swipeContainer, false);
        showResendSuccessDialog();
        // The new count is stored before it is rendered; a success reporting 0 shows the run-out
        // label and disables the action.
        this.resendRemainder = resendRemainder;
        showResendRemainder();
    }

    @Override
    public boolean handleBackPress() {
        // Hands over the last loaded email even when it is null; the activity turns that into a
        // cancelled result.
        listener.onEmailStatusChecked(email);
        return true;
    }

    @Override
    public void onDataUpdate(DataUpdateType dataUpdateType) {
        // Other data-update types are ignored.
        if (dataUpdateType == DataUpdateType.EMAIL) {
            refreshStatus();
        }
    }

    private void renderEmailStatus() {
        // Without a status there is nothing to render, so a refresh hint is shown and the layout
        // is left as it was.
        if (email == null || email.getId() == null) {
            showError(getString(R.string.general_error_message_refresh));
            return;
        }

        containerParent.setVisibility(View.VISIBLE);
        txtEmail.setText(email.getAddress());
        txtGreeting.setText(TextFormatter.buildGreetingText(getResources(), getUserName()));

        switch (email.getId()) {
            // Status 3 gets the add-email layout; 0, 2 and 1 share the registered layout, which
            // picks its details by status.
            case 3:
                showUnregisteredState();
                break;
            case 0:
            case 2:
            case 1:
                showRegisteredState();
                break;
            default:
                break;
        }
    }

    private void showUnregisteredState() {
        imgEmailStatus.setImageResource(R.drawable.ic_unregistered_email);

        lblEmail.setVisibility(View.GONE);
        txtEmail.setVisibility(View.GONE);
        txtEmailStatus.setVisibility(View.GONE);

        txtDescription.setVisibility(View.VISIBLE);
        setActionButton(R.string.emailstatus_action_addemail);
    }

    private void showRegisteredState() {
        lblEmail.setVisibility(View.VISIBLE);
        txtEmail.setVisibility(View.VISIBLE);
        txtEmailStatus.setVisibility(View.VISIBLE);

        txtDescription.setVisibility(View.GONE);

        // The switch unboxes the id, so a null id must return first.
        if (email.getId() == null) {
            return;
        }

        switch (email.getId()) {
            case 0:
                imgEmailStatus.setImageResource(R.drawable.ic_email_waiting_verification);
                txtEmailStatus.setText(R.string.emailstatus_label_notverified);
                txtEmailStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_alpha_87));

                txtAction.setText(R.string.emailstatus_action_resendactivationemail);
                // The not-verified state always enables the action and hides the remainder,
                // whatever canResend and the resend count say.
                txtAction.setEnabled(true);
                txtRemainder.setVisibility(View.GONE);
                break;
            case 2:
                imgEmailStatus.setImageResource(R.drawable.ic_email_waiting_verification);
                txtEmailStatus.setText(R.string.emailstatus_label_waitingforverification);
                txtEmailStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_alpha_87));

                txtAction.setText(R.string.emailstatus_action_resendemailverification);
                // In the waiting state the button follows the remaining resend count rather than
                // canResend.
                showResendRemainder();
                break;
            case 1:
                imgEmailStatus.setImageResource(R.drawable.ic_email_verified);
                txtEmailStatus.setText(R.string.emailstatus_label_verified);
                txtEmailStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.teal4));
                setActionButton(R.string.emailstatus_action_changeemail);
                break;
            default:
                break;
        }
    }

    private void showResendRemainder() {
        txtRemainder.setVisibility(View.VISIBLE);
        // For example, 3 left shows the formatted count and keeps the action enabled; 0 shows the
        // run-out label and disables it.
        if (resendRemainder > 0) {
            txtRemainder.setText(getString(R.string.emailstatus_format_resendremainder, resendRemainder));
        } else {
            txtRemainder.setText(getString(R.string.emailstatus_label_runoutofresendremainder));
        }
        txtAction.setEnabled(resendRemainder != 0);
    }

    private void showResendSuccessDialog() {
        new MaterialDialog.Builder(getString(R.string.emailstatus_label_resendemailverificationsuccess))
                .setCallback(new MaterialDialog.Callback() {
                    @Override
                    public boolean isHostPaused() {
                        // Showing is left to isPaused; the button callbacks add no action of
                        // their own.
                        return isPaused();
                    }

                    @Override
                    public void onPositiveClicked() {
                    }

                    @Override
                    public void onNegativeClicked() {
                    }

                    @Override
                    public void onCancelled() {
                    }
                })
                .build()
                .showDialog(getFragmentManager());
    }

    private void setActionButton(int textResId) {
        // When sending is not allowed, the action is disabled and the remainder line shows the
        // run-out message instead of a count.
        if (canResend) {
            txtAction.setEnabled(true);
            txtRemainder.setVisibility(View.GONE);
        } else {
            txtAction.setEnabled(false);
            txtRemainder.setText(R.string.emailstatus_label_runoutofotpremainder);
            txtRemainder.setVisibility(View.VISIBLE);
        }

        txtAction.setText(textResId);
    }

    private void refreshStatus() {
        // onProfileComplete or showProfileError turns the spinner off again.
        AndroidUtils.setRefreshingSafe(swipeContainer, true);
        presenter.loadProfile();
    }

    private void openChangeEmail() {
        tracker.setSource("");

        // Only status 3 opens the plain add-mode intent; any other status, such as 1, opens the
        // edit intent with the change title.
        boolean shouldAddEmail = email.getId() != null
            && email.getId() == 3;
        Intent intent = shouldAddEmail
            ? ChangeEmailActivity.createIntent(getActivity())
            : ChangeEmailActivity.createEditIntent(getActivity());
        // Returning from this screen triggers onResume, which reloads the status.
        startActivityForResult(intent, 100);
    }

    public interface OnEmailStatusListener {
        /**
         * Called on back press with the current email, which may be null.
         */
        void onEmailStatusChecked(Email emailStatus);
    }
}
