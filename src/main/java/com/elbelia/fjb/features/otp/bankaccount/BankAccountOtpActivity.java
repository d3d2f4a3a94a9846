/*
 * Hosts the OTP step for saving a bank account. It passes the form, phone number and account id
 * from its intent into BankAccountOtpFragment. When the fragment reports verification, it returns
 * RESULT_OK to the caller and finishes.
 */
package com.elbelia.fjb.features.otp.bankaccount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.core.data.model.form.BankAccountPostForm;
import com.elbelia.fjb.features.otp.send.SendOtpActivity;

public class BankAccountOtpActivity extends SendOtpActivity implements BankAccountOtpFragment.BankAccountOtpListener {
    @Override
    public void onOtpVerified() {
        // Reports success to the activity that started this one for a result.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read on every create. They are used only when a new fragment has to be built.
        BankAccountPostForm postForm = getIntent().getParcelableExtra(
                "com.elbelia.fjb.extras.EXTRA_BANK_ACCOUNT_POST_FORM");
        String phoneNumber = getIntent().getStringExtra("com.elbelia.fjb.extras.EXTRA_PHONE_NUMBER");
        String bankAccountId = getIntent().getStringExtra("com.elbelia.fjb.extras.EXTRA_BANK_ACCOUNT_ID");

        // Reuse the existing otp fragment if there is one
        BankAccountOtpFragment otpFragment = (BankAccountOtpFragment)findFragmentByTag(
                "BANK_ACCOUNT_OTP_FRAGMENT_TAG");
        // A restored fragment keeps its own arguments, so the extras are not applied to it again.
        if (otpFragment == null) {
            otpFragment = BankAccountOtpFragment.newInstance(postForm, phoneNumber, bankAccountId);
        }

        // The tag must match the one used in the lookup above, or a reused fragment would not be
        // found.
        replaceFragment(otpFragment, "BANK_ACCOUNT_OTP_FRAGMENT_TAG");
    }

    public static Intent newIntent(Context context, BankAccountPostForm postForm, String phoneNumber, String bankAccountId) {
        Intent intent = new Intent(context, BankAccountOtpActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_BANK_ACCOUNT_POST_FORM", postForm);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_PHONE_NUMBER", phoneNumber);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_BANK_ACCOUNT_ID", bankAccountId);
        return intent;
    }
}
