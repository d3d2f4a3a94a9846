/*
 * Shows the complaint details and lets the user pick a close reason, plus a message for one
 * reason, before sending the response. onCreateView binds views, attaches the presenter, reads the
 * vm from the arguments, fills the details and builds the validators. Picking a reason round-trips
 * through an item selector activity and comes back in onActivityResult. Save copies the reason and
 * message into the shared vm and hands it to the presenter, which reports back through
 * onSaveSuccess or onSaveFailed. setupValidators must have run before a reason result arrives,
 * since onReasonSelected uses formValidator and messageValidator.
 */
package com.elbelia.fjb.features.complaint.respond;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.PairString;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.features.itemselector.ItemSelectorType;
import com.rengwuxian.materialedittext.MaterialEditText;

import javax.inject.Inject;

import app.core.CameraNavigator;
import app.core.UserPreferences;

import app.util.StringUtils;

import validation.AbstractValidatableListener;
import validation.TextViewValidatable;
import validation.Validatable;
import validation.ValidatableGroup;
import validation.ValidationResult;
import validation.ValidatorTextWatcher;

import rules.MaxLengthRule;
import rules.MinLengthRule;
import rules.RequiredRule;

import app.glide.GlideManager;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ComplaintRespondFragment extends BaseFragment implements ComplaintRespondView {

    @Inject
    ComplaintRespondPresenter presenter;
    /**
     * Read from the arguments in readArguments. collectFormInput mutates this same object, which
     * is then passed to the presenter.
     */
    private ComplaintRespondVm vm;
    /**
     * Its combined result enables or disables the save button. The reason field is always in it,
     * and the message validator only while reason "999" is selected.
     */
    private ValidatableGroup formValidator;
    /**
     * Created in setupMessageField but joins formValidator only when onReasonSelected sees reason
     * "999".
     */
    private TextViewValidatable messageValidator;
    private Navigator navigator;
    /**
     * Null until the item selector returns RESULT_OK. getFirst() is the reason id and getSecond()
     * its display text. It is also handed back to the selector as the current choice.
     */
    private PairString selectedReason;
    /**
     * Copied from vm.isRefund(). It chooses the notes text, the counterpart label, the selector
     * type and the tracker names.
     */
    private boolean isSeller;

    @Inject
    UserPreferences preferences;

    @BindView(R.id.txt_save)
    TextView txtSave;

    @BindView(R.id.txt_notes)
    HtmlTextView txtNotes;

    @BindView(R.id.img_product)
    ImageView imgProduct;

    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.txt_invoice_id)
    TextView txtInvoiceId;

    @BindView(R.id.txt_label_seller_buyer_field)
    TextView txtLabelUsername;

    @BindView(R.id.txt_seller_buyer_name)
    TextView txtUsername;

    @BindView(R.id.txt_qty)
    TextView txtQty;

    @BindView(R.id.et_message)
    MaterialEditText etMessage;

    @BindView(R.id.et_reason)
    MaterialEditText etReason;

    @BindView(R.id.container_message)
    LinearLayout containerMessage;

    /**
     * The host activity implements this. onAttach casts the context to it, so any host that
     * doesn't implement it fails there with a ClassCastException.
     */
    public interface Navigator {
        void openInvoice(String invoiceId);

        void closeScreen();
    }

    @OnClick(R.id.txt_invoice_id)
    final void onTextInvoiceIdClicked() {
        this.tracker.trackEvent(R.string.complaintrespond_ga_event_invoiceid_category,
                R.string.complaintrespond_ga_event_invoiceid_action,
                R.string.complaintrespond_ga_event_invoiceid_label);
        navigator.openInvoice(vm.getInvoiceId());
    }

    @OnClick(R.id.et_reason)
    final void closeReasonClicked() {
        this.tracker.setSource("");
        // Seeds the selector with the current choice. Its type depends on isSeller, and the result
        // comes back in onActivityResult under RC_REASON.
        Intent intent = CameraNavigator.createItemSelectorIntent(getActivity(), selectedReason,
                isSeller ? ItemSelectorType.CLOSE_REASON_SELLER : ItemSelectorType.CLOSE_REASON_BUYER);
        startActivityForResult(intent, RC_REASON);
    }

    @OnClick(R.id.txt_save)
    final void onSaveButtonClicked() {
        // The progress shown here is dismissed only by onSaveSuccess or onSaveFailed.
        showProgressMessage(R.string.general_message_waiting);
        this.tracker.trackEvent(R.string.complaintrespond_ga_event_submit_category,
                isSeller ? R.string.complaintrespond_ga_event_submit_action_buyer : R.string.complaintrespond_ga_event_submit_action_seller,
                R.string.complaintrespond_ga_event_submit_label);
        // Must run before submit so the vm carries the current reason and message.
        collectFormInput();
        presenter.submit(vm);
    }

    private void collectFormInput() {
        // This requires selectedReason to be non-null. If the reason is not "999", or the text is
        // blank (for example "   "), the message is not set, and the vm keeps whatever message it
        // held before.
        vm.setReasonId(selectedReason.getFirst());
        // Reason id "999" is the one that comes with a free-text message
        if (selectedReason.getFirst().equals("999") && !StringUtils.isBlank(etMessage.getText().toString())) {
            vm.setMessage(etMessage.getText().toString());
        }
    }

    @Override
    public void onSaveSuccess() {
        dismissLoading();
        // Uses the reason's display text as the event label. selectedReason was already
        // dereferenced in collectFormInput before submit.
        this.tracker.trackEvent(getString(R.string.complaintrespond_ga_event_savesuccess_category),
                getString(isSeller ? R.string.complaintrespond_ga_event_savesuccess_action_buyer : R.string.complaintrespond_ga_event_savesuccess_action_seller),
                selectedReason.getSecond());
        preferences.setComplaintDetailRefreshNeeded(true);
        navigator.closeScreen();
    }

    @Override
    public void onSaveFailed(ApiError error) {
        // Closes the progress opened in onSaveButtonClicked, then shows the API error's message.
        // The screen stays open so the user can try again.
        dismissLoading();
        showError(error.getMessage());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the reason selector's request code is handled. Other results are left to the super
        // call.
        if (requestCode == RC_REASON) {
            onReasonSelected(resultCode, data);
        }
    }

    private void onReasonSelected(int resultCode, Intent data) {
        // On cancel, the previous selection, the validators and the field text all stay as they
        // were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // The key must match the one the item selector writes its result under.
        selectedReason = data.getParcelableExtra("com.elbelia.fjb.extras.EXTRA_SELECTED_ITEM");

        // The message field is only shown and validated for reason id "999"
        if (selectedReason.getFirst().equals("999")) {
            // Adding or removing the validatable decides whether the message length rules can
            // disable the save button.
            formValidator.addValidatable(messageValidator);
            containerMessage.setVisibility(View.VISIBLE);
        } else {
            formValidator.removeValidatable(messageValidator);
            containerMessage.setVisibility(View.GONE);
        }

        // setText fires the TextWatcher registered in addRequiredField, so the required rule on
        // the reason field is checked again through its ValidatorTextWatcher.
        etReason.setText(selectedReason.getSecond());
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        navigator = (Navigator) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onCreateView uses presenter and preferences.
        getComponent().inject(this);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_complaint_respond, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Attached before any click can reach submit. Detached again in onDestroyView.
        presenter.attachView(this);

        // Must precede bindContent, which reads vm and isSeller.
        readArguments();
        bindContent();

        this.tracker.trackScreen(isSeller ? R.string.complaintrespond_ga_screen_seller : R.string.complaintrespond_ga_screen_buyer);

        return view;
    }

    private void bindContent() {
        // setHtml renders the resource string as HTML. The seller and buyer each get their own
        // notes text.
        txtNotes.setHtml(getString(isSeller ?
                R.string.complaintrespond_label_importantmessage_seller :
                R.string.complaintrespond_label_importantmessage_buyer));
        bindDetails();
        setupValidators();
    }

    private void bindDetails() {
        // Shows the grey placeholder while loading and the app icon if the image fails.
        GlideManager.with(getContext())
                .asDrawable(vm.getImageUrl())
                .placeholder(R.color.grey1)
                .error(R.drawable.ic_elbelia_fjb)
                .into(imgProduct);
        txtTitle.setText(vm.getTitle());
        txtInvoiceId.setText(getString(R.string.general_format_invoiceid, vm.getInvoiceId()));
        // The label names the other party: a seller sees the buyer label, and a buyer sees the
        // seller label.
        txtLabelUsername.setText(getString(isSeller ? R.string.complaintrespond_label_buyer : R.string.complaintrespond_label_seller));
        txtUsername.setText(vm.getUsername());
        // String.valueOf keeps setText from taking the int as a string resource id.
        txtQty.setText(String.valueOf(vm.getQuantity()));
    }

    private void readArguments() {
        // The arguments are set only by newInstance. A fragment built any other way has no
        // arguments here.
        vm = getArguments().getParcelable(ComplaintRespondFragment.ARGUMENT_COMPLAINT_RESPOND_VM);
        if (vm == null) {
            showErrorMessage(getString(R.string.general_error_msg), true);
        }
        isSeller = vm.isRefund();
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing in the presenter before the views go keeps a late response from reaching
        // released views.
        presenter.detachView();
        super.onDestroyView();
    }

    /**
     * Attaches a RequiredRule and a watcher that re-checks on every edit. Unlike addOptionalField,
     * it joins formValidator at once. setupValidators ignores the return value.
     */
    private TextViewValidatable addRequiredField(TextView textView, boolean isFormValidator) {
        TextViewValidatable textViewValidatable = new TextViewValidatable(textView, true, isFormValidator);
        textViewValidatable.addValidator(new RequiredRule(getString(R.string.general_error_required)));
        textView.addTextChangedListener(new ValidatorTextWatcher(textViewValidatable));
        formValidator.addValidatable(textViewValidatable);

        return textViewValidatable;
    }

    /**
     * Only a watcher is attached. The caller decides whether and when it joins formValidator.
     */
    private TextViewValidatable addOptionalField(TextView textView) {
        TextViewValidatable textViewValidatable = new TextViewValidatable(textView);
        textView.addTextChangedListener(new ValidatorTextWatcher(textViewValidatable));
        return textViewValidatable;
    }

    private void setupMessageField() {
        messageValidator = addOptionalField(etMessage);
        // Both limits come from integer resources. For example, a max of 300 makes the error read
        // general_error_format_maxcharacters formatted with 300.
        int maxCharacter = getResources().getInteger(R.integer.complaint_respond_message_max_length);
        int minCharacter = getResources().getInteger(R.integer.complaint_respond_message_min_length);
        // MaterialEditText uses this to show its character counter. The MaxLengthRule below is
        // what makes the field invalid.
        etMessage.setMaxCharacters(maxCharacter);
        messageValidator.addValidator(new MaxLengthRule(maxCharacter, getString(R.string.general_error_format_maxcharacters, maxCharacter)));
        messageValidator.addValidator(new MinLengthRule(minCharacter, getString(R.string.general_error_format_mincharacters, minCharacter)));
    }

    private void setupValidators() {
        formValidator = new ValidatableGroup();
        // Every validation result from the group sets whether save is enabled.
        formValidator.addListener(new AbstractValidatableListener() {
            @Override
            public void onValidated(Validatable v, ValidationResult validationResult) {
                txtSave.setEnabled(ValidationResult.isValid(validationResult));
            }
        });

        // formValidator has to exist before this, because addRequiredField adds to it.
        addRequiredField(etReason, true);
        setupMessageField();
    }

    public static ComplaintRespondFragment newInstance(ComplaintRespondVm complaintRespondVm) {
        ComplaintRespondFragment fragment = new ComplaintRespondFragment();
        Bundle args = new Bundle();
        // Storing the vm in the arguments lets the fragment manager restore it if the fragment is
        // recreated.
        args.putParcelable(ARGUMENT_COMPLAINT_RESPOND_VM, complaintRespondVm);
        fragment.setArguments(args);

        return fragment;
    }

    private static final String ARGUMENT_COMPLAINT_RESPOND_VM = "ARGUMENT_COMPLAINT_RESPOND_VM";
    /**
     * Request code that onActivityResult matches to route the selector result.
     */
    private static final int RC_REASON = 1;
}
