/*
 * Runs the wallet redeem form: it shows the balance and its date, checks the amount, destination
 * bank and password fields, and sends the redeem in two steps through WalletRedeemPresenter.
 * Confirm builds a RedeemPostForm and calls requestRedeem; onRedeemFormReady passes the same form
 * to submitRedeem; onRedeemResponse either shows the success dialog, whose buttons finish the
 * host, or shows an error. The destination account comes back from a bank account picker in
 * onActivityResult. The chosen account and the ids of the valid fields are saved with the instance
 * state and restored afterwards.
 */
package com.elbelia.fjb.features.wallet.redeem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.BankAccount;
import com.elbelia.core.data.model.form.RedeemPostForm;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.features.bankaccount.list.BankAccountListActivity;
import com.elbelia.fjb.widget.DropDownHeaderView;
import com.elbelia.fjb.widget.MaterialDialog;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.core.TextFormatter;
import app.core.UserPreferences;
import app.util.DateFormatKt;
import app.util.NumberParser;
import app.util.StringUtils;

import validation.AbstractValidatable;
import validation.AbstractValidatableListener;
import validation.TextViewValidatable;
import validation.Validatable;
import validation.ValidatableGroup;
import validation.ValidationResult;
import validation.ValidatorTextWatcher;
import validation.NumberInputFormatter;
import rules.MaxValueRule;
import rules.MinLengthRule;
import rules.MinValueRule;
import rules.RequiredRule;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Acts as the presenter's WalletRedeemView and as the policy dropdown's toggle listener.
 */
public class WalletRedeemFragment extends BaseFragment implements WalletRedeemView, DropDownHeaderView.OnToggleListener {

    /**
     * The host activity must implement this, because onAttach casts its context to it.
     */
    public interface RedeemFinishListener {
        void onRedeemFinished();
    }

    private static final String ARGUMENT_LAST_TIMESTAMP = "ARGUMENT_LAST_TIMESTAMP";
    private static final String ARGUMENT_LAST_BALANCE = "ARGUMENT_LAST_BALANCE";
    private static final String BUNDLE_BANK_ACCOUNT = "BUNDLE_BANK_ACCOUNT";
    private static final String BUNDLE_VALIDATED_IDS = "BUNDLE_VALIDATED_IDS";
    /**
     * Marks the bank account picker request, so onActivityResult can tell its result apart from
     * others.
     */
    private static final int REQUEST_CODE_BANK_ACCOUNT = 901;

    @Inject
    WalletRedeemPresenter presenter;

    @Inject
    UserPreferences preferences;

    private long lastTimestamp;

    private long lastBalance;

    private RedeemFinishListener listener;
    /**
     * Created in setupValidators during onCreateView; onSaveInstanceState and onViewStateRestored
     * both rely on it being set.
     */
    private ValidatableGroup validator;
    /**
     * Stays null until an account is picked or restored; onClickConfirm reads its id.
     */
    private BankAccount bankAccount;

    @BindView(R.id.txt_balance_date)
    TextView txtBalanceDate;

    @BindView(R.id.txt_total)
    TextView txtTotal;

    @BindView(R.id.et_redeem_total)
    MaterialEditText etRedeemTotal;

    @BindView(R.id.et_destinated_bank)
    MaterialEditText etDestinatedBank;

    @BindView(R.id.et_elbelia_password)
    MaterialEditText etElbeliaPassword;

    @BindView(R.id.txt_confirm)
    TextView txtConfirm;

    @BindView(R.id.dropdown_policy)
    DropDownHeaderView dropDownPolicy;

    @BindView(R.id.htmltxt_policy)
    HtmlTextView htmlTxtPolicy;

    /**
     * The watcher re-runs the required rule on every text change, and the validatable is returned
     * so callers can add more rules to it.
     */
    @SuppressWarnings("ConstantConditions")
    private TextViewValidatable addRequiredValidator(TextView textView, String label) {
        TextViewValidatable validatable = new TextViewValidatable(textView);
        validatable.addValidator(new RequiredRule(getString(R.string.general_format_requiredvalidator, label)));
        textView.addTextChangedListener(new ValidatorTextWatcher(validatable));

        return validatable;
    }

    private AbstractValidatable createPasswordValidator() {
        AbstractValidatable validatable = addRequiredValidator(
                etElbeliaPassword,
                getString(R.string.general_label_password)
        );
        // The same resource integer sets both the rule's limit and the number shown in its
        // message, so the two cannot drift apart.
        validatable.addValidator(new MinLengthRule(
                getResources().getInteger(R.integer.general_using_password_min_length),
                getString(
                        R.string.general_error_format_mincharacters,
                        getResources().getInteger(R.integer.general_using_password_min_length))
                )
        );

        return validatable;
    }

    /**
     * Combines the required rule, a minimum of 10,000 and a maximum tied to the balance, and also
     * limits the field's length and formats its digits while typing.
     */
    private AbstractValidatable createRedeemTotalValidator() {
        String label = getString(R.string.walletredeem_label_withdrawaltotal);
        AbstractValidatable validatable = addRequiredValidator(etRedeemTotal, label);

        validatable.addValidator(new MinValueRule(10000L,
                getString(R.string.general_error_format_minvalue,
                        StringUtils.formatRupiah(10000L))));
        // the redeem total may not exceed the balance nor 1,000,000,000
        long finalAmount = Math.min(lastBalance, 1000000000L);
        validatable.addValidator(new MaxValueRule(finalAmount,
                getString(R.string.general_error_format_maxvalue,
                        StringUtils.formatRupiah(finalAmount))));

        // setMaxCharacters sets the limit on the field's character counter, while the LengthFilter
        // stops input past the same length.
        etRedeemTotal.setMaxCharacters(getResources().getInteger(R.integer.numerical_textbox_max_length));
        etRedeemTotal.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(getResources().getInteger(R.integer.numerical_textbox_max_length))
        });

        etRedeemTotal.addTextChangedListener(new NumberInputFormatter(etRedeemTotal, TextFormatter.decimalSymbols));

        return validatable;
    }

    /**
     * The field text goes through TextFormatter.removeDots before parsing, with 0 as the fallback
     * value passed to the parser.
     */
    private long getRedeemTotal() {
        String strValue = etRedeemTotal.getText().toString();
        strValue = TextFormatter.removeDots(strValue);
        return NumberParser.parseIntOrDefault(strValue, 0);
    }

    private void setupViews() {
        // lastTimestamp is in seconds, so the unit is given explicitly for the "dd MMMM yyyy"
        // date.
        String date = DateFormatKt.formatWithDefaults(lastTimestamp,
                TimeUnit.SECONDS,
                "dd MMMM yyyy");
        txtBalanceDate.setText(date);
        txtTotal.setText(StringUtils.formatRupiah(lastBalance));

        // Sets the default typeface so the password field does not keep the one its password input
        // type applies.
        etElbeliaPassword.setTypeface(Typeface.DEFAULT);

        // The dropdown expands and collapses the policy text, and registering this fragment routes
        // expansion to onExpand.
        dropDownPolicy.setDetail(htmlTxtPolicy);
        dropDownPolicy.setListener(this);

        htmlTxtPolicy.setHtml(getString(R.string.walletredeem_html_policy));
    }

    /**
     * Needs the arguments Bundle that newInstance sets; an instance created any other way has none
     * to read.
     */
    private void readArguments() {
        lastTimestamp = getArguments().getLong(ARGUMENT_LAST_TIMESTAMP);
        lastBalance = getArguments().getLong(ARGUMENT_LAST_BALANCE);
    }

    private void setupValidators() {
        this.validator = new ValidatableGroup();
        // The confirm button is enabled or disabled by the result of each validation event, so it
        // cannot be used while that result is invalid.
        this.validator.addListener(new AbstractValidatableListener() {
            @Override
            public void onValidated(Validatable validatable, ValidationResult result) {
                txtConfirm.setEnabled(ValidationResult.isValid(result));
            }
        });

        // The validatables are added in order: amount, destination bank, then password.
        validator.addValidatable(createRedeemTotalValidator());
        validator.addValidatable(
                addRequiredValidator(etDestinatedBank, getString(R.string.walletredeem_label_destinatedbank))
        );
        validator.addValidatable(createPasswordValidator());

    }

    public static WalletRedeemFragment newInstance(long lastTimestamp, long lastBalance) {
        WalletRedeemFragment fragment = new WalletRedeemFragment();
        Bundle arguments = new Bundle();
        arguments.putLong(ARGUMENT_LAST_TIMESTAMP, lastTimestamp);
        arguments.putLong(ARGUMENT_LAST_BALANCE, lastBalance);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * A null account clears the field but leaves the text that was shown; any other account is
     * written as the bank name, the account holder followed by "a/n", and the account number on
     * three lines.
     */
    private void setBankAccount(BankAccount bankAccount) {
        this.bankAccount = bankAccount;
        if(bankAccount != null) {
            String bankAccountDisplayed = String.format(
                    "%s\n%s a/n\n%s",
                    bankAccount.getBank().getName(),
                    bankAccount.getAccountName(),
                    bankAccount.getAccountNumber()
            );
            // Setting the text also sets off the required-rule watcher on this field.
            etDestinatedBank.setText(bankAccountDisplayed);
        }
    }

    /**
     * Sends one field event for each of the five form labels, then one submit event.
     */
    private void trackSuccessEvents() {
        List<Integer> formLabels = new ArrayList<>();
        formLabels.add(R.string.walletredeem_ga_event_field_label_amount);
        formLabels.add(R.string.walletredeem_ga_event_field_label_bankdestination);
        formLabels.add(R.string.walletredeem_ga_event_field_label_accountholder);
        formLabels.add(R.string.walletredeem_ga_event_field_label_accountnumber);
        formLabels.add(R.string.walletredeem_ga_event_field_label_password);

        for(int value : formLabels) {
            WalletRedeemFragment.super.tracker.trackEvent(
                    R.string.walletredeem_ga_event_field_category,
                    R.string.walletredeem_ga_event_field_action,
                    value
            );
        }

        WalletRedeemFragment.super.tracker.trackEvent(
                R.string.walletredeem_ga_event_submit_category,
                R.string.walletredeem_ga_event_submit_action,
                R.string.walletredeem_ga_event_submit_label
        );
    }

    /**
     * Both buttons record the same dialog event and then finish the host through the listener.
     * isHostPaused defers to isPaused.
     */
    private void showSuccessDialog() {
        MaterialDialog materialDialog = new MaterialDialog.Builder(
                getString(R.string.walletredeem_label_redeemsuccess),
                getString(R.string.general_label_ok))
                .setDrawableResId(R.drawable.ic_blueguy_ok)
                .setCallback(new MaterialDialog.Callback() {
                    @Override
                    public void onPositiveClicked() {
                        WalletRedeemFragment.super.tracker.trackEvent(R.string.walletredeem_ga_event_dialog_category,
                                R.string.walletredeem_ga_event_dialog_action, R.string.walletredeem_ga_event_dialog_label);
                        listener.onRedeemFinished();
                    }

                    @Override
                    public void onNegativeClicked() {
                        WalletRedeemFragment.super.tracker.trackEvent(R.string.walletredeem_ga_event_dialog_category,
                                R.string.walletredeem_ga_event_dialog_action, R.string.walletredeem_ga_event_dialog_label);
                        listener.onRedeemFinished();
                    }

                    @Override
                    public boolean isHostPaused() {
                        return isPaused();
                    }

                    // Cancelling the dialog records nothing and leaves the screen open.
                    @Override
                    public void onCancelled() {
                        // NO-OP
                    }
                }).build();
        materialDialog.showDialog(getFragmentManager());
    }

    //////////////////////
    // Lifecycle
    //////////////////////

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen here, before onCreateView uses presenter.
        getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet_redeem, container, false);

        // The unbinder is kept so the bindings can be released when the view is torn down.
        this.unbinder = ButterKnife.bind(this, view);

        presenter.attachView(this);

        // readArguments must run first, because setupViews shows lastTimestamp and lastBalance,
        // and setupValidators uses lastBalance for the maximum rule.
        readArguments();
        setupViews();
        setupValidators();

        WalletRedeemFragment.super.tracker.trackScreen(R.string.walletredeem_ga_screen);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaching unsubscribes any redeem call still running.
        presenter.detachView();
        if(dropDownPolicy != null)
            dropDownPolicy.unbindViews();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // bankAccount may still be null here if nothing was picked.
        outState.putParcelable(BUNDLE_BANK_ACCOUNT, bankAccount);

        // Only ids that are currently valid are saved, so after a restore only those fields are
        // checked again.
        ArrayList<Integer> validatedIds = new ArrayList<>(validator.getValidIds());
        outState.putIntegerArrayList(BUNDLE_VALIDATED_IDS, validatedIds);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if(savedInstanceState != null) {
            // Writes the account text back into the field, which also runs that field's watcher.
            setBankAccount((BankAccount) savedInstanceState.getParcelable(BUNDLE_BANK_ACCOUNT));

            ArrayList<Integer> validatedIds = savedInstanceState.getIntegerArrayList(BUNDLE_VALIDATED_IDS);
            // Previous results are cleared first, and only the saved ids are validated again; an
            // empty or missing list leaves every field unchecked.
            validator.clearResults();
            if(validatedIds != null && !validatedIds.isEmpty()) {
                validator.validateIds(validatedIds);
            }

        }
    }

    //////////////////////
    // Listeners
    //////////////////////

    @OnClick(R.id.et_destinated_bank)
    void onClickDestinatedBank() {
        WalletRedeemFragment.super.tracker.setSource("");
        Intent intent = BankAccountListActivity.createChooseIntent(getContext());
        // The picked account comes back through onActivityResult under REQUEST_CODE_BANK_ACCOUNT.
        startActivityForResult(intent, REQUEST_CODE_BANK_ACCOUNT);
    }

    @OnClick(R.id.txt_confirm)
    void onClickConfirm() {
        // bankAccount must be non-null here, because its id is read directly.
        RedeemPostForm redeemPostForm = new RedeemPostForm(
                getRedeemTotal(),
                bankAccount.getId(),
                etElbeliaPassword.getText().toString()
        );
        // The progress message stays up until one of the view callbacks calls dismissLoading.
        showProgressMessage(R.string.general_message_waiting);
        presenter.requestRedeem(redeemPostForm);
    }

    @Override
    public void onExpand() {
        WalletRedeemFragment.super.tracker.trackEvent(
                R.string.walletredeem_ga_event_policy_category,
                R.string.walletredeem_ga_event_policy_action,
                R.string.walletredeem_ga_event_policy_label
        );
    }

    //////////////////////
    // Activity callbacks
    //////////////////////

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the current account and field text as they are.
        if(resultCode != Activity.RESULT_OK)
            return;

        switch (requestCode) {
            case REQUEST_CODE_BANK_ACCOUNT:
                // This key must match the one the bank account list activity uses when it returns
                // its result.
                setBankAccount((BankAccount) data.getParcelableExtra("com.elbelia.fjb.extras.EXTRA_BANK_ACCOUNT"));
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement RedeemFinishListener.
        this.listener = (RedeemFinishListener) context;
    }

    //////////////////////
    // View
    //////////////////////

    @Override
    public void onRedeemError(ApiError apiError) {
        dismissLoading();
        showError(apiError.getMessage());
    }

    @Override
    public void onRedeemFormReady(RedeemPostForm form) {
        // Runs after validateRedeem completes; the progress message is kept through this second
        // call.
        presenter.submitRedeem(form);
    }

    @Override
    public void onRedeemResponse(BaseResponse response) {
        dismissLoading();
        // Success tracks the field and submit events, then shows the dialog; any other response
        // shows the generic error message.
        if(response.isSuccess()) {
            trackSuccessEvents();
            showSuccessDialog();
        } else {
            showError(getString(R.string.general_error_msg));
        }
    }

    @Override
    public void onConfirmError(ApiError apiError) {
        dismissLoading();
        showError(apiError.getMessage());
    }

}
