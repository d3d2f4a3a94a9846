/*
 * Hosts the sign-up form fragment under a toolbar and turns the fragment's listener callbacks into
 * navigation. A finished sign-up returns RESULT_OK and closes the screen, a close request just
 * finishes, and a terms request opens the terms screen on top of this one.
 */
package com.elbelia.fjb.features.signup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;
import com.elbelia.fjb.features.termandconditions.TermAndConditionsActivity;

public class SignUpActivity extends ToolbarActivity implements SignUpFragment.SignUpFragmentListener {

    public static Intent newIntent(Context context) {
        return new Intent(context, SignUpActivity.class);
    }

    @Override
    public void onSignUpFinished() {
        tracker.setSource("");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCloseRequested() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(getString(R.string.signup_title));

        // After a configuration change the fragment manager may already hold the fragment under
        // this tag, so it is reused rather than creating a second copy; otherwise a new one is
        // made.
        SignUpFragment fragment = (SignUpFragment) findFragmentByTag(SIGN_UP_FRAGMENT_TAG);
        if (fragment == null) {
            fragment = SignUpFragment.newInstance();
        }
        replaceFragment(fragment, SIGN_UP_FRAGMENT_TAG);
    }

    @Override
    public void onTermsRequested() {
        tracker.setSource("");
        startActivity(TermAndConditionsActivity.newIntent(this));
    }

    private static final String SIGN_UP_FRAGMENT_TAG = "SIGN_UP_FRAGMENT_TAG";
}
