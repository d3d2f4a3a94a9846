/*
 * Callbacks the presenter drives: status text as a string resource, the version outcome, and API
 * errors.
 */
package com.elbelia.fjb.features.splash;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.enums.AppUpdateStatus;

public interface SplashView {
    void showStatusText(int stringRes);

    void onVersionStatus(AppUpdateStatus status);

    void showError(ApiError error);
}
