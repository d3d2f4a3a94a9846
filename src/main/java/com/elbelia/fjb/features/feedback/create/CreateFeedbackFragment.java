/*
 * Shows the form for rating a transaction and writing a feedback message, then sends it through
 * CreateFeedbackPresenter. The fragment reads a CreateFeedbackVm from its arguments, fills the
 * header from it and wires validation: the send button is enabled once the message passes its
 * rules and a rating button has been checked. On send, the chosen rating and message are written
 * into the vm before the presenter is called. Success marks buying data for refresh and shows a
 * dialog whose dismissal closes the host through CreateFeedbackListener, which the host activity
 * must implement.
 */
package com.elbelia.fjb.features.feedback.create;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.core.UserPreferences;
import app.glide.GlideManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.features.feedback.FeedbackRating;
import com.elbelia.fjb.widget.MaterialDialog;
import com.rengwuxian.materialedittext.MaterialEditText;

import javax.inject.Inject;

import rules.MaxLengthRule;
import rules.MinLengthRule;
import rules.RequiredRule;

import validation.AbstractValidatable;
import validation.AbstractValidatableListener;
import validation.TextViewValidatable;
import validation.Validatable;
import validation.ValidatableGroup;
import validation.ValidatableListener;
import validation.ValidationResult;
import validation.ValidatorTextWatcher;

public class CreateFeedbackFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, CreateFeedbackView {

    @Inject
    UserPreferences preferences;
    @BindView(R.id.et_feedback)
    MaterialEditText etFeedback;
    @BindView(R.id.img_product)
    ImageView imgProduct;
    /**
     * Set in onAttach from the host context.
     */
    private CreateFeedbackListener listener;

    /**
     * Latest validation result of the message field; combined with radioChecked to decide whether
     * send is enabled.
     */
    private boolean messageValid = false;

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    /**
     * Becomes true on the first rating selection and is never set back to false here.
     */
    private boolean radioChecked = false;

    /**
     * Injected in onCreate, attached in onCreateView and detached in onDestroyView.
     */
    @Inject
    CreateFeedbackPresenter presenter;

    @BindView(R.id.txt_invoice_id)
    TextView txtInvoiceId;
    @BindView(R.id.txt_seller_buyer_name)
    TextView txtSellerBuyerName;
    @BindView(R.id.txt_send)
    TextView txtSend;
    @BindView(R.id.txt_title)
    TextView txtTitle;

    /**
     * Collects the message validatable; its listener updates messageValid on every validation.
     */
    private ValidatableGroup validator;
    /**
     * Read from the arguments in readArguments and filled with the rating and message just before
     * sending.
     */
    private CreateFeedbackVm vm;

    /**
     * Needs vm set by readArguments first. The product image shows a grey placeholder while it
     * loads and the app icon if loading fails.
     */
    private void populateHeader() {
        GlideManager.with(this.getContext())
                .asDrawable(this.vm.getImageUrl())
                .placeholder(R.color.grey1)
                .error(R.drawable.ic_elbelia_fjb)
                .into(this.imgProduct);
        this.txtTitle.setText(this.vm.getTitle());
        this.txtInvoiceId.setText(this.getString(R.string.general_format_invoiceid, this.vm.getInvoiceId()));
        this.txtSellerBuyerName.setText(this.vm.getSellerBuyerName());
    }

    /**
     * Adds a required-text rule, revalidates on every text change through a text watcher, and
     * registers the validatable with the group so the group listener sees its results. The group
     * must already exist, so setupValidators creates it before calling here.
     */
    private TextViewValidatable addRequiredValidator(TextView viewToBeValidated, boolean validateOnFocusChange) {
        TextViewValidatable validatable = new TextViewValidatable(viewToBeValidated, true, validateOnFocusChange);
        validatable.addValidator(new RequiredRule(this.getString(R.string.general_error_required)));
        viewToBeValidated.addTextChangedListener(new ValidatorTextWatcher(validatable));
        this.validator.addValidatable(validatable);
        return validatable;
    }

    private FeedbackRating getSelectedResponse() {
        int selectedId = this.radioGroup.getCheckedRadioButtonId();
        // The checked button's tag is used as the rating id: a tag of "1" gives POSITIVE, and an
        // unknown tag gives NOT_MAPPED. The button is looked up through the activity's view tree.
        String tag = ((RadioButton) this.getActivity().findViewById(selectedId)).getTag().toString();
        return FeedbackRating.getInstance(tag);
    }

    /**
     * Runs after readArguments because populateHeader reads the vm.
     */
    private void setupScreen() {
        this.tracker.trackScreen(R.string.createfeedback_ga_screen);
        this.populateHeader();
        this.setupValidators();
        // Registered last, so rating changes update the send button through onCheckedChanged.
        this.radioGroup.setOnCheckedChangeListener(this);
    }

    private void readArguments() {
        this.vm = getArguments().getParcelable("ARGUMENT_CREATE_FEEDBACK_VM");
        // Without a vm, a general error message is shown.
        if (this.vm == null) {
            this.showErrorMessage(this.getString(R.string.general_error_message), true);
        }

    }

    /**
     * The message is validated on focus change as well as on every text change. It must be
     * non-empty and within the length bounds from resources; for example, with a minimum of 20 a
     * 10-character message fails the MinLengthRule.
     */
    private void setupMessageValidation() {
        AbstractValidatable messageValidatable = this.addRequiredValidator(this.etFeedback, true);
        int messageMax = this.getResources().getInteger(R.integer.create_feedback_message_max_length);
        int messageMin = this.getResources().getInteger(R.integer.create_feedback_message_min_length);
        // The character counter shown by the edit text uses the same maximum as the MaxLengthRule,
        // so the two stay in step.
        this.etFeedback.setMaxCharacters(messageMax);
        messageValidatable
                .addValidator(new MaxLengthRule(messageMax, this.getString(R.string.general_error_format_maxcharacters, messageMax)));
        messageValidatable
                .addValidator(new MinLengthRule(messageMin, this.getString(R.string.general_error_format_mincharacters, messageMin)));
    }

    private void setupValidators() {
        this.validator = new ValidatableGroup();
        // Fires on every validation in the group; the message validatable is the only one added,
        // so the result is always the message's.
        this.validator.addListener(new AbstractValidatableListener() {
            @Override
            public void onValidated(Validatable source, ValidationResult result) {
                CreateFeedbackFragment.this.messageValid = ValidationResult.isValid(result);
                // Example: a valid message with no rating chosen leaves send disabled; checking a
                // rating later enables it through onCheckedChanged.
                CreateFeedbackFragment.this.txtSend.setEnabled(CreateFeedbackFragment.this.messageValid && CreateFeedbackFragment.this.radioChecked);
            }
        });
        this.setupMessageValidation();
    }

    /**
     * The vm travels in the arguments so it survives fragment recreation; readArguments reads the
     * same key.
     */
    public static CreateFeedbackFragment newInstance(CreateFeedbackVm vm) {
        CreateFeedbackFragment fragment = new CreateFeedbackFragment();
        Bundle args = new Bundle();
        args.putParcelable("ARGUMENT_CREATE_FEEDBACK_VM", vm);
        fragment.setArguments(args);
        return fragment;
    }

    private void submitFeedback() {
        FeedbackRating rating = this.getSelectedResponse();
        // Rating and message are written into the vm right before sending, so the presenter gets
        // the current form state.
        this.vm.setRating(rating);
        this.vm.setMessage(this.etFeedback.getText().toString());
        // The tracking label is the lowercased label text of the chosen rating.
        this.tracker.trackEvent(this.getString(R.string.createfeedback_ga_event_clickresponse_category),
                this.getString(R.string.createfeedback_ga_event_clickresponse_action),
                this.getString(rating.getLabelResId()).toLowerCase());
        // The progress message stays up until onFeedbackCreated or onFeedbackError dismisses it.
        this.showProgressMessage(R.string.general_message_waiting);
        this.presenter.sendFeedback(this.vm);
    }

    /**
     * A positive click or a cancel closes the host; the negative button does nothing.
     */
    private void showConfirmDialog() {
        (new MaterialDialog.Builder(this.getString(R.string.createfeedback_dialog_message), this.getString(R.string.general_label_ok)))
                .setCancelable2(true)
                .setDrawableResId(R.drawable.ic_blueguy_ok)
                .setCallback(new MaterialDialog.Callback() {
                    @Override
                    public void onPositiveClicked() {
                        CreateFeedbackFragment.this.listener.close();
                    }

                    @Override
                    public void onNegativeClicked() {
                    }

                    @Override
                    public void onCancelled() {
                        CreateFeedbackFragment.this.listener.close();
                    }

                    @Override
                    public boolean isHostPaused() {
                        // Reports the fragment's paused state to the dialog through its callback.
                        return CreateFeedbackFragment.this.isPaused();
                    }
                }).build()
                .showDialog(this.getFragmentManager());
    }

    @Override
    public void onFeedbackCreated() {
        this.dismissLoading();
        // Flags the buying transaction data and its summary for refresh before the confirmation is
        // shown.
        this.preferences.setTransactionSummaryBuyingRefreshNeeded(true);
        this.preferences.setBuyingTransactionRefreshNeeded(true);
        this.showConfirmDialog();
    }

    @Override
    public void onFeedbackError(ApiError error) {
        // Dismisses the progress message and shows the API error text; the form keeps what was
        // entered, so sending can be tried again.
        this.dismissLoading();
        this.showError(error.getMessage());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement
        // CreateFeedbackListener.
        this.listener = (CreateFeedbackListener) context;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Any selection counts; after that, send depends only on the message's last validation
        // result.
        this.radioChecked = true;
        this.txtSend.setEnabled(this.messageValid);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, before onCreateView uses the presenter and preferences.
        this.getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_feedback, container, false);
        // Binding comes before setupScreen, which uses the bound views; the unbinder is stored on
        // the base class.
        super.unbinder = ButterKnife.bind(this, view);
        // Attached before any send, so presenter callbacks can reach this fragment.
        this.presenter.attachView(this);
        // Arguments are read before setupScreen, whose header code reads the vm.
        this.readArguments();
        this.setupScreen();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaches in onDestroyView, pairing the attachView call in onCreateView.
        this.presenter.detach();
        super.onDestroyView();
    }

    @OnClick({R.id.txt_send})
    public final void onSendButtonClicked() {
        this.tracker.trackEvent(R.string.createfeedback_ga_event_sendbutton_category,
                R.string.createfeedback_ga_event_sendbutton_action,
                R.string.createfeedback_ga_event_sendbutton_label);
        this.submitFeedback();
    }

    @OnClick({R.id.txt_invoice_id})
    public final void txtInvoiceIdClicked() {
        this.tracker.trackEvent(this.getString(R.string.createfeedback_ga_event_invoiceid_category),
                this.getString(R.string.createfeedback_ga_event_invoiceid_action),
                "");
        // Clears the tracker source before the invoice screen opens.
        this.tracker.setSource("");
        // Hands the invoice id to the host, which opens the invoice screen.
        this.listener.openInvoice(vm.getInvoiceId());
    }

    /**
     * Implemented by the host activity; onAttach casts the context to it.
     */
    public interface CreateFeedbackListener {
        void close();

        void openInvoice(String number);
    }
}
