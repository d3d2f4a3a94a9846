/*
 * Hosts the change-password fragment under a fixed tag and acts as its listener: it finishes on
 * close and starts the forgot-password screen on request.
 */
package com.elbelia.fjb.features.password.change;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;
import com.elbelia.fjb.features.password.forgot.ForgotPasswordActivity;

public class ChangePasswordActivity extends ToolbarActivity implements ChangePasswordFragment.ChangePasswordListener {
    public static Intent createIntent(Context context) {
        return new Intent(context, ChangePasswordActivity.class);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void openForgotPassword() {
        tracker.setSource("");

        startActivity(ForgotPasswordActivity.newIntent(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(getString(R.string.changepassword_title));

        String tag = "CHANGE_PASSWORD_FRAGMENT_TAG";

        // Looking up by tag reuses the instance the fragment manager restored after recreation, so
        // the screen does not get a second copy; a new fragment is created only when none exists.
        ChangePasswordFragment fragment = (ChangePasswordFragment) findFragmentByTag(tag);
        if (fragment == null) {
            fragment = ChangePasswordFragment.newInstance();
        }
        replaceFragment(fragment, tag);
    }
}
