/*
 * Hosts the feedback form screen. createIntent packs a CreateFeedbackVm into an extra, and
 * onCreate reads it back, titles the toolbar and shows a CreateFeedbackFragment built from it, or
 * one already found by tag. The fragment calls back through CreateFeedbackListener to open an
 * invoice screen or to finish the activity.
 */
package com.elbelia.fjb.features.feedback.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;
import com.elbelia.fjb.features.seeinvoice.SeeInvoiceActivity;

public class CreateFeedbackActivity extends ToolbarActivity implements CreateFeedbackFragment.CreateFeedbackListener {
    public static Intent createIntent(Context context, CreateFeedbackVm vm) {
        Intent intent = new Intent(context, CreateFeedbackActivity.class);
        // This extra key must match the key onCreate reads.
        intent.putExtra("com.elbelia.fjb.extras.CREATE_FEEDBACK_VM", vm);
        return intent;
    }

    @Override
    public void openInvoice(String number) {
        this.startActivity(SeeInvoiceActivity.createIntent(this, number));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setToolbarTitle(this.getString(R.string.createfeedback_title));
        // The vm is read again on every creation but is only used if no fragment is found under
        // the tag.
        CreateFeedbackVm vm = this.getIntent().getParcelableExtra("com.elbelia.fjb.extras.CREATE_FEEDBACK_VM");
        // A fragment found under the tag is reused, so after recreation it keeps its own state
        // instead of being rebuilt from the intent.
        Fragment fragment = this.findFragmentByTag("CREATE_FEEDBACK_FRAGMENT_TAG");
        if (fragment == null) {
            fragment = CreateFeedbackFragment.newInstance(vm);
        }
        // The same tag is used for lookup and replace, so the next recreation finds this fragment.
        this.replaceFragment(fragment, "CREATE_FEEDBACK_FRAGMENT_TAG");
    }

    @Override
    public void close() {
        // Closing the form finishes the whole activity.
        this.finish();
    }
}
