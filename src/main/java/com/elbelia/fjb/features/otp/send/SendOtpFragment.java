/*
 * Base screen for entering an OTP. It shows the masked phone number, sends a request through the
 * presenter when the view is created and the cool-down allows it, and switches between a resend
 * link and a wait-until-tomorrow notice. Subclasses supply the request tier, the expiry time, the
 * countdown display and the submit action. Every gate reads remainingSeconds, the gap between
 * getExpiryTime and the current time in seconds. Presenter callbacks feed back into those same
 * checks, and the back key opens a confirmation dialog that can close the host activity.
 */
package com.elbelia.fjb.features.otp.send;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.OtpResponse;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BackPressHandler;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.widget.MaterialDialog;
import com.rengwuxian.materialedittext.MaterialEditText;

import androidx.core.content.ContextCompat;
import app.model.Tier;
import app.core.UserPreferences;
import rules.RequiredRule;
import app.util.StringUtils;
import app.util.TimeUtils;
import validation.AbstractValidatableListener;
import validation.TextViewValidatable;
import validation.Validatable;
import validation.ValidationResult;
import validation.ValidatorTextWatcher;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public abstract class SendOtpFragment extends BaseFragment implements OtpView, BackPressHandler {
    /**
     * Implemented by the context this fragment attaches to; onAttach casts to it and the back
     * dialog's positive button calls close.
     */
    public interface OtpHost {
        void close();
    }

    @Inject
    OtpPresenter otpPresenter;
    @Inject
    UserPreferences preferences;

    @BindView(R.id.txt_phone_number)
    TextView txtPhoneNumber;
    @BindView(R.id.et_otp_code)
    MaterialEditText etOtpCode;
    @BindView(R.id.txt_confirm)
    TextView txtConfirm;
    @BindView(R.id.txt_waiting_info)
    TextView txtWaitingTime;
    @BindView(R.id.txt_resend)
    TextView txtResend;

    private TextViewValidatable validator;
    private OtpHost host;
    private MaterialDialog backDialog;

    private boolean autoSendPending;

    /**
     * Receives availableAt from a successful response, or the number parsed from an error message.
     */
    public abstract void startCountdown(long expiryTime);

    /**
     * Must be in seconds, the unit of TimeUtils.currentTimeSeconds, because remainingSeconds
     * subtracts the two directly.
     */
    public abstract long getExpiryTime();

    public abstract Tier getOtpRequest();

    public abstract void setupViews();

    public abstract void submitOtp();

    public abstract String getPhoneNumber();

    @Override
    public void onOtpRequestCompleted() {
        updateWaitingState();
    }

    /**
     * Dismisses the progress shown by sendOtpRequest. The wait notice appears only when more than
     * the limit remains; otherwise visibility stays as sendOtpRequest or onResume left it.
     */
    private void updateWaitingState() {
        dismissLoading();
        if (isOverLimit()) {
            showWaitUntilTomorrow();
        }
    }

    private void showWaitUntilTomorrow() {
        txtWaitingTime.setVisibility(View.VISIBLE);
        txtWaitingTime.setText(getString(R.string.sendotp_label_waituntiltomorrow));
        txtResend.setVisibility(View.GONE);
    }

    @Override
    public void onOtpResponse(OtpResponse response) {
        // An unsuccessful response starts no countdown and shows nothing here; loading is
        // dismissed later by onOtpRequestCompleted.
        if (response.isSuccess()) {
            startCountdown(response.getOtp().getAvailableAt());
        }
    }

    @Override
    public void onOtpError(Throwable throwable, ApiError error) {
        final int errorMessage = R.string.sendotp_label_waituntiltomorrow;
        dismissLoading();
        try {
            // The error message is read as an expiry value, parsed and handed to startCountdown
            // just like availableAt on success.
            long expiration = Long.parseLong(error.getMessage());
            startCountdown(expiration);
            // The checks use whatever getExpiryTime returns after startCountdown. Past the limit
            // or with time still left, the notice and a matching error appear; otherwise nothing
            // more is shown.
            if (isOverLimit() || !isCountdownFinished()) {
                showWaitUntilTomorrow();
                showError(getString(errorMessage));
            }
        } catch (NumberFormatException e) {
            // A message that is not a number falls back to the inherited generic error handling.
            handleError(throwable, error);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The attaching context must implement OtpHost or this cast throws.
        host = (OtpHost) context;
    }

    @OnClick(R.id.txt_confirm)
    void onConfirmClicked() {
        submitOtp();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No injection here: each subclass injects itself, this class's fields included.
        // Set only here and cleared after the first auto-send. A view recreated on the same
        // instance therefore does not request again, but a new instance does.
        autoSendPending = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_send_otp, container, false);
        // Views are bound before the presenter is attached and before the setup steps below touch
        // them.
        unbinder = ButterKnife.bind(this, view);
        otpPresenter.attachView(this);

        setupViews();
        bindPhoneNumber();
        // Creates the validator that onSaveInstanceState and onViewStateRestored dereference, so
        // it runs on every view creation.
        setupOtpValidation();

        tracker.trackScreen(R.string.sendotp_ga_screen);

        // Example: with the expiry 100 seconds ahead the countdown is unfinished and nothing is
        // sent; with the expiry already past and the flag still set, exactly one request goes out.
        if(!isOverLimit() && isCountdownFinished() && autoSendPending) {
            sendOtpRequest(false);
            autoSendPending = false;
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Once the last send time falls on an earlier day in the device time zone, the stored
        // daily availability is cleared before the checks below.
        if (!TimeUtils.isToday(preferences.getLastOtpSentTime(), TimeUnit.SECONDS, TimeZone.getDefault())) {
            preferences.clearOtpPhoneAvailability();
        }

        // Only zero or negative remaining time shows the resend link; any positive value, even a
        // few seconds, takes the else branch and shows the wait-until-tomorrow text.
        if (!isOverLimit() && isCountdownFinished()) {
            txtResend.setVisibility(View.VISIBLE);
            txtWaitingTime.setVisibility(View.GONE);
        } else {
            showWaitUntilTomorrow();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves whether the OTP field had been validated, so restoration can tell a real result
        // from one produced while the text is set again.
        outState.putBoolean("BUNDLE_VALIDATION_VALIDATED", validator.hasResult());
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null && !savedInstanceState.getBoolean("BUNDLE_VALIDATION_VALIDATED", false)) {
            // Drops a result that appeared during restoration, returning the field to the
            // unvalidated state it had when saved.
            validator.clearResult();
        }
    }

    @Override
    public boolean handleBackPress() {
        // Returning true consumes the back press; only the dialog's positive button actually
        // leaves, through host.close.
        backDialog.showDialog(getFragmentManager());
        return true;
    }

    private void bindPhoneNumber() {
        // Built once per fragment instance and reused when the view is recreated.
        if (backDialog == null) {
            backDialog = new MaterialDialog.Builder(getString(R.string.sendotp_label_clickback), getString(R.string.general_label_yes))
                    .setNegativeText(getString(R.string.general_label_cancel))
                    .setCallback(new MaterialDialog.Callback() {
                        @Override
                        public void onPositiveClicked() {
                            host.close();
                        }

                        @Override
                        public void onNegativeClicked() {}

                        @Override
                        public void onCancelled() {}

                        @Override
                        public boolean isHostPaused() {
                            // Lets the dialog know whether the fragment is paused.
                            return isPaused();
                        }
                    })
                    .build();
        }

        // A blank number leaves the phone field as laid out in the layout.
        if (!StringUtils.isBlank(getPhoneNumber())) {
            // Mask all but the last four digits
            txtPhoneNumber.setText(StringUtils.replaceRange(getPhoneNumber(), '*', 0, getPhoneNumber().length() - 4));
        }

        setupResendLink();
    }

    private void setupResendLink() {
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View view) {
                sendOtpRequest(true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overriding without calling super drops both the default underline and the
                // default link colour; the colour span below supplies the colour instead.
                ds.setUnderlineText(false);
            }
        };

        String finalString = getString(R.string.sendotp_label_resend);
        Spannable spannable = new SpannableString(finalString);
        // Only the literal phrase inside the resource string becomes bold, coloured and clickable;
        // if the phrase is missing, startPos is -1 and the text is shown with no link.
        int startPos = finalString.indexOf("Kirim Ulang");
        int endPos = startPos + "Kirim Ulang".length();
        if (startPos > -1) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(clickableSpan, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(),R.color.teal4));
            spannable.setSpan(colorSpan, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        txtResend.setText(spannable);
        // Needed for the ClickableSpan to receive taps inside the TextView.
        txtResend.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setupOtpValidation() {
        validator = new TextViewValidatable(etOtpCode);
        validator.addValidator(new RequiredRule(getString(R.string.general_format_requiredvalidator,
                getString(R.string.sendotp_label_otpcode))));

        etOtpCode.addTextChangedListener(new ValidatorTextWatcher(validator));
        validator.addListener(new AbstractValidatableListener() {
            @Override
            public void onValidated(Validatable v, ValidationResult result) {
                // The confirm button stays enabled only while the required rule passes, so an
                // empty code disables it after each text change.
                txtConfirm.setEnabled(ValidationResult.isValid(result));
            }
        });
    }

    private boolean isCountdownFinished() {
        return remainingSeconds() <= 0;
    }

    // More than 900 seconds left means no resend is possible until tomorrow
    private boolean isOverLimit() {
        // Example: an expiry 1000 seconds away is over the limit, one 600 seconds away is not.
        return remainingSeconds() > 900;
    }

    private long remainingSeconds() {
        // Positive while the countdown runs, zero or negative once the expiry has passed.
        return getExpiryTime() - TimeUtils.currentTimeSeconds();
    }

    private void sendOtpRequest(boolean retry) {
        // The flag only decides whether a resend event is tracked; the initial automatic send
        // passes false.
        if (retry) {
            tracker.trackEvent(R.string.sendotp_ga_event_resend_category, R.string.sendotp_ga_event_resend_action,
                    R.string.sendotp_ga_event_resend_label);
        }
        txtWaitingTime.setVisibility(View.GONE);
        showProgressMessage(R.string.sendotp_label_loadinginfo);
        // If the presenter is still holding an earlier request, this call is ignored there, even
        // though the waiting text was hidden and progress shown above.
        otpPresenter.requestOtp(getOtpRequest());
    }

    /**
     * Read by subclasses, typically when submitOtp runs.
     */
    protected String getOtpCode() {
        return etOtpCode.getText().toString();
    }
}
