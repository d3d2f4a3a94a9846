/*
 * Static setters that write the fragment's three injected fields directly; because those fields
 * are package-private, this class must stay in the fragment's package.
 */
package com.elbelia.fjb.features.comment.form;

import app.core.DuplicateMessageChecker;
import app.core.UserPreferences;

public final class CommentFormInjector {

    public static void injectDuplicateChecker(CommentFormFragment fragment, DuplicateMessageChecker duplicateMessageChecker) {
        fragment.duplicateChecker = duplicateMessageChecker;
    }

    public static void injectPreferences(CommentFormFragment fragment, UserPreferences preferences) {
        fragment.preferences = preferences;
    }

    public static void injectPresenter(CommentFormFragment fragment, CommentFormPresenter presenter) {
        fragment.presenter = presenter;
    }

}
