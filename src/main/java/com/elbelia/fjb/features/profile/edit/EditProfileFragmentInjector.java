package com.elbelia.fjb.features.profile.edit;

import app.core.UserPreferences;

/**
 * Writes the fields directly, so they must stay visible within this package and not be private.
 */
public final class EditProfileFragmentInjector {

    /**
     * The value is typed as UserPreferences even though the field is named profileService.
     */
    public static void setProfileService(EditProfileFragment editProfileFragment, UserPreferences profileService) {
        editProfileFragment.profileService = profileService;
    }

    public static void setPresenter(EditProfileFragment editProfileFragment, EditProfilePresenter editProfilePresenter) {
        editProfileFragment.presenter = editProfilePresenter;
    }

}
