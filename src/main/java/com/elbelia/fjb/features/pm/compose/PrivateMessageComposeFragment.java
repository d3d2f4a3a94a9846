/*
 * Collects recipients, a subject and a BBCode message body, validates them and sends them through
 * the injected presenter. View creation binds the fields and attaches the presenter. Then, from
 * the arguments set by the static factories, it wires validation, prefills the fields and installs
 * recipient suggestions. Validation changes invalidate the options menu, whose send item is
 * enabled only while the whole group is valid. Sending revalidates and hands the values to the
 * presenter, whose callbacks dismiss the progress display and then notify the host or show an
 * error. The host must implement the compose listener, and ids of valid fields are carried across
 * recreation in the saved state.
 */
package com.elbelia.fjb.features.pm.compose;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.enums.PostAction;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BackPressHandler;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.widget.BbCodeEditText;
import com.elbelia.fjb.widget.keyboard.KeyboardToolsPresenter;
import com.elbelia.fjb.widget.keyboard.KeyboardToolsView;

import app.core.ListingLimits;
import app.core.UserPreferences;

import validation.AbstractValidatable;
import validation.AbstractValidatableListener;
import validation.TextViewValidatable;
import validation.Validatable;
import validation.ValidatableGroup;
import validation.ValidatableListener;
import validation.ValidationResult;
import validation.ValidatorTextWatcher;
import rules.MaxLengthRule;
import rules.RequiredRule;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PrivateMessageComposeFragment extends BaseFragment implements PrivateMessageView, BackPressHandler {

    @BindView(R.id.et_recipient)
    RecipientCompletionView etRecipient;

    @BindView(R.id.et_subject)
    EditText etSubject;

    @BindView(R.id.et_message)
    BbCodeEditText etMessage;

    @BindView(R.id.keyboard_tools)
    KeyboardToolsView keyboardTools;

    @Inject
    UserPreferences preferences;

    @Inject
    PrivateMessageComposePresenter presenter;

    private ValidatableGroup validator;
    private ComposeFragmentListener listener;
    private KeyboardToolsPresenter keyboardHelper;
    private boolean focusMessageOnStart;

    /**
     * Gives a text view a required rule, registers it with the group and revalidates it on each
     * text change; callers add length rules to the returned validatable.
     */
    private TextViewValidatable addValidator(TextView view) {
        TextViewValidatable validatable = new TextViewValidatable(view);
        validatable.addValidator(new RequiredRule(getString(R.string.general_error_required)));
        validator.addValidatable(validatable);
        view.addTextChangedListener(new ValidatorTextWatcher(validatable));
        return validatable;
    }

    private String getMessage() {
        return etMessage.getText().toString();
    }

    private List<Recipient> getRecipients() {
        return etRecipient.getObjects();
    }

    private String getSubject() {
        return etSubject.getText().toString();
    }

    /**
     * Must run after binding, since it writes to the bound views; setupValidator runs before
     * prefillFields, so the text watchers are already attached when the prefilled text is set.
     */
    private void initFromArguments() {
        Bundle arguments = getArguments();
        PostAction formType = (PostAction) arguments.getSerializable("ARGUMENT_FORM_TYPE");
        String recipient = arguments.getString("ARGUMENT_RECIPIENT");

        etRecipient.setSplitChar(ListingLimits.SEPARATORS);

        setupValidator();
        prefillFields(formType, recipient, arguments);
        setupRecipientAdapter();

        // Only a non-CREATE form with a recipient focuses the message; as the factories are
        // written that means a reply, since forwards carry no recipient.
        focusMessageOnStart = recipient != null && formType != PostAction.CREATE;

        if (formType == PostAction.CREATE) {
            tracker.trackScreen(R.string.privatemessage_compose_ga_screen_new);
        } else if (formType == PostAction.REPLY) {
            tracker.trackScreen(R.string.privatemessage_compose_ga_screen_reply);
        } else if (formType == PostAction.FORWARD) {
            tracker.trackScreen(R.string.privatemessage_compose_ga_screen_forward);
        }
    }

    private void setupMessageValidation() {
        AbstractValidatable messageValidatable = addValidator(etMessage);
        // Caps the body at 1500 characters; the same number is formatted into the error text, so
        // the limit and the message agree.
        messageValidatable.addValidator(new MaxLengthRule(1500,
                getString(R.string.privatemessage_compose_error_maxmessage, 1500)));
        validator.addValidatable(messageValidatable);
    }

    private void setupRecipientValidation() {
        TextViewValidatable textViewValidatable = addValidator(etRecipient);
        validator.addValidatable(textViewValidatable);
    }

    private void setupSubjectValidation() {
        AbstractValidatable subjectValidatable = addValidator(etSubject);
        // The subject limit comes from an integer resource, and that value is also formatted into
        // the error text.
        int maxLength = getResources().getInteger(R.integer.privatemessage_subject_max_length);
        subjectValidatable.addValidator(new MaxLengthRule(maxLength,
                getString(R.string.privatemessage_compose_error_maxsubject, maxLength)));
        validator.addValidatable(subjectValidatable);
    }

    private void setupRecipientAdapter() {
        // Each suggestion request passes the typed text straight to the presenter's recipient
        // search.
        RecipientAdapter adapter = new RecipientAdapter(new RecipientAdapter.SuggestionProvider() {
            @Override
            public List<Recipient> getSuggestions(String typedText) {
                return presenter.searchRecipients(typedText);
            }
        }, getContext());
        etRecipient.setAdapter(adapter);
        etRecipient.setInputEnabled(false);
        etRecipient.setCompletionEnabled(false);
    }

    private void setupValidator() {
        // A new group is built each time the view is created, so results from an earlier view are
        // not carried over except through onViewStateRestored.
        validator = new ValidatableGroup();
        // This listener and the one added after the rules only refresh the options menu, so the
        // send item follows the group's validity.
        validator.addListener(new AbstractValidatableListener() {
            @Override
            public void onValidated(Validatable validatable, ValidationResult result) {
                getActivity().invalidateOptionsMenu();
            }
        });

        setupMessageValidation();
        setupSubjectValidation();
        setupRecipientValidation();

        validator.addListener(new ValidatableListener() {
            @Override
            public void onAttached(Validatable validatable, ValidationResult validationResult) {
            }

            @Override
            public void onResultChanged(Validatable validatable, ValidationResult validationResult,
                                        ValidationResult validationResult1) {
                getActivity().supportInvalidateOptionsMenu();
            }
        });
    }

    private void prefillFields(PostAction formType, String recipient, Bundle arguments) {
        // For reply and forward, a blank recipient is skipped and the subject and message come
        // from the arguments; for CREATE any non-null recipient is added, even an empty string.
        if (formType != PostAction.CREATE) {
            if (recipient != null && !recipient.isEmpty()) {
                etRecipient.addObject(new Recipient(recipient));
            }

            etSubject.setText(arguments.getString("ARGUMENT_SUBJECT"));
            etMessage.setText(arguments.getString("ARGUMENT_MESSAGE"));
        } else if (formType == PostAction.CREATE && recipient != null) {
            etRecipient.addObject(new Recipient(recipient));
        }
    }

    public interface ComposeFragmentListener {
        void onBackRequested();

        void onMessageSent();
    }

    public static PrivateMessageComposeFragment newInstance() {
        Bundle arguments = new Bundle();
        arguments.putSerializable("ARGUMENT_FORM_TYPE", PostAction.CREATE);

        PrivateMessageComposeFragment fragment = new PrivateMessageComposeFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    public static PrivateMessageComposeFragment newInstanceWithRecipient(String recipient) {
        Bundle arguments = new Bundle();
        arguments.putString("ARGUMENT_RECIPIENT", recipient);
        arguments.putSerializable("ARGUMENT_FORM_TYPE", PostAction.CREATE);

        PrivateMessageComposeFragment fragment = new PrivateMessageComposeFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    public static PrivateMessageComposeFragment newForwardInstance(String subject, String message) {
        Bundle arguments = new Bundle();
        // Example: subject "Hello" becomes "Fw:Hello"; a null subject becomes "Fw:null", because
        // String.format renders null as that text.
        arguments.putString("ARGUMENT_SUBJECT", String.format("Fw:%s", subject));
        arguments.putString("ARGUMENT_MESSAGE", message);
        arguments.putSerializable("ARGUMENT_FORM_TYPE", PostAction.FORWARD);

        PrivateMessageComposeFragment fragment = new PrivateMessageComposeFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    public static PrivateMessageComposeFragment newReplyInstance(String subject, String message, String recipient) {
        Bundle arguments = new Bundle();
        // Example: subject "Hello" becomes "Re:Hello", with no space after the prefix.
        arguments.putString("ARGUMENT_SUBJECT", String.format("Re:%s", subject));
        arguments.putString("ARGUMENT_MESSAGE", message);
        arguments.putString("ARGUMENT_RECIPIENT", recipient);
        arguments.putSerializable("ARGUMENT_FORM_TYPE", PostAction.REPLY);

        PrivateMessageComposeFragment fragment = new PrivateMessageComposeFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * Validates the input and sends the message
     */
    private void submitMessage() {
        // Runs before validation so that what the recipient field completes is part of what is
        // validated and sent.
        etRecipient.performCompletion();

        ValidationResult result = validator.validate();
        // An invalid group shows its message instead of sending; the progress display shown here
        // is later dismissed by onSendSuccess or onError.
        if (result.isValid()) {
            showProgressMessage(R.string.general_message_waiting);
            presenter.sendMessage(getSubject(), getRecipients(), getMessage());
        } else {
            showErrorMessage(result.getMessage(), false);
        }
    }

    private void focusMessageField() {
        etMessage.requestFocus();
        // Puts the cursor at the start of any prefilled text.
        etMessage.setSelection(0);
    }

    @Override
    public void onError(ApiError error) {
        dismissLoading();
        showErrorMessage(error.getMessage(), false);
    }

    /**
     * Unlike onError, this does not dismiss the progress display and shows a short toast rather
     * than an error message.
     */
    @Override
    public void onErrorMessage(ApiError error) {
        String message = error.getMessage();
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement
        // ComposeFragmentListener.
        listener = (ComposeFragmentListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Injection happens here, so the presenter and preferences exist before onCreateView uses
        // them.
        getComponent().inject(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_pm_submit, menu);
        menu.findItem(R.id.menu_item_send).setEnabled(validator.isResultValid());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_private_message_compose, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter.attachView(this);

        // The helper wraps the bound message field and the tools view; handleBackPress delegates
        // to it.
        keyboardHelper = new KeyboardToolsPresenter(getActivity(), etMessage, keyboardTools);

        initFromArguments();

        if (focusMessageOnStart) {
            focusMessageField();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached and the keyboard tools unbound before the base class tears the
        // view down; keyboardTools is checked because it may be null if binding did not happen.
        presenter.detachView();

        if (keyboardTools != null) {
            keyboardTools.unbindViews();
        }

        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_send) {
            submitMessage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so returning from sign-in still unverified asks the host again,
        // which then finishes the screen.
        if (!isVerified()) {
            listener.onBackRequested();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the ids of valid fields are saved; onViewStateRestored revalidates just those.
        outState.putIntegerArrayList("BUNDLE_VALIDATED_IDS", new ArrayList<>(validator.getValidIds()));
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState != null) {
            List<Integer> ids = savedInstanceState.getIntegerArrayList("BUNDLE_VALIDATED_IDS");
            // Results are cleared on the validator built for the new view, then only the saved ids
            // are revalidated, so fields that were not valid before recreation are left without a
            // result.
            validator.clearResults();
            if (ids != null && !ids.isEmpty()) {
                validator.validateIds(ids);
            }
        }
    }

    @Override
    public boolean handleBackPress() {
        // Back presses are delegated entirely to the keyboard tools helper.
        return keyboardHelper.handleBackPress();
    }

    @Override
    public void onSendSuccess(BaseResponse response) {
        dismissLoading();

        // A successful response sets the preference flag and closes through the host; an
        // unsuccessful one keeps the form filled and shows a generic send error.
        if (response.isSuccess()) {
            preferences.setPmRefreshNeeded(true);
            listener.onMessageSent();
        } else {
            showErrorMessage(getString(R.string.privatemessage_compose_error_send), false);
        }
    }
}
