/*
 * Hosts PrivateMessageDetailFragment for one folder id and message id taken from the launching
 * Intent, and acts as the fragment's listener. Reply and forward become compose-screen intents. A
 * delete ends the screen with RESULT_OK, so a caller that started it for a result learns of the
 * deletion.
 */
package com.elbelia.fjb.features.pm.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;
import com.elbelia.fjb.features.pm.compose.PrivateMessageComposeActivity;

/**
 * Shows one private message of a folder; reply and forward open the compose screen.
 */
public class PrivateMessageDetailActivity extends ToolbarActivity
        implements PrivateMessageDetailFragment.PrivateMessageDetailListener {

    /**
     * Either id may be missing from the Intent; it then reaches the fragment as null without any
     * check here.
     */
    private static final String EXTRA_FOLDER_ID = "com.elbelia.fjb.extras.EXTRA_FOLDER_ID";
    private static final String EXTRA_PM_ID = "com.elbelia.fjb.extras.EXTRA_PM_ID";
    private static final String FRAGMENT_TAG = "PRIVATE_MESSAGE_DETAIL_FRAGMENT_TAG";

    public static Intent newIntent(Context context, String folderId, String pmId) {
        Intent intent = new Intent(context, PrivateMessageDetailActivity.class);
        intent.putExtra(EXTRA_FOLDER_ID, folderId);
        intent.putExtra(EXTRA_PM_ID, pmId);
        return intent;
    }

    /** Same as newIntent; the push router names it so. */
    public static Intent createIntent(Context context, String folderId, String pmId) {
        return newIntent(context, folderId, pmId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.privatemessage_detail_title);

        // Runs only on first creation. On recreation the system restores the existing fragment
        // with its arguments, so it is not built again.
        if (savedInstanceState == null) {
            replaceFragment(PrivateMessageDetailFragment.newInstance(
                    getIntent().getStringExtra(EXTRA_FOLDER_ID),
                    getIntent().getStringExtra(EXTRA_PM_ID)), FRAGMENT_TAG);
        }
    }

    @Override
    public void onReplyRequested(String subject, String message, String recipient) {
        // The reply carries the subject, the quoted text and the sender as recipient; this screen
        // stays open beneath the compose screen.
        startActivity(PrivateMessageComposeActivity.createReplyIntent(this, subject, message, recipient));
    }

    @Override
    public void onForwardRequested(String subject, String message) {
        startActivity(PrivateMessageComposeActivity.createForwardIntent(this, subject, message));
    }

    @Override
    public void onMessageDeleted() {
        // RESULT_OK is set before finish so it reaches the caller.
        setResult(RESULT_OK);
        finish();
    }
}
