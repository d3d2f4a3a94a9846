/*
 * Callbacks the presenter uses to report back: refresh and load-more errors, keyword history to
 * show, history cleared, and first-page search results.
 */
package com.elbelia.fjb.features.search.user;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.User;

import java.util.List;

import app.feed.PaginatedList;

public interface SearchUserView {
    void onLoadError(ApiError error);

    void onLoadFailure(ApiError error);

    void showKeywordHistory(List<String> keywords);

    void clearHistory();

    void onSearchResult(PaginatedList<User> result);
}
