package com.elbelia.fjb.features.comment.list;

import app.core.DuplicateMessageChecker;
import app.core.UserPreferences;

public final class CommentListFragment_MembersInjector {
  public static void injectDuplicateChecker(CommentListFragment instance,
      DuplicateMessageChecker duplicateChecker) {
    instance.duplicateChecker = duplicateChecker;
  }

  public static void injectReplyState(CommentListFragment instance, UserPreferences replyState) {
    instance.replyState = replyState;
  }

  public static void injectPresenter(CommentListFragment instance, CommentListPresenter presenter) {
    instance.presenter = presenter;
  }
}
