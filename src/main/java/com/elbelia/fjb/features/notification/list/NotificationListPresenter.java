/*
 * Contract for the notification list presenter: beyond the inherited paging, it takes the view,
 * the request filters and a cancellable per-row detail request.
 */
package com.elbelia.fjb.features.notification.list;

import com.elbelia.fjb.base.endless.ObservablePresenter;

import java.util.List;

import app.feed.CursoredList;
import app.feed.Listing;

public interface NotificationListPresenter extends ObservablePresenter<CursoredList<Listing>> {

    void attachView(NotificationListView view);

    void setFilters(List<String> filters);

    void cancelRequest();

    void loadDetail(String address, int position);
}
