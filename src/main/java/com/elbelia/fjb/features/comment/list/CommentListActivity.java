/*
 * Hosts the comment list screen and picks how its list fragment is built from the intent extras.
 * Three static builders make intents: by post id, by post id plus post number, or by thread id
 * plus page. onCreate prefers a non-blank thread id, then a non-zero post number, and otherwise
 * falls back to the post id alone, reusing a fragment already found under the tag. Sign-in
 * requests from the fragment are forwarded to startSignIn.
 */
package com.elbelia.fjb.features.comment.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.util.StringUtils;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;

public class CommentListActivity extends ToolbarActivity implements CommentListFragment.SignInRequiredListener {

    public static Intent createIntent(Context context, String postId) {
        Intent intent = new Intent(context, CommentListActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_POST_ID", postId);
        return intent;
    }

    /**
     * Builds on createIntent, so the post id extra is always set along with the number.
     */
    public static Intent createIntentForPost(Context context, String postId, int postNumber) {
        Intent intent = createIntent(context, postId);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_POST_NUMBER", postNumber);
        return intent;
    }

    /**
     * Sets no post id; onCreate routes it by the thread id alone.
     */
    public static Intent createIntentForPage(Context context, String threadId, int page) {
        Intent intent = new Intent(context, CommentListActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_THREAD_ID", threadId);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_PAGE", page);
        return intent;
    }

    @Override
    public void requireSignIn() {
        startSignIn();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(getString(R.string.commentlist_title));

        String threadId = getIntent().getStringExtra("com.elbelia.fjb.extras.EXTRA_THREAD_ID");
        String postId = getIntent().getStringExtra("com.elbelia.fjb.extras.EXTRA_POST_ID");
        // Missing extras default to page 1 and post number 0; 0 counts as no number in the branch
        // below.
        int page = getIntent().getIntExtra("com.elbelia.fjb.extras.EXTRA_PAGE", 1);
        int postNumber = getIntent().getIntExtra("com.elbelia.fjb.extras.EXTRA_POST_NUMBER", 0);

        CommentListFragment commentListFragment = (CommentListFragment) findFragmentByTag
                ("COMMENT_LIST_FRAGMENT_TAG");
        // A fragment found under the tag is reused and the extras are ignored. For example, an
        // intent from createIntentForPost with number 5 and no thread id reaches
        // newInstanceByPostIdAndNumber.
        if (commentListFragment == null) {
            if (!StringUtils.isBlank(threadId)) {
                commentListFragment = CommentListFragment.newInstanceByThreadId(threadId, page);
            } else if (postNumber != 0) {
                commentListFragment = CommentListFragment.newInstanceByPostIdAndNumber(postId, postNumber);
            } else {
                commentListFragment = CommentListFragment.newInstanceByPostId(postId);
            }
        }
        // Runs in both cases, whether the fragment was found or newly built.
        replaceFragment(commentListFragment, "COMMENT_LIST_FRAGMENT_TAG");
    }
}
