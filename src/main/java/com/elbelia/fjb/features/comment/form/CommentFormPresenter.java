/*
 * The contract the fragment drives. attachView and detachView bracket the view's lifetime, the
 * request methods report through CommentFormView, and the setting and category lookups return
 * values directly.
 */
package com.elbelia.fjb.features.comment.form;

import android.net.Uri;

import com.elbelia.core.data.model.Category;
import com.elbelia.core.data.model.LapakSetting;

public interface CommentFormPresenter {

    void attachView(CommentFormView formView);

    void detachView();

    void checkPermission(String threadId);

    void postComment(String threadId, String title, String comment);

    /**
     * The fragment passes the post id as postUrl.
     */
    void editComment(String postUrl, String title, String comment);

    void uploadImage(Uri imageUri);

    /**
     * Read once per onCreateView, while the validators are being built.
     */
    LapakSetting getCommentSetting();

    LapakSetting getTitleSetting();

    Category getCategory(String categoryId);

    Category getParentCategory(Category category);
}
