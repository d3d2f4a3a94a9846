/*
 * Presenter callbacks: a page that replaces the list, a paging failure, and the result of a detail
 * request, which carries its row position, or its failure.
 */
package com.elbelia.fjb.features.notification.list;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;

import app.feed.CursoredList;
import app.feed.Listing;

public interface NotificationListView {

    void onListLoaded(CursoredList<Listing> items);

    void onActionFailed(ApiError error);

    void onDetailLoaded(BaseResponse response, int position);

    void onDetailLoadFailed(ApiError error);
}
