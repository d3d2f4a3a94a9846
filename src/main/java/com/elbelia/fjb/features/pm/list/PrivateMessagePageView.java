/*
 * Callbacks for a message page: load and delete outcomes, errors, and hiding the progress
 * indicator.
 */
package com.elbelia.fjb.features.pm.list;

import com.elbelia.core.data.model.ApiError;

public interface PrivateMessagePageView {

    void showPageLoaded();

    void showDeleteSuccess();

    void showLoadError(ApiError apiError);

    void showDeleteError(ApiError apiError);

    void hideProgress();
}
