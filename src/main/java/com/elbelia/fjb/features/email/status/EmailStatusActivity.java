/*
 * Hosts the email status fragment and turns the email it reports on back press into this
 * activity's result. Only a status of 1 gives RESULT_OK. Anything else, including a missing email
 * or id, gives RESULT_CANCELED.
 */
package com.elbelia.fjb.features.email.status;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.core.data.model.Email;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;

public class EmailStatusActivity extends ToolbarActivity implements EmailStatusFragment.OnEmailStatusListener {

    public static Intent createIntent(Context context) {
        return new Intent(context, EmailStatusActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.emailstatus_title);

        EmailStatusFragment freshFragment = (EmailStatusFragment) findFragmentByTag("EMAIL_STATUS_FRAGMENT_TAG");
        EmailStatusFragment fragment = freshFragment == null ? EmailStatusFragment.newInstance() : freshFragment;
        replaceFragment(fragment, "EMAIL_STATUS_FRAGMENT_TAG");
    }

    @Override
    public void onEmailStatusChecked(Email data) {
        // A null email or id falls back to 0; for example, leaving before the first load finished
        // gives status 0 and RESULT_CANCELED.
        boolean isSuccess = data != null && data.getId() != null;
        int status = isSuccess ? data.getId() : 0;
        setResult(status == 1 ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
