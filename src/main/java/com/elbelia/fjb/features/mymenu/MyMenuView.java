/*
 * Callbacks the presenter uses to hand the loaded user, the end of loading, or an error to the
 * screen.
 */
package com.elbelia.fjb.features.mymenu;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.User;

public interface MyMenuView {
    void showUser(User user);

    void hideLoading();

    void showError(ApiError apiError);
}
