/*
 * Calls the edit-profile screen makes to attach its view, load the user, save changes and cancel
 * pending work.
 */
package com.elbelia.fjb.features.profile.edit;

import app.model.Upload;

public interface EditProfilePresenter {

    void loadProfile();

    void unsubscribe();

    void attachView(EditProfileView editProfileView);

    void updateProfile(Upload pictureUpload);

}
