/*
 * Lets the user enter an email address and request a password reset. The send button follows the
 * field's validation result, and tapping it shows a progress message and passes the text to the
 * presenter. The presenter answers through onError or onSuccess. On success a dialog is shown
 * whose positive button tells the host, through ForgotPasswordDoneListener, that the flow is
 * finished.
 */
package com.elbelia.fjb.features.password.forgot;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.widget.MaterialDialog;
import com.rengwuxian.materialedittext.MaterialEditText;

import javax.inject.Inject;

import rules.EmailRule;
import rules.RequiredRule;
import validation.AbstractValidatable;
import validation.AbstractValidatableListener;
import validation.TextViewValidatable;
import validation.Validatable;
import validation.ValidationResult;
import validation.ValidatorTextWatcher;

/**
 * A fragment contains the widgets needed to request forgot password
 */

public class ForgotPasswordFragment extends BaseFragment implements ForgotPasswordView {

    @Inject
    ForgotPasswordPresenter presenter;

    @BindView(R.id.et_email_address) MaterialEditText etEmailAddress;
    @BindView(R.id.txt_send) TextView txtSend;

    /**
     * Host activity, set in onAttach; used only when the success dialog's positive button is
     * pressed.
     */
    private ForgotPasswordDoneListener listener;

    public static ForgotPasswordFragment newInstance() {
        return new ForgotPasswordFragment();
    }

    @Override
    public void onError(ApiError error) {
        // Both callbacks dismiss the progress shown by onSendClicked before showing their result.
        dismissLoading();
        showError(error.getMessage());
    }

    @Override
    public void onSuccess(BaseResponse response) {
        tracker.trackEvent(R.string.forgotpassword_ga_event_category, R.string.forgotpassword_ga_event_action,
                R.string.forgotpassword_ga_event_label);

        dismissLoading();
        MaterialDialog.Callback callback = new MaterialDialog.Callback() {
            @Override
            public void onCancelled() {
                // no op
            }

            @Override
            public void onPositiveClicked() {
                // Asks the host to finish; the response itself is not read.
                listener.onFinished();
            }

            @Override
            public void onNegativeClicked() {
                // no op
            }

            @Override
            public boolean isHostPaused() {
                return false;
            }
        };
        new MaterialDialog.Builder(getString(R.string.forgotpassword_label_success))
                .setCancelable2(false)
                .setCallback(callback)
                .build()
                .showDialog(getChildFragmentManager());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement
        // ForgotPasswordDoneListener.
        listener = (ForgotPasswordDoneListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens in onCreate, so the presenter exists before onCreateView attaches the
        // view.
        getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Attached here so the result of a send tapped later has a view to report to.
        presenter.attachView(this);

        tracker.trackScreen(R.string.forgotpassword_ga_screen);
        setupEmailValidation();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancels an in-flight reset request so its callbacks do not reach this fragment after its
        // views are gone.
        presenter.unsubscribe();
        super.onDestroyView();
    }

    @OnClick(R.id.txt_send) final void onSendClicked() {
        // If a request is still running, ForgotPasswordPresenterImpl.submitEmail returns without
        // starting another.
        showProgressMessage(R.string.general_message_waiting);
        presenter.submitEmail(etEmailAddress.getText().toString());
    }

    private void setupEmailValidation() {
        AbstractValidatable<CharSequence> emailValidation = new TextViewValidatable(etEmailAddress);
        emailValidation.addValidator(new RequiredRule(getString(R.string.general_error_required)));
        emailValidation.addListener(new AbstractValidatableListener() {
            @Override
            public void onValidated(Validatable validatable, ValidationResult result) {
                // Enables send only when the result of validating the field's text is valid.
                txtSend.setEnabled(ValidationResult.isValid(result));
            }
        });
        etEmailAddress.addTextChangedListener(new ValidatorTextWatcher(emailValidation));
        emailValidation.addValidator(new EmailRule(getString(R.string.general_error_email)));
    }

    /**
     * Implemented by the host activity; onFinished is called once the user confirms the success
     * dialog.
     */
    public interface ForgotPasswordDoneListener {
        void onFinished();
    }
}
