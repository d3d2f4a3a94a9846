/*
 * Collects the bank, holder name, account number and password for adding or editing a bank
 * account, validates them as the user types, and submits them through the presenter before handing
 * off to an OTP step. Each resume shows a waiting message and asks the presenter for an OTP token,
 * which onTokenReceived stores. onSubmitResult starts the OTP screen through the host callback
 * only when that stored token is not blank. The selected bank and the account id are kept in
 * fields filled from the arguments, and they survive recreation through the saved-state bundle
 * together with the ids of the fields that were valid. Verification error codes can send the user
 * to email or phone status screens.
 */
package com.elbelia.fjb.features.bankaccount.form;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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
import com.elbelia.core.data.model.Bank;
import com.elbelia.core.data.model.BankAccount;
import com.elbelia.core.data.model.form.BankAccountPostForm;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.features.email.status.EmailStatusActivity;
import com.elbelia.fjb.features.itemselector.ItemSelectorType;
import com.elbelia.fjb.features.phone.status.PhoneStatusActivity;
import com.elbelia.fjb.widget.MaterialDialog;

import app.core.CameraNavigator;
import app.core.UserPreferences;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rules.MinLengthRule;
import rules.RequiredRule;

import validation.AbstractValidatable;
import validation.AbstractValidatableListener;
import validation.Validatable;
import validation.ValidatableGroup;
import validation.ValidationResult;
import validation.TextViewValidatable;
import validation.ValidatorTextWatcher;

public class BankAccountFormFragment extends BaseFragment implements BankAccountFormView {
	
	private final static String ARGUMENT_BANK_ACCOUNT = "ARGUMENT_BANK_ACCOUNT";
	private final static String BUNDLE_BANK = "BUNDLE_BANK";
	private final static String BUNDLE_BANK_ACCOUNT_ID = "BUNDLE_BANK_ACCOUNT_ID";
	/**
	 * Holds the view ids that passed validation, so the same fields can be validated again after
	 * recreation.
	 */
	private final static String BUNDLE_VALIDATED_IDS = "BUNDLE_VALIDATED_IDS";

	@BindView(R.id.et_account_number) EditText etAccountNumber;
	@BindView(R.id.et_account_holder) EditText etAccountHolder;
	@BindView(R.id.et_bank_name) EditText etBankName;
	@BindView(R.id.et_elbelia_password) EditText etPassword;
	/**
	 * Enabled or disabled by the validation group's listener, so sending is possible only after a
	 * valid result.
	 */
	@BindView(R.id.txt_send_otp) TextView txtSendOtp;

    @Inject BankAccountFormPresenter presenter;
    @Inject UserPreferences preferences;

	private ValidatableGroup validator;
	private BankAccountFormCallback callback;
	
	/**
	 * Kept from the last send so that onSubmitResult can pass the same form to startOtp.
	 */
	private BankAccountPostForm postForm;
	/**
	 * Null until onTokenReceived runs. While it is blank, a successful submit does not move on to
	 * the OTP step.
	 */
	private String otpToken;
	/**
	 * Null in add mode. In edit mode it is the edited account's id, and it is forwarded to
	 * startOtp.
	 */
	private String bankAccountId;
	/**
	 * The current bank selection, taken from the edited account or from the selector result. Its
	 * id goes into the post form.
	 */
	private Bank bank;
	private BankAccount bankAccount;
	/**
	 * Chooses between the add and edit tracker categories in trackSubmitEvents.
	 */
	private boolean editMode;

	/**
	 * A null account means add mode. readArguments reads the value back under the same key.
	 */
	public static BankAccountFormFragment newInstance(BankAccount bankAccount) {
		BankAccountFormFragment fragment = new BankAccountFormFragment();

		Bundle bankUnitSelectorBundle = new Bundle();
		bankUnitSelectorBundle.putParcelable(ARGUMENT_BANK_ACCOUNT, bankAccount);
		fragment.setArguments(bankUnitSelectorBundle);

		return fragment;
	}

	@OnClick(R.id.et_bank_name) void onClickBank() {
		tracker.setSource("");
		Intent intent = CameraNavigator.createItemSelectorIntent(getActivity(), bank, ItemSelectorType.BI_BANK);
		// The selector starts with the current bank and answers on request code 101, which
		// onActivityResult sends to handleBankResult.
		startActivityForResult(intent, 101);
	}

	@OnClick(R.id.txt_send_otp) void onClickSendOtp() {
		// The field values are read at click time. The progress message stays up until the
		// presenter calls onSubmitResult or onSubmitError, and the presenter ignores repeat
		// submits while one is still running.
		postForm = new BankAccountPostForm.BankAccountPostFormBuilder()
				.withBankId(this.bank.getId())
				.withAccountName(etAccountHolder.getText().toString())
				.withAccountNumber(etAccountNumber.getText().toString())
				.withPassword(etPassword.getText().toString()).build();

        showProgressMessage(R.string.general_message_waiting);
        presenter.submitForm(postForm);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Injection has to happen here because onCreateView uses the presenter right away.
        getComponent().inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View result = inflater.inflate(R.layout.fragment_bank_account_form, container, false);
        unbinder = ButterKnife.bind(this, result);

        // The view is attached before any request can be made and is detached again in
        // onDestroyView.
        presenter.attachView(this);

		// readArguments must run first so that populateFields has the account. Validation is set
		// up before the fields are filled, so the filled-in text passes through the new text
		// watchers and the send button reflects it.
		readArguments();
		setupValidation();
		populateFields();
		return result;
	}

    @Override
    public void onDestroyView() {
        // Detaching first unsubscribes the running requests, so no callback reaches views that are
        // being destroyed.
        presenter.detachView();
        super.onDestroyView();
    }

	private void populateFields() {
		if (bankAccount != null) {
			etAccountHolder.setText(bankAccount.getAccountHolder());
			etAccountNumber.setText(bankAccount.getAccountNumber());
			// The field shows the bank's name (its getName), the same value handleBankResult writes.
			etBankName.setText(bankAccount.getBank().getName());
		}
	}

	private void readArguments() {
		// Expects the arguments bundle that newInstance sets. Without it, getArguments returns
		// null and this line throws.
		bankAccount = getArguments().getParcelable(ARGUMENT_BANK_ACCOUNT);
		if (bankAccount != null) {
			editMode = true;
			bankAccountId = bankAccount.getId();
			bank = bankAccount.getBank();
		} else {
			editMode = false;
		}
	}

	private void setupValidation() {
		validator = new ValidatableGroup();
		validator.addListener(new AbstractValidatableListener() {
			@Override
			public void onValidated(Validatable validatable, ValidationResult result) {
				// Every result reported to the group turns the send button on or off.
				txtSendOtp.setEnabled(ValidationResult.isValid(result));
			}
		});
		
		bindBankNameValidation();
		bindAccountHolderValidation();
		bindAccountNumberValidation();
		bindPasswordValidation();
	}
	
	private void bindBankNameValidation() {
		TextViewValidatable validatable = createRequiredValidator(etBankName);
		validator.addValidatable(validatable);
		etBankName.addTextChangedListener(new ValidatorTextWatcher(validatable));
	}
	
	private void bindAccountHolderValidation() {
		TextViewValidatable validatable = createRequiredValidator(etAccountHolder);
		validator.addValidatable(validatable);
		etAccountHolder.addTextChangedListener(new ValidatorTextWatcher(validatable));
	}
	
	private void bindAccountNumberValidation() {
        AbstractValidatable validatable = createRequiredValidator(etAccountNumber);
        // The same integer resource sets the rule and fills the error message. For example, with a
        // minimum of 10, a nine-digit number fails and the message names 10.
        validatable.addValidator(new MinLengthRule(getResources().getInteger(R.integer.bankaccount_accountnumber_min_length),
        		getString(R.string.general_error_format_mincharacters, getResources().getInteger(R.integer.bankaccount_accountnumber_min_length))));

        validator.addValidatable(validatable);
        etAccountNumber.addTextChangedListener(new ValidatorTextWatcher(validatable));
	}
	
	private void bindPasswordValidation() {
        AbstractValidatable validatable = createRequiredValidator(etPassword);
        validatable.addValidator(new MinLengthRule(getResources().getInteger(R.integer.general_using_password_min_length),
                getString(R.string.general_error_format_mincharacters, getResources().getInteger(R.integer.general_using_password_min_length))));

        validator.addValidatable(validatable);
        // Resets the font so that, once its text is masked, the password field renders in the
        // default typeface like the other fields rather than the monospace face used for password
        // input.
        etPassword.setTypeface(Typeface.DEFAULT);
        etPassword.addTextChangedListener(new ValidatorTextWatcher(validatable));
	}

	/**
	 * Every field gets the required rule first, and callers add further rules to the returned
	 * object.
	 */
	private TextViewValidatable createRequiredValidator(TextView textView) {
        TextViewValidatable validatable = new TextViewValidatable((textView));
        validatable.addValidator(new RequiredRule(getString(R.string.general_error_required)));
        return validatable;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		
		// The host must implement BankAccountFormCallback, or attaching throws a
		// ClassCastException. BankAccountFormActivity does.
		callback = (BankAccountFormCallback) context;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		
		// Code 101 is the bank selector, 201 the email status screen and 202 the phone status
		// screen. A non-OK answer from a status screen closes the form. An OK answer keeps it
		// open, and the following onResume asks for the token again.
		if (requestCode == 101) {
			handleBankResult(resultCode, intent);
		} else if (requestCode == 201 || requestCode == 202) {
			if (resultCode != Activity.RESULT_OK) {
				callback.close();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// Runs on every resume, including the return from a status screen, so the token is
		// requested again after verification. The presenter skips the call if a request is already
		// running.
		showWaiting();
	}
	
	@Override public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable(BUNDLE_BANK, bank);
		outState.putString(BUNDLE_BANK_ACCOUNT_ID, bankAccountId);
		// The ids are copied into an ArrayList because putIntegerArrayList takes that type.
		outState.putIntegerArrayList(BUNDLE_VALIDATED_IDS, new ArrayList<>(validator.getValidIds()));
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		// This runs after onCreateView, so the validator already exists. The restored bank
		// replaces the one read from the arguments.
		super.onViewStateRestored(savedInstanceState);
		if (savedInstanceState != null) {
			bank = savedInstanceState.getParcelable(BUNDLE_BANK);
			bankAccountId = savedInstanceState.getString(BUNDLE_BANK_ACCOUNT_ID);
			
			List<Integer> validIds = savedInstanceState.getIntegerArrayList(BUNDLE_VALIDATED_IDS);
			validator.clearResults();
			// Old results are cleared first, and then only the ids saved as valid are validated
			// again.
			if (validIds != null && !validIds.isEmpty()) {
				validator.validateIds(validIds);
			}
		}
	}
	
	private void handleBankResult(int resultCode, Intent intent) {
		if (resultCode != Activity.RESULT_OK) {
			// When the user backs out without choosing, the bank name field is validated so that
			// its required error shows.
			validator.validateId(R.id.et_bank_name);
			return;
		}
		
		bank = intent.getParcelableExtra("com.elbelia.fjb.extras.EXTRA_SELECTED_ITEM");
		// Setting the text fires the bank name watcher, which validates the field.
		etBankName.setText(bank.getName());
	}

	private void showWaiting() {
        // The progress message stays up until onTokenReceived or onVerificationError dismisses it.
        showProgressMessage(R.string.general_message_waiting);
        presenter.requestOtp();
	}
	
	/**
	 * Sends one event for each of the four fields and then one submit event, so five events per
	 * call, all under the add or the edit category as set by editMode.
	 */
	private void trackSubmitEvents() {
		List<Integer> fields = new ArrayList<>();
		fields.add(R.string.bankaccountform_ga_event_field_label_bankname);
		fields.add(R.string.bankaccountform_ga_event_field_label_accountholder);
		fields.add(R.string.bankaccountform_ga_event_field_label_accountnumber);
		fields.add(R.string.bankaccountform_ga_event_field_label_password);

		for (int field : fields) {
			if (editMode) {
				tracker.trackEvent(R.string.bankaccountform_ga_event_field_category_edit,
						R.string.bankaccountform_ga_event_field_action, field);
			} else {
				tracker.trackEvent(R.string.bankaccountform_ga_event_field_category_add,
						R.string.bankaccountform_ga_event_field_action, field);
			}
		}

		if (editMode) {
			tracker.trackEvent(R.string.bankaccountform_ga_event_submit_category_edit,
					R.string.bankaccountform_ga_event_submit_action,
                    R.string.bankaccountform_ga_event_submit_label);
		} else {
			tracker.trackEvent(R.string.bankaccountform_ga_event_submit_category_add,
					R.string.bankaccountform_ga_event_submit_action,
                    R.string.bankaccountform_ga_event_submit_label);
		}
	}

	@Override
	public void onVerificationError(ApiError apiError) {
		dismissLoading();

		// Code 720 shows the email dialog and 721 the phone dialog, and any other code shows the
		// API message. In both dialogs the positive button opens the matching status screen and
		// the negative button closes the form.
		switch (apiError.getCode()) {
			case 720:
				showEmailFormatDialog(new MaterialDialog.Callback() {
					@Override
					public void onPositiveClicked() {
						tracker.trackEvent(R.string.verification_ga_event_status_category_email, R.string.verification_ga_event_status_action, R.string.verification_ga_event_status_label);
						BankAccountFormFragment.this.openEmailStatus();
					}

					@Override
					public void onNegativeClicked() {
						tracker.trackEvent(R.string.verification_ga_event_cancel_category_email, R.string.verification_ga_event_cancel_action, R.string.verification_ga_event_cancel_label );
						callback.close();
					}

					@Override
					public boolean isHostPaused() {
						// Lets the dialog check whether this fragment is paused.
						return BankAccountFormFragment.this.isPaused();
					}

					@Override
					public void onCancelled() {

					}
				});
				break;
			case 721:
				showPhoneVerificationDialog(new MaterialDialog.Callback() {
					@Override
					public void onPositiveClicked() {
						tracker.trackEvent(R.string.verification_ga_event_status_category_phone, R.string.verification_ga_event_status_action, R.string.verification_ga_event_status_label);
						BankAccountFormFragment.this.openPhoneStatus();
					}

					@Override
					public void onNegativeClicked() {
						tracker.trackEvent(R.string.verification_ga_event_cancel_category_phone, R.string.verification_ga_event_cancel_action, R.string.verification_ga_event_cancel_label);
						callback.close();
					}

					@Override
					public boolean isHostPaused() {
						return BankAccountFormFragment.this.isPaused();
					}

					@Override
					public void onCancelled() {

					}
				});
				break;
			default:
				showErrorMessage(apiError.getMessage(), true);
				break;
		}
	}

	@Override
	public void onSubmitResult(BaseResponse baseResponse) {
		dismissLoading();

		if (baseResponse.isSuccess()) {
			// A successful response with no stored token ends here, with the progress dismissed
			// and nothing else done.
			if (!StringUtils.isBlank(otpToken)) {
				trackSubmitEvents();
				callback.startOtp(postForm, otpToken, bankAccountId);
			}
		} else {
			showError(getString(R.string.general_error_message));
		}
	}

	@Override
	public void onTokenReceived(String token) {
		dismissLoading();
		// Each resume's request overwrites this value.
		this.otpToken = token;
	}

	@Override
	public void onSubmitError(ApiError error) {
        showError(error.getMessage());
        dismissLoading();
	}

	private void openEmailStatus() {
		tracker.setSource("");
		Intent intent = EmailStatusActivity.createIntent(getActivity());
		// Request code 201 brings the result back to onActivityResult, where a non-OK answer
		// closes the form.
		startActivityForResult(intent, 201);
	}

    private void openPhoneStatus() {
		tracker.setSource("");
		Intent intent = PhoneStatusActivity.newIntent(getActivity());
		startActivityForResult(intent, 202);
	}

	/**
	 * Implemented by the host activity and looked up in onAttach.
	 */
	public interface BankAccountFormCallback {
		void startOtp(BankAccountPostForm postForm, String otpToken, String bankAccountId);
		void close();
	}
}
