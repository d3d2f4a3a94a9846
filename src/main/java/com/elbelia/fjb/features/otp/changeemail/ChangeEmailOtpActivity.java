/*
 * Hosts the email-change OTP screen. newIntent packs a ChangeEmailPostForm and an edit flag into
 * extras, and onCreate hands them to a ChangeEmailOtpFragment. Once the fragment reports
 * verification, the activity returns RESULT_OK to its caller and closes.
 */
package com.elbelia.fjb.features.otp.changeemail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.core.data.model.form.ChangeEmailPostForm;
import com.elbelia.fjb.features.otp.send.SendOtpActivity;

public class ChangeEmailOtpActivity extends SendOtpActivity implements ChangeEmailOtpFragment.ChangeEmailOtpListener {
    public static Intent newIntent(Context context,
                                   ChangeEmailPostForm postForm,
                                   boolean editEmail) {
        Intent intent = new Intent(context, ChangeEmailOtpActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_CHANGE_EMAIL_POST_FORM", postForm);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_EDIT_EMAIL", editEmail);
        return intent;
    }

    @Override
    public void onOtpVerified() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment already registered under this tag is reused, so the extras
        // are read and a new fragment is built only on first creation. The same tag string must be
        // passed to showFragment for the lookup to find it next time.
        ChangeEmailOtpFragment fragment = (ChangeEmailOtpFragment) findFragment("CHANGE_EMAIL_OTP_FRAGMENT_TAG");

        if (fragment == null) {
            fragment = ChangeEmailOtpFragment.newInstance(
                    getIntent().getParcelableExtra("com.elbelia.fjb.extras.EXTRA_CHANGE_EMAIL_POST_FORM"),
                    getIntent().getBooleanExtra("com.elbelia.fjb.extras.EXTRA_EDIT_EMAIL", false));
        }

        showFragment(fragment, "CHANGE_EMAIL_OTP_FRAGMENT_TAG");
    }
}
