/*
 * Base presenter that gives empty defaults for the notification callbacks and a page size of 20.
 * Subclasses supply the two Observables and the append and replace handlers.
 */
package com.elbelia.fjb.base.endless;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.fjb.base.DefaultErrorHandler;

import app.feed.Sizeable;

public abstract class EndlessPresenter<T extends Sizeable<?>> extends DefaultErrorHandler implements
        ObservablePresenter<T> {

    public EndlessPresenter() {
    }

    @Override
    public void hideFooter() {
    }

    @Override
    public void onRefreshError(ApiError apiError) {
    }

    @Override
    public void onLoadMoreError(ApiError apiError) {
    }

    @Override
    public int getNumPerPage() {
        return 20;
    }

    @Override
    public void onRefreshCompleted() {
    }
}
