package com.elbelia.fjb.features.comment.detail;

import app.core.DuplicateMessageChecker;
import app.core.UserPreferences;

/**
 * Fills the fragment's injected fields. The parameter names differ from the fields they set, so go
 * by the assignment.
 */
public final class CommentDetailFragmentInjector {
    public static void injectNavigator(CommentDetailFragment instance, DuplicateMessageChecker navigator) {
        instance.duplicateChecker = navigator;
    }

    public static void injectPreferences(CommentDetailFragment instance, UserPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectPresenter(final CommentDetailFragment instance, CommentDetailPresenter presenter) {
        instance.presenter = presenter;
    }
}
