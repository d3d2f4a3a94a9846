/*
 * Callbacks the presenter uses: showError on a failed request, and onChangeEmailSuccess with the
 * value taken from the response.
 */
package com.elbelia.fjb.features.email.change;

import com.elbelia.core.data.model.ApiError;

public interface ChangeEmailView {

    void showError(ApiError error);

    void onChangeEmailSuccess(String phone);
}
