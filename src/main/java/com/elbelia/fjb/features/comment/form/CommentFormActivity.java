/*
 * Hosts the comment form in one of three modes, new, edit or quote, chosen by an extra that the
 * static intent builders set. onCreate reads the shared thread extras, then either reuses a
 * fragment already registered under its tag or builds one for the mode, and shows it. The fragment
 * reports back through the listener methods, which set a result and finish. The first time the
 * form closes, sign-in starts instead of the screen finishing, and that one-time flag is saved
 * across recreation.
 */
package com.elbelia.fjb.features.comment.form;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.core.data.model.Post;
import com.elbelia.core.data.model.Prefix;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;

import java.io.Serializable;

public class CommentFormActivity extends ToolbarActivity implements CommentFormFragment.CommentFormListener {

    private static final String ARGUMENT_FORCE_LOGIN_TRIGERED = "ARGUMENT_FORCE_LOGIN_TRIGERED";

    private boolean forceLoginTriggered;

    /**
     * Puts the thread id, title, prefix and category id under the extra keys that onCreate reads;
     * the prefix is stored as Serializable, so Prefix must implement it.
     */
    private static Intent createBaseIntent(Context context, String threadId, String title,
                                           Prefix prefix, String categoryId) {
        Intent intent = new Intent(context, CommentFormActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_THREAD_ID", threadId);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_THREAD_TITLE", title);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_ITEM_PREFIX", (Serializable) prefix);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_CATEGORY_ID", categoryId);
        return intent;
    }

    public static Intent createNewIntent(Context context, String threadId, String title, Prefix prefix,
                                         String categoryId) {
        Intent intent = createBaseIntent(context, threadId, title, prefix, categoryId);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_COMMENT_FORM_TYPE", CommentFormMode.NEW);
        return intent;
    }

    /**
     * Edit and quote intents add the post as EXTRA_POST, which onCreate reads back as a
     * Parcelable, so Post must be Parcelable.
     */
    public static Intent createEditIntent(Context context, String threadId, Post post, String title, Prefix prefix,
                                          String categoryId) {
        Intent intent = createBaseIntent(context, threadId, title, prefix, categoryId);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_COMMENT_FORM_TYPE", CommentFormMode.EDIT);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_POST", post);
        return intent;
    }

    /**
     * The quote text is passed as given and read back from EXTRA_MESSAGE for the quote fragment.
     */
    public static Intent createQuoteIntent(Context context, String threadId, Post quotedPost, String title,
                                           Prefix prefix, String categoryId, String quoteString) {
        Intent intent = createBaseIntent(context, threadId, title, prefix, categoryId);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_COMMENT_FORM_TYPE", CommentFormMode.QUOTE);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_POST", quotedPost);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_MESSAGE", quoteString);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The mode must be present: every builder sets it, but an intent without it makes the
        // title lookup below throw.
        CommentFormMode mode = (CommentFormMode) getIntent().getSerializableExtra("com.elbelia.fjb.extras.EXTRA_COMMENT_FORM_TYPE");

        // Only a recreated activity has saved state; on a fresh start the flag stays false.
        if (savedInstanceState != null) {
            forceLoginTriggered = savedInstanceState.getBoolean(ARGUMENT_FORCE_LOGIN_TRIGERED, false);
        }
        setToolbarTitle(getString(mode.getTitleResId()));

        String threadId = getIntent().getStringExtra("com.elbelia.fjb.extras.EXTRA_THREAD_ID");
        String title = getIntent().getStringExtra("com.elbelia.fjb.extras.EXTRA_THREAD_TITLE");
        Prefix selectedPrefix = (Prefix) getIntent().getSerializableExtra("com.elbelia.fjb.extras.EXTRA_ITEM_PREFIX");
        String categoryId = getIntent().getStringExtra("com.elbelia.fjb.extras.EXTRA_CATEGORY_ID");

        // After recreation the fragment is found by its tag and kept, instead of being rebuilt
        // from the intent extras.
        CommentFormFragment fragment = (CommentFormFragment) findFragmentByTag("COMMENT_FORM_FRAGMENT_TAG");
        if (fragment == null) {
            switch (mode) {
                case NEW:
                    fragment = CommentFormFragment.newCommentInstance(threadId, title, selectedPrefix, categoryId);
                    break;
                case EDIT:
                    Post editPost = getIntent().getParcelableExtra("com.elbelia.fjb.extras.EXTRA_POST");
                    fragment = CommentFormFragment.newEditInstance(threadId, editPost, title, selectedPrefix,
                            categoryId);
                    break;
                case QUOTE:
                    Post quotePost = getIntent().getParcelableExtra("com.elbelia.fjb.extras.EXTRA_POST");
                    String quoteString = getIntent().getStringExtra("com.elbelia.fjb.extras.EXTRA_MESSAGE");
                    fragment = CommentFormFragment.newQuoteInstance(threadId, quotePost, title, selectedPrefix,
                            categoryId, quoteString);
                    break;
                // A mode other than NEW, EDIT or QUOTE shows the general error message and returns
                // without adding a fragment.
                default:
                    showMessage(getString(R.string.general_error_msg), true);
                    return;
            }
        }
        replaceFragment(fragment, "COMMENT_FORM_FRAGMENT_TAG");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the flag means that after a rotation, once sign-in has been offered, the next
        // close still finishes the screen instead of offering sign-in again.
        outState.putBoolean(ARGUMENT_FORCE_LOGIN_TRIGERED, forceLoginTriggered);
    }

    @Override
    public void onImageUploadedUrl(String imageUrl) {
        Intent resultIntent = new Intent();
        // The caller receives the uploaded image URL under the EXTRA_POST_ID key together with
        // RESULT_OK.
        resultIntent.putExtra("com.elbelia.fjb.extras.EXTRA_POST_ID", imageUrl);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onCommentSubmitted() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onVerificationCancelled() {
        finish();
    }

    @Override
    public void onFormClosed() {
        // Sign-in is offered once; the next time the form closes the screen
        if (!forceLoginTriggered) {
            startSignIn();
            forceLoginTriggered = true;
        } else {
            finish();
        }
    }
}
