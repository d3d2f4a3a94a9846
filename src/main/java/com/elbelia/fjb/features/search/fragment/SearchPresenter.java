/*
 * Declares what the search fragment asks of its presenter: attach, suggestion lookup and history
 * clearing.
 */
package com.elbelia.fjb.features.search.fragment;

public interface SearchPresenter {
    void clearKeywordHistory();
    void attachView(SearchView view);
    void loadSuggestions(String input);
}
