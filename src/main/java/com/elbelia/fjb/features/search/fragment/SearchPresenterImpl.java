/*
 * Serves the search fragment from the keyword store held by SearchTracker. Suggestions are looked
 * up for the given input and pushed straight back to the attached view. Clearing empties the store
 * before telling the view.
 */
package com.elbelia.fjb.features.search.fragment;

import com.elbelia.fjb.base.DefaultErrorHandler;

import java.util.List;

import javax.inject.Inject;

import app.core.SearchTracker;

public class SearchPresenterImpl extends DefaultErrorHandler implements SearchPresenter {
    private final SearchTracker searchTracker;

    /**
     * Set by attachView. loadSuggestions and clearKeywordHistory both call it, so they need a view
     * attached first.
     */
    private SearchView view;

    @Inject
    public SearchPresenterImpl(SearchTracker searchTracker) {
        this.searchTracker = searchTracker;
    }

    /********************************************************************************************
     * {@link SearchPresenter} contracts
     */

    @Override
    public void clearKeywordHistory() {
        searchTracker.clearHistory();
        view.clearSuggestions();
    }

    @Override
    public void attachView(SearchView view) {
        this.view = view;
    }

    @Override
    public void loadSuggestions(String input) {
        List<String> suggestions = searchTracker.findKeywords(input, 100);
        // The looked-up keywords go to the view unchanged, with no filtering here.
        view.showSuggestions(suggestions);
    }
}
