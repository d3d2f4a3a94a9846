/*
 * Callbacks the settings presenter uses to report results: loaded user options and load
 * completion, the outcome of a private-message update, and the sign-out result or failure.
 */
package com.elbelia.fjb.features.settings;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.UserOption;
import com.elbelia.core.data.model.response.BaseResponse;

public interface SettingsView {
    void onPrivateMessageUpdateFailed(ApiError apiError);
    void onSignOutFailed(Throwable throwable, ApiError apiError);
    void onUserOptionLoaded(UserOption userOption);
    void onSignOutResult(boolean result);
    void onPrivateMessageUpdated(BaseResponse response);
    void onUserOptionFailed(ApiError apiError);
    void onSettingsLoaded();
}
