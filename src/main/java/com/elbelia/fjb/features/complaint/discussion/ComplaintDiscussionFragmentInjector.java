/*
 * Writes the presenter and user preferences straight into the package-visible fields of
 * ComplaintDiscussionFragment, so injection code can set them without setters.
 */
package com.elbelia.fjb.features.complaint.discussion;

import app.core.UserPreferences;

public final class ComplaintDiscussionFragmentInjector {
    public static void injectPresenter(ComplaintDiscussionFragment fragment, ComplaintDiscussionPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void injectPreferences(ComplaintDiscussionFragment fragment, UserPreferences preferences) {
        fragment.preferences = preferences;
    }
}
