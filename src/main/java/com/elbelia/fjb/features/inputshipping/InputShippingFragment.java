/*
 * Form that submits a shipping invoice number for one invoice. readArguments loads the view model
 * and sets editing when it already carries a number. setupValidation adds a required rule that
 * enables txtConfirm only for valid text. bindData fills the read-only fields and, in edit mode,
 * pre-fills the input. The number can be typed or supplied by a barcode scan returned in
 * onActivityResult. Confirm either closes at once when nothing changed or asks the presenter to
 * submit, and the presenter answers through onSubmitSuccess or onSubmitError.
 */
package com.elbelia.fjb.features.inputshipping;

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

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.features.barcodescanner.BarcodeScannerActivity;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.core.UserPreferences;

import rules.RequiredRule;

import app.util.DateFormatKt;
import app.util.StringUtils;

import validation.AbstractValidatableListener;
import validation.TextViewValidatable;
import validation.Validatable;
import validation.ValidationResult;
import validation.ValidatorTextWatcher;

public class InputShippingFragment extends BaseFragment implements InputShippingView {
    @BindView(R.id.txt_invoice_id) TextView txtInvoiceId;
    @BindView(R.id.txt_shipping_courier) TextView txtShippingCourier;
    @BindView(R.id.txt_order_date) TextView txtOrderDate;
    @BindView(R.id.et_shipping_invoice_number) EditText etShippingInvoiceNumber;
    /**
     * Its enabled state is driven by the validation listener.
     */
    @BindView(R.id.txt_confirm) TextView txtConfirm;

    /**
     * Injected in onCreate, so it is set before onCreateView calls attachView.
     */
    @Inject InputShippingPresenter presenter;

    @Inject UserPreferences preferences;

    private InputShippingVM viewModel;
    private TextViewValidatable validator;

    /**
     * True when the view model already has a non-blank shipping invoice number. It selects the
     * edit titles and tracking events, pre-fills the field, and enables the no-change shortcut on
     * confirm.
     */
    private boolean editing;

    private InputShippingListener listener;

    public static final String FRAGMENT_TAG = "INPUT_SHIPPING_FRAGMENT_TAG";

    private static final String ARGUMENT_INPUT_SHIPPING_VM = "ARGUMENT_INPUT_SHIPPING_VM";
    /**
     * Saved-state key recording whether the validator had a result, so restoration can discard a
     * result that did not exist before.
     */
    private static final String BUNDLE_VALIDATION_VALIDATED = "BUNDLE_VALIDATION_VALIDATED";

    public static InputShippingFragment newInstance(InputShippingVM viewModel) {
        InputShippingFragment fragment = new InputShippingFragment();

        Bundle arguments = new Bundle();
        arguments.putParcelable(ARGUMENT_INPUT_SHIPPING_VM, viewModel);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        listener = (InputShippingListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen before onCreateView, which uses presenter and tracking.
        getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_input_shipping, container, false);

        unbinder = ButterKnife.bind(this, rootView);

        presenter.attachView(this);

        // Order matters: readArguments sets viewModel and editing, which the next two calls read.
        // The text watcher is registered in setupValidation before bindData sets the pre-filled
        // text, so that text passes through the watcher.
        readArguments();
        setupValidation();
        bindData();

        tracker.trackScreen(editing ? R.string.inputshipping_ga_screen_edit :
                R.string.inputshipping_ga_screen_input);
        return rootView;
    }

    @OnClick(R.id.img_barcode_scan)
    public void barcodeScan() {
        trackBarcodeEvent();
        tracker.setUrl("");
        // The integrator is built with the host activity, but the intent is started from this
        // fragment, so the result comes back to this fragment's onActivityResult.
        IntentIntegrator intentIntegrator = new IntentIntegrator(getActivity());

        // BarcodeScannerActivity is used as the capture screen and receives editing as an extra,
        // with an empty prompt and the beep turned off.
        Intent intent = intentIntegrator
                .setCaptureActivity(BarcodeScannerActivity.class)
                .addExtra("com.elbelia.fjb.extras.EXTRA_EDITING", editing)
                .setPrompt("")
                .setBeepEnabled(false)
                .createScanIntent();

        startActivityForResult(intent, IntentIntegrator.REQUEST_CODE);
    }

    @Override
    public void onDestroyView() {
        // Unsubscribes any submission still in flight, so its callbacks cannot reach views that
        // are being destroyed.
        presenter.detachView();

        super.onDestroyView();
    }

    @OnClick(R.id.txt_confirm)
    public void sendShippingInvoice() {
        trackConfirmEvent();
        // When editing and the field still equals the saved number, nothing is sent and the screen
        // just closes. For example, with a saved value of ABC, a field of ABC finishes at once
        // while ABD submits.
        if (isInvoiceNumberChanged()) {
            // The waiting message stays up until dismissLoading runs in onSubmitSuccess or
            // onSubmitError.
            showProgressMessage(R.string.general_message_waiting);
            presenter.submitShippingInvoice(viewModel.getInvoiceId(), etShippingInvoiceNumber.getText().toString());
        } else {
            listener.onFinished();
        }
    }

    private void readArguments() {
        Bundle arguments = getArguments();

        // Arguments exist only when the fragment was built through newInstance.
        viewModel = arguments.getParcelable(ARGUMENT_INPUT_SHIPPING_VM);

        editing = !StringUtils.isBlank(viewModel.getShippingInvoiceNumber());
    }

    private void setupValidation() {
        validator = new TextViewValidatable(etShippingInvoiceNumber);
        // The only rule added is RequiredRule, using the general required-field message.
        validator.addValidator(new RequiredRule(getString(R.string.general_error_required)));

        etShippingInvoiceNumber.addTextChangedListener(new ValidatorTextWatcher(validator));

        validator.addListener(new AbstractValidatableListener() {
            @Override
            public void onValidated(Validatable source, ValidationResult result) {
                // Confirm becomes enabled or disabled only when a validation run reports a result.
                txtConfirm.setEnabled(ValidationResult.isValid(result));
            }
        });

        // In edit mode, validation runs once here, before bindData has filled the field.
        if (editing) {
            validator.validate();
        }
    }

    private void bindData() {
        txtInvoiceId.setText(getString(R.string.general_format_invoiceid, viewModel.getInvoiceId()));

        final String courier = viewModel.getShippingCourier();
        txtShippingCourier.setText(courier);

        long orderDate = viewModel.getOrderDate();
        // The stored order date is read as seconds and formatted with the dd MMMM yyyy pattern.
        txtOrderDate.setText(DateFormatKt.formatWithDefaults(orderDate, TimeUnit.SECONDS, "dd MMMM yyyy"));

        if (editing) {
            etShippingInvoiceNumber.setText(viewModel.getShippingInvoiceNumber());
            // Puts the cursor after the pre-filled number.
            etShippingInvoiceNumber.setSelection(viewModel.getShippingInvoiceNumber().length());
        }
    }

    private boolean isInvoiceNumberChanged() {
        // Input mode always counts as changed. Edit mode compares the exact text, so an added
        // trailing space also counts as a change.
        return !editing || !viewModel.getShippingInvoiceNumber().equals(etShippingInvoiceNumber.getText().toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for request codes other than the scanner's, so
        // unrelated results just fall through to super.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            String contents = result.getContents();
            // A cancelled or blank scan leaves the field as it is. A non-blank result replaces the
            // field text, which then goes through the text watcher.
            if (!StringUtils.isBlank(contents)) {
                etShippingInvoiceNumber.setText(contents);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // hasResult is saved so onViewStateRestored can tell whether validation had already run
        // before the state was saved.
        outState.putBoolean(BUNDLE_VALIDATION_VALIDATED, validator.hasResult());
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // If the form had no result when saved, any result produced while the state was restoring
        // is cleared.
        if (savedInstanceState != null && !savedInstanceState.getBoolean(BUNDLE_VALIDATION_VALIDATED, false)) {
            validator.clearResult();
        }
    }

    @Override
    public void onSubmitSuccess(BaseResponse response) {
        dismissLoading();

        // Both refresh flags are set before onFinished closes the screen.
        this.preferences.setSellingTransactionRefreshNeeded(true);
        this.preferences.setTransactionSummarySellingRefreshNeeded(true);

        listener.onFinished();
    }

    @Override
    public void onSubmitError(ApiError error) {
        dismissLoading();

        // The progress message is dismissed first, and the screen stays open so the user can try
        // again.
        showError(error.getMessage());
    }

    private void trackBarcodeEvent() {
        // editing selects the edit set of event resources, otherwise the input set;
        // trackConfirmEvent below follows the same rule.
        if(editing) {
            tracker.trackEvent(R.string.inputshipping_ga_event_barcode_edit_category,
                    R.string.inputshipping_ga_event_barcode_edit_action,
                    R.string.inputshipping_ga_event_barcode_edit_label);
        } else {
            tracker.trackEvent(R.string.inputshipping_ga_event_barcode_input_category,
                    R.string.inputshipping_ga_event_barcode_input_action,
                    R.string.inputshipping_ga_event_barcode_input_label);
        }
    }

    private void trackConfirmEvent() {
        if(editing) {
            tracker.trackEvent(R.string.inputshipping_ga_event_confirm_edit_category,
                    R.string.inputshipping_ga_event_confirm_edit_action,
                    R.string.inputshipping_ga_event_confirm_edit_label);
        } else {
            tracker.trackEvent(R.string.inputshipping_ga_event_confirm_input_category,
                    R.string.inputshipping_ga_event_confirm_input_action,
                    R.string.inputshipping_ga_event_confirm_input_label);
        }
    }

    /**
     * Implemented by the host activity, which finishes when this is called.
     */
    public interface InputShippingListener {
        void onFinished();
    }
}
