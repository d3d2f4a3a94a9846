/*
 * Data source for EndlessLoader: supplies the refresh and load-more Observables and a page size,
 * and receives the same results and errors the view gets.
 */
package com.elbelia.fjb.base.endless;

import com.elbelia.core.data.model.ApiError;

import app.feed.Sizeable;
import rx.Observable;

public interface ObservablePresenter<T extends Sizeable<?>> {

    void appendItems(T items);

    Observable<T> getLoadMoreObservable();

    Observable<T> getRefreshObservable();

    void hideFooter();

    void onLoadMoreError(ApiError apiError);

    void onRefreshError(ApiError apiError);

    void replaceItems(T items);

    int getNumPerPage();

    void onRefreshCompleted();
}
