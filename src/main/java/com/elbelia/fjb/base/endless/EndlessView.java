/*
 * Callbacks EndlessLoader makes during loads: footer show and hide, refresh start and end, errors,
 * and items appended or replaced.
 */
package com.elbelia.fjb.base.endless;

import com.elbelia.core.data.model.ApiError;

import app.feed.Sizeable;

public interface EndlessView<T extends Sizeable<?>> {

    void hideFooter();

    void appendItems(T items);

    void onRefreshStart();

    void showFooter();

    void onRefreshError(ApiError apiError);

    void onLoadMoreError(ApiError apiError);

    void onRefreshCompleted();

    void replaceItems(T items);
}
