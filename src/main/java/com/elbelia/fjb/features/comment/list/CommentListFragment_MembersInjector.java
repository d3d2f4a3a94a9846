/*
 * Static setters that write the fragment's three @Inject fields directly; this works because the
 * fields are package-private and this class sits in the same package.
 */
package com.elbelia.fjb.features.comment.list;

import app.core.DuplicateMessageChecker;
import app.core.UserPreferences;

public final class CommentListFragment_MembersInjector {
  public static void injectDuplicateChecker(CommentListFragment instance,
      DuplicateMessageChecker duplicateChecker) {
    instance.duplicateChecker = duplicateChecker;
  }

  public static void injectPreferences(CommentListFragment instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectPresenter(CommentListFragment instance, CommentListPresenter presenter) {
    instance.presenter = presenter;
  }
}
