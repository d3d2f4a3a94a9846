/*
 * Hosts the new-phone form fragment under a toolbar and finishes once the fragment reports OTP
 * verification. onCreate sets the new-phone title, reuses a fragment already registered under the
 * tag or creates one, and places it.
 */
package com.elbelia.fjb.features.phone.form;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;

public class NewPhoneFormActivity extends ToolbarActivity implements NewPhoneFormFragment.OtpVerificationListener {

    public static Intent newIntent(Context context) {
        return new Intent(context, NewPhoneFormActivity.class);
    }

    @Override
    public void onOtpVerified() {
        // Ends the screen when the fragment's OtpVerificationListener callback fires.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.changephoneform_title_new));

        String tag = "NEW_PHONE_FORM_FRAGMENT_TAG";
        NewPhoneFormFragment fragment = (NewPhoneFormFragment) findFragmentByTag(tag);
        if (null == fragment) {
            fragment = NewPhoneFormFragment.newInstance();
        }

        replaceFragment(fragment, tag);
    }
}
