/*
 * Contract between CommentListFragment and its presenter: paged list loads by thread or by post, a
 * two-step reply in which reportComment checks permission and postReply sends, attach and detach
 * of the view, and lookups for categories and the comment setting.
 */
package com.elbelia.fjb.features.comment.list;

import com.elbelia.core.data.model.Category;
import com.elbelia.core.data.model.LapakSetting;

import forum.param.PagingParam;

public interface CommentListPresenter {

    void loadCommentsByThread(String threadId, PagingParam paging);

    void loadCommentsByPost(String commentId, PagingParam paging);

    void postReply(String threadId, String content);

    void reportComment(String threadId, String content);

    void attachView(CommentListView view);

    void detachView();

    Category getCategory(String id);

    Category getParentCategory(Category category);

    LapakSetting getLapakSetting();
}
