/*
 * Defines the calls SearchProductPresenterImpl makes back on the product search fragment:
 * first-page results, refresh and load-more errors, and showing or clearing keyword history.
 */
package com.elbelia.fjb.features.search.product;

import com.elbelia.core.data.model.ApiError;

import java.util.List;

import app.feed.SearchFacetedCursoredList;
import app.feed.FjbThread;

/**
 * View contract for {@link SearchProductListFragment}.
 */
public interface SearchProductView {
    void showProducts(SearchFacetedCursoredList<FjbThread> products);
    void onLoadFailed(ApiError error);
    void showError(ApiError error);
    void showKeywordHistory(List<String> keywords);
    void clearKeywordHistory();
}
