/*
 * Hosts the forgot-password fragment under a toolbar and closes itself when that fragment reports
 * completion. onCreate sets the title, reuses any fragment already registered under the tag or
 * creates a new one, and places it. The fragment casts this activity to its listener interface and
 * calls onFinished to end the screen.
 */
package com.elbelia.fjb.features.password.forgot;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;

/**
 * An activity contains forgot password fragment.
 */

public class ForgotPasswordActivity extends ToolbarActivity implements ForgotPasswordFragment.ForgotPasswordDoneListener {

    public static Intent newIntent(Context context) {
        return new Intent(context, ForgotPasswordActivity.class);
    }

    @Override
    public void onFinished() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(getString(R.string.forgotpassword_title));

        final String tag = "FORGOT_PASSWORD_FRAGMENT_TAG";
        ForgotPasswordFragment fragment = (ForgotPasswordFragment) findFragmentByTag(tag);
        if (null == fragment) {
            fragment = ForgotPasswordFragment.newInstance();
        }

        replaceFragment(fragment, tag);
    }
}
