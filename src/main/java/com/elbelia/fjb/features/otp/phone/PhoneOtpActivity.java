/*
 * Hosts the phone OTP screen in either add or edit mode. Each factory method stores its post form
 * under its own extra, plus an edit flag. onCreate reads that flag to choose which form extra to
 * read and which fragment factory to call. onOtpVerified returns RESULT_OK and finishes once the
 * fragment confirms.
 */
package com.elbelia.fjb.features.otp.phone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.core.data.model.form.AddPhonePostForm;
import com.elbelia.core.data.model.form.EditPhonePostForm;
import com.elbelia.fjb.features.otp.send.SendOtpActivity;

public class PhoneOtpActivity extends SendOtpActivity implements PhoneOtpFragment.PhoneOtpListener {
    public static Intent newAddIntent(Context context,
                                      AddPhonePostForm postForm) {
        Intent intent = new Intent(context, PhoneOtpActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_ADD_PHONE_POST_FORM", postForm);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_EDIT", false);
        return intent;
    }

    public static Intent newEditIntent(Context context,
                                       EditPhonePostForm postForm) {
        Intent intent = new Intent(context, PhoneOtpActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_EDIT_PHONE_POST_FORM", postForm);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_EDIT", true);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An existing fragment under this tag is reused after recreation, so the forms are read
        // from extras only on first creation.
        PhoneOtpFragment fragment = (PhoneOtpFragment) findFragment("PHONE_OTP_FRAGMENT_TAG");

        if (fragment == null) {
            // The flag alone decides which extra is read, so a hand-built intent must set it to
            // match the form it carries. A missing flag defaults to add mode, which reads the
            // add-form extra.
            boolean editMode = getIntent().getBooleanExtra("com.elbelia.fjb.extras.EXTRA_EDIT", false);
            if (editMode) {
                EditPhonePostForm postForm = getIntent()
                        .getParcelableExtra("com.elbelia.fjb.extras.EXTRA_EDIT_PHONE_POST_FORM");
                fragment = PhoneOtpFragment.newEditInstance(postForm);
            } else {
                AddPhonePostForm postForm = getIntent()
                        .getParcelableExtra("com.elbelia.fjb.extras.EXTRA_ADD_PHONE_POST_FORM");
                fragment = PhoneOtpFragment.newAddInstance(postForm);
            }
        }

        showFragment(fragment, "PHONE_OTP_FRAGMENT_TAG");
    }

    @Override
    public void onOtpVerified() {
        setResult(RESULT_OK);
        finish();
    }
}
