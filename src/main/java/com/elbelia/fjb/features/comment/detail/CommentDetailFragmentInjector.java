/*
 * Static setters that store a duplicate-message checker, user preferences and a presenter into a
 * CommentDetailFragment's fields; each writes one field directly and returns nothing, so they must
 * run before the fragment reads those fields.
 */
package com.elbelia.fjb.features.comment.detail;

import app.core.DuplicateMessageChecker;
import app.core.UserPreferences;

/**
 * Fills the fragment's injected fields.
 */
public final class CommentDetailFragmentInjector {
    public static void injectDuplicateChecker(CommentDetailFragment instance, DuplicateMessageChecker duplicateChecker) {
        instance.duplicateChecker = duplicateChecker;
    }

    public static void injectPreferences(CommentDetailFragment instance, UserPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectPresenter(final CommentDetailFragment instance, CommentDetailPresenter presenter) {
        instance.presenter = presenter;
    }
}
