/*
 * Hosts the email form fragment in one of two modes: adding a first email or changing an existing
 * one, chosen by a boolean extra that only createEditIntent sets. When the fragment reports a
 * filled form, the activity starts the OTP screen with request code 101. An OK result from that
 * screen is passed back to this activity's caller, and then this activity finishes.
 */
package com.elbelia.fjb.features.email.change;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.core.data.model.form.ChangeEmailPostForm;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;
import com.elbelia.fjb.features.otp.changeemail.ChangeEmailOtpActivity;

public class ChangeEmailActivity extends ToolbarActivity implements ChangeEmailFragment.OnEmailFormListener {

    private boolean editMode;

    public static Intent createIntent(Context context) {
        return new Intent(context, ChangeEmailActivity.class);
    }

    public static Intent createEditIntent(Context context) {
        Intent intent = createIntent(context);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_EDIT_EMAIL", true);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra means add mode, since createIntent does not put it.
        editMode = getIntent().getBooleanExtra("com.elbelia.fjb.extras.EXTRA_EDIT_EMAIL", false);

        setToolbarTitle(getString(editMode ? R.string.changeemail_title : R.string.addemail_title));

        // Reusing the fragment found by tag after recreation keeps its state instead of stacking a
        // second instance.
        ChangeEmailFragment freshFragment = (ChangeEmailFragment) findFragmentByTag("CHANGE_EMAIL_FRAGMENT_TAG");
        ChangeEmailFragment fragment = freshFragment == null ? ChangeEmailFragment.newInstance(editMode) : freshFragment;
        replaceFragment(fragment, "CHANGE_EMAIL_FRAGMENT_TAG");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the OTP screen started in onEmailFormReady closes this screen; a
        // cancel there leaves the form open for another try.
        if (resultCode == RESULT_OK && requestCode == 101) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onEmailFormReady(ChangeEmailPostForm postForm) {
        tracker.setSource("");
        Intent intent = ChangeEmailOtpActivity.newIntent(this, postForm, editMode);
        startActivityForResult(intent, 101);
    }
}
