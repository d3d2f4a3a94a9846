/*
 * Screen that collects a new phone number, validates it as the user types and submits it through
 * AddPhonePresenter. The presenter is injected in onCreate and attached to this fragment in
 * onCreateView after views are bound. The send button is enabled only while the number passes the
 * required and minimum-length rules. Tapping it builds the form, logs two tracking events, shows a
 * progress message and submits. On a successful response it opens the OTP screen, and an OK result
 * from that screen is forwarded to the host through OtpVerificationListener.
 */
package com.elbelia.fjb.features.phone.form;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.elbelia.core.data.model.form.AddPhonePostForm;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.features.otp.phone.PhoneOtpActivity;

import javax.inject.Inject;

import validation.AbstractValidatable;
import validation.AbstractValidatableListener;
import validation.TextViewValidatable;
import validation.Validatable;
import validation.ValidationResult;
import validation.ValidatorTextWatcher;
import rules.MinLengthRule;
import rules.RequiredRule;

public class NewPhoneFormFragment extends BaseFragment implements AddPhoneView {

    /**
     * Filled by getComponent().inject in onCreate, so it is usable from onCreateView onward.
     */
    @Inject
    AddPhonePresenter presenter;

    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.txt_send_otp)
    TextView txtSendOtp;

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    private OtpVerificationListener listener;

    /**
     * Must run after ButterKnife.bind, since it reads both bound views; the rules run in the order
     * they are added, required first, then minimum length.
     */
    private void setupPhoneValidation() {
        AbstractValidatable<CharSequence> validatableMobilePhone = new TextViewValidatable(etPhoneNumber);
        validatableMobilePhone.addValidator(new RequiredRule(getString(R.string.general_error_required)));
        // With a resource value of 10, the input "12345" fails and the error text is formatted
        // with 10.
        int minLength = getResources().getInteger(R.integer.general_phone_min_length);
        validatableMobilePhone.addValidator(new MinLengthRule(minLength,
                getString(R.string.general_error_format_mincharacters, minLength)));
        // Revalidates on every text change, and each run notifies the listener below.
        etPhoneNumber.addTextChangedListener(new ValidatorTextWatcher(validatableMobilePhone));
        // The send button is only enabled while the phone number passes all rules
        validatableMobilePhone.addListener(new AbstractValidatableListener() {
            @Override
            public void onValidated(Validatable source, ValidationResult result) {
                txtSendOtp.setEnabled(ValidationResult.isValid(result));
            }
        });
    }

    public static NewPhoneFormFragment newInstance() {
        return new NewPhoneFormFragment();
    }

    /**
     * Records two events per tap: one for the phone field and one for the send action.
     */
    private void sendGaEvents() {
        tracker.trackEvent(R.string.newphoneform_ga_event_phone_category,
                R.string.newphoneform_ga_event_phone_action,
                R.string.newphoneform_ga_event_phone_label);
        tracker.trackEvent(R.string.newphoneform_ga_event_send_category,
                R.string.newphoneform_ga_event_send_action,
                R.string.newphoneform_ga_event_send_label);
    }

    @Override
    public void onAddSuccess(BaseResponse baseResponse, AddPhonePostForm addPhonePostForm) {
        dismissLoading();
        // A response that reports failure shows the generic error message instead of opening the
        // OTP screen.
        if (baseResponse.isSuccess()) {
            tracker.setSource("");
            Intent phoneOtpActivity = PhoneOtpActivity.newAddIntent(getActivity(), addPhonePostForm);
            // Request code for the OTP verification screen
            startActivityForResult(phoneOtpActivity, 106);
        } else {
            showError(getString(R.string.general_error_message));
        }
    }

    @Override
    public void onError(ApiError e) {
        dismissLoading();
        showError(e.getMessage());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so an OK result from any activity started by this fragment
        // calls the listener.
        if (resultCode == Activity.RESULT_OK) {
            listener.onOtpVerified();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OtpVerificationListener, or this cast throws
        // ClassCastException.
        listener = (OtpVerificationListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_phone_form, container, false);
        // The unbinder is stored in a field defined on BaseFragment.
        unbinder = ButterKnife.bind(this, view);
        // Attaching here ensures the presenter has a view before the first tap can reach
        // submitPhone.
        presenter.attachView(this);
        setupPhoneValidation();
        tracker.trackScreen(R.string.newphoneform_ga_screen);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @OnClick(R.id.txt_send_otp)
    void validatePhone() {
        // Uses the raw field text as typed, with no trimming or reformatting.
        AddPhonePostForm addPhonePostForm = new AddPhonePostForm.AddPhonePostFormBuilder<>(etPhoneNumber.getText().toString()).build();
        sendGaEvents();
        // The progress message is dismissed in onAddSuccess or onError.
        showProgressMessage(R.string.general_message_waiting);
        presenter.submitPhone(addPhonePostForm);
    }

    public interface OtpVerificationListener {
        void onOtpVerified();
    }
}
