/*
 * Hosts the reply form. It builds launch intents carrying a complaint id and an optional draft
 * message, then places ComplaintDiscussionReplyFragment under a fixed tag. When the fragment
 * reports a submitted reply, the activity sets RESULT_OK and finishes, so the launching screen can
 * tell a sent reply from a cancelled one.
 */
package com.elbelia.fjb.features.complaint.discussionreply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;

import app.util.StringUtils;

public class ComplaintDiscussionReplyActivity extends ToolbarActivity
        implements ComplaintDiscussionReplyFragment.ComplaintDiscussionReplyListener {

    public static Intent createIntent(Context context, String complaintId) {
        Intent intent = new Intent(context, ComplaintDiscussionReplyActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_COMPLAINT_ID", complaintId);
        return intent;
    }

    /**
     * The message extra is read in onCreate, and a non-blank value prefills the fragment's text
     * field.
     */
    public static Intent createIntentWithMessage(Context context, String complaintId, String message) {
        Intent intent = new Intent(context, ComplaintDiscussionReplyActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_COMPLAINT_ID", complaintId);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_MESSAGE", message);
        return intent;
    }

    @Override
    public void onReplySubmitted() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(getString(R.string.complaintdiscussionreply_title));

        // After recreation the fragment manager may already hold the fragment under this tag.
        // Reusing it keeps its state instead of rebuilding it from the intent extras.
        ComplaintDiscussionReplyFragment fragment =
                (ComplaintDiscussionReplyFragment) findFragmentByTag("COMPLAINT_DISCUSSION_REPLY_FRAGMENT_TAG");
        if (fragment == null) {
            String message = getIntent().getStringExtra("com.elbelia.fjb.extras.EXTRA_MESSAGE");
            String complaintId = getIntent().getStringExtra("com.elbelia.fjb.extras.EXTRA_COMPLAINT_ID");

            // A blank draft is treated as no draft, so the plain factory is used.
            if (StringUtils.isBlank(message)) {
                fragment = ComplaintDiscussionReplyFragment.newInstance(complaintId);
            }
            else {
                fragment = ComplaintDiscussionReplyFragment.newInstanceWithMessage(complaintId, message);
            }
        }

        // Runs on every create, including when an existing fragment was found.
        replaceFragment(fragment, "COMPLAINT_DISCUSSION_REPLY_FRAGMENT_TAG");
    }
}
