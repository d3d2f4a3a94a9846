/*
 * Callbacks the other-profile presenter uses: user data, then content-ready, or an error.
 */
package com.elbelia.fjb.features.profile.other;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.User;

public interface OtherProfileView {

    void showContent();

    void showError(ApiError apiError);

    void showUser(User user);

}
