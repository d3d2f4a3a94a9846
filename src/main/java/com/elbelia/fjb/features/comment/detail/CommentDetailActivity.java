/*
 * Toolbar screen that hosts CommentDetailFragment and carries out its host requests. The post id
 * and number travel from the intent extras into the fragment's arguments. Profile, report and
 * sign-in open other screens, and images open in the in-app browser. finishWithPostId ends the
 * screen with RESULT_OK and the posted id.
 */
package com.elbelia.fjb.features.comment.detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;
import com.elbelia.fjb.features.profile.own.ProfileActivity;
import com.elbelia.fjb.features.report.ReportActivity;

public class CommentDetailActivity extends ToolbarActivity implements CommentDetailFragment.CommentDetailHost {
    /**
     * Builds the launch intent; onCreate reads both extras back under the same keys.
     */
    public static Intent createIntent(Context context, String postId, int postNumber) {
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_POST_ID", postId);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_POST_NUMBER", postNumber);
        return intent;
    }

    @Override
    public void openProfile(String userId, String userName) {
        tracker.setSource("");
        startActivity(ProfileActivity.createIntentWithName(this, userId, userName));
    }

    @Override
    public void openImage(Uri uri) {
        openInAppBrowser(uri);
    }

    @Override
    public void openSignIn() {
        startSignIn();
    }

    @Override
    public void openReport(String postId) {
        tracker.setSource("");
        startActivity(ReportActivity.newIntent(this, postId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.commentdetail_title);

        String postId = getIntent().getStringExtra("com.elbelia.fjb.extras.EXTRA_POST_ID");
        // Falls back to post number 1 when the extra is missing.
        int postNumber = getIntent().getIntExtra("com.elbelia.fjb.extras.EXTRA_POST_NUMBER", 1);

        // After recreation, the fragment found by tag is reused with its state. A new one is built
        // only when none exists, and it is put in place under the same tag either way.
        CommentDetailFragment fragment = (CommentDetailFragment) findFragmentByTag("COMMENT_DETAIL_FRAGMENT_TAG");
        if (fragment == null) {
            fragment = CommentDetailFragment.newInstance(postId, postNumber);
        }

        replaceFragment(fragment, "COMMENT_DETAIL_FRAGMENT_TAG");
    }

    @Override
    public void finishWithPostId(String postId) {
        Intent intent = new Intent();
        // The result carries the id under the same key as the launch extra, so the caller reads it
        // with that key.
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_POST_ID", postId);
        setResult(RESULT_OK, intent);
        finish();
    }
}
