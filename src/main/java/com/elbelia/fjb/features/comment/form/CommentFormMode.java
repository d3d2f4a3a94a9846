/*
 * Lists the three comment form modes, each holding a string resource id for its title; new and
 * quote share one title.
 */
package com.elbelia.fjb.features.comment.form;

import com.elbelia.fjb.R;

public enum CommentFormMode {
    NEW(R.string.commentform_reply_title),
    QUOTE(R.string.commentform_reply_title),
    EDIT(R.string.commentform_edit_title);

    private int mTitleResId;
    CommentFormMode(int titleResourceId) {
        mTitleResId = titleResourceId;
    }

    public int getTitleResId() {
        return mTitleResId;
    }
}
