/*
 * Hosts the bank account form fragment in add or edit mode and opens the OTP screen once the form
 * has been submitted. The fragment reaches this activity only through the BankAccountFormCallback
 * methods startOtp and close. An OK result from the OTP screen is passed on to this activity's own
 * caller as RESULT_OK, and the activity then finishes.
 */
package com.elbelia.fjb.features.bankaccount.form;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.core.data.model.BankAccount;
import com.elbelia.core.data.model.form.BankAccountPostForm;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;
import com.elbelia.fjb.features.otp.bankaccount.BankAccountOtpActivity;

public class BankAccountFormActivity extends ToolbarActivity implements BankAccountFormFragment.BankAccountFormCallback {

    public static Intent createIntent(Context context) {
        return new Intent(context, BankAccountFormActivity.class);
    }

    /**
     * The account goes under the same extra key that onCreate reads. A plain createIntent carries
     * no account, so onCreate gets null and uses add mode.
     */
    public static Intent createEditIntent(Context context, BankAccount bankAccount) {
        Intent intent = createIntent(context);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_BANK_ACCOUNT", bankAccount);
        return intent;
    }

    @Override
    public void startOtp(BankAccountPostForm postForm, String otpToken, String bankAccountId) {
        tracker.setSource("");
        // Request code 101 is what onActivityResult checks to spot the OTP screen's answer.
        startActivityForResult(BankAccountOtpActivity.newIntent(this, postForm, otpToken, bankAccountId), 101);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome, such as a cancelled OTP screen, leaves the form open so the user can
        // try again.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BankAccount bankAccount = getIntent().getParcelableExtra("com.elbelia.fjb.extras.EXTRA_BANK_ACCOUNT");
        setToolbarTitle(bankAccount == null ? getString(R.string.bankaccountform_title_add) : getString(R.string.bankaccountform_title_edit));

        String tag = "BANK_ACCOUNT_FORM_FRAGMENT_TAG";
        // After recreation the framework has already restored the fragment under this tag, so it
        // is reused with its state instead of building a fresh one from the intent.
        BankAccountFormFragment fragment = (BankAccountFormFragment) findFragmentByTag(tag);
        if (fragment == null) {
            fragment = BankAccountFormFragment.newInstance(bankAccount);
        }

        replaceFragment(fragment, tag);
    }
}
