/*
 * Callbacks the favorites presenter uses to report a loaded first page, refresh and load-more
 * failures, and the outcome of removing a favorite.
 */
package com.elbelia.fjb.features.favorite;

import app.feed.CursoredList;
import app.feed.FjbThread;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;

public interface FavoriteView {
    void onItemsLoaded(CursoredList<FjbThread> items);

    void onRefreshFailed(ApiError error);

    void onLoadMoreFailed(ApiError error);

    void onRemoved(BaseResponse response);

    void onRemoveFailed(ApiError error);
}
