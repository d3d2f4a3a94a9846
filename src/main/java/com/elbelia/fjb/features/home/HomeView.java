/*
 * Callbacks the presenter calls: showcase lists as they arrive, load completion, and load errors.
 */
package com.elbelia.fjb.features.home;

import java.util.List;

import com.elbelia.core.data.model.ApiError;

import app.feed.ShowCase;

public interface HomeView {
    void showShowcases(List<ShowCase> showCases);

    void onShowcasesLoaded();

    void onLoadError(ApiError error);
}
