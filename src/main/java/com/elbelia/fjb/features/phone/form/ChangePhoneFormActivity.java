/*
 * Hosts the change-phone form fragment under a toolbar and finishes when the fragment signals
 * completion. onCreate sets the change title, reuses a fragment already registered under the tag
 * or creates one, and places it.
 */
package com.elbelia.fjb.features.phone.form;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;

public class ChangePhoneFormActivity extends ToolbarActivity implements ChangePhoneFormFragment.ChangePhoneFormDoneListener {
    public static Intent newIntent(Context context) {
        return new Intent(context, ChangePhoneFormActivity.class);
    }

    @Override
    public void onFinished() {
        // Called by the fragment after the OTP screen returns RESULT_OK.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.changephoneform_title_change));

        String tag = "CHANGE_PHONE_FORM_FRAGMENT_TAG";
        ChangePhoneFormFragment fragment = (ChangePhoneFormFragment) findFragmentByTag(tag);
        if (null == fragment) {
            fragment = ChangePhoneFormFragment.newInstance();
        }

        replaceFragment(fragment, tag);
    }
}
