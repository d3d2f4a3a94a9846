/*
 * Contract between the comment detail screen and its logic: attach a view, load a thread's
 * comments, submit a reply, look up categories and settings, and cancel pending work with
 * unsubscribe.
 */
package com.elbelia.fjb.features.comment.detail;

import com.elbelia.core.data.model.Category;
import com.elbelia.core.data.model.LapakSetting;

import app.feed.ForumThread;

public interface CommentDetailPresenter {
    void attachView(CommentDetailView commentDetailView);

    Category findCategory(String categoryId);

    void loadComment(String parentThreadId);

    boolean isPermissionDenied(ForumThread comment);

    void submitComment(String parentThreadId, String message);

    LapakSetting getLapakSetting();

    Category resolveCategory(Category currentCategory);

    void unsubscribe();
}
