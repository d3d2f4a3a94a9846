/*
 * Presenter for one folder's message page: it supplies paginated message observables through
 * ObservablePresenter and deletes messages by id.
 */
package com.elbelia.fjb.features.pm.list;

import com.elbelia.fjb.base.endless.ObservablePresenter;

import app.feed.PaginatedList;
import app.feed.Post2;

public interface PrivateMessagePagePresenter extends ObservablePresenter<PaginatedList<Post2>> {

    void attachView(PrivateMessagePageView view, String query);

    void detachView();

    void deleteMessages(String query, String... messageIds);
}
