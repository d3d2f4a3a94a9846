/*
 * Static setters that write an injected UserPreferences or EditProfilePresenter into the matching
 * field of an EditProfileFragment, one field per method.
 */
package com.elbelia.fjb.features.profile.edit;

import app.core.UserPreferences;

public final class EditProfileFragmentInjector {

    public static void setPreferences(EditProfileFragment editProfileFragment, UserPreferences preferences) {
        editProfileFragment.preferences = preferences;
    }

    public static void setPresenter(EditProfileFragment editProfileFragment, EditProfilePresenter editProfilePresenter) {
        editProfileFragment.presenter = editProfilePresenter;
    }

}
