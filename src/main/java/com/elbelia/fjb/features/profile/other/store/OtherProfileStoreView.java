/*
 * Callbacks the store presenter uses to report results and errors and to read whose store to load.
 */
package com.elbelia.fjb.features.profile.other.store;

import app.feed.CursoredList;
import app.feed.FjbThread;

import com.elbelia.core.data.model.ApiError;

public interface OtherProfileStoreView {
    void showProducts(CursoredList<FjbThread> data);

    void showError(ApiError apiError);

    void showMessage(ApiError apiError);

    String getUserId();
}
