/*
 * Callbacks the edit-profile presenter uses to show the loaded user, the updated user, and load or
 * update errors.
 */
package com.elbelia.fjb.features.profile.edit;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.User;

public interface EditProfileView {

    void showProfile(User user);

    void showUpdateError(ApiError apiError);

    void showUpdateSuccess(User user);

    void showLoadError(ApiError apiError);

}
