/*
 * Sets the presenter and preferences fields of a CreateFeedbackFragment directly, with one static
 * method per dependency, so they can be filled after the fragment is built.
 */
package com.elbelia.fjb.features.feedback.create;

import app.core.UserPreferences;

public final class CreateFeedbackFragmentInjector {

    public static void injectPresenter(CreateFeedbackFragment fragment, CreateFeedbackPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void injectPreferences(CreateFeedbackFragment fragment, UserPreferences preferences) {
        fragment.preferences = preferences;
    }
}
