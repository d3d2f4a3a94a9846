package com.elbelia.fjb.features.search.fragment;

import com.elbelia.fjb.base.DefaultErrorHandler;

import java.util.List;

import javax.inject.Inject;

import app.core.SearchTracker;

/**
 * attachView must run before the other methods, because they call the view without a null check.
 */
public class SearchPresenterImpl extends DefaultErrorHandler implements SearchPresenter {
    private final SearchTracker searchRepository;

    private SearchView view;

    @Inject
    public SearchPresenterImpl(SearchTracker searchRepository) {
        this.searchRepository = searchRepository;
    }

    /********************************************************************************************
     * {@link SearchPresenter} contracts
     */

    @Override
    public void clearKeywordHistory() {
        // Stored history is cleared before the view resets, so the cleared list matches storage.
        searchRepository.clearHistory();
        view.clearSuggestions();
    }

    @Override
    public void attachView(SearchView view) {
        this.view = view;
    }

    @Override
    public void loadSuggestions(String input) {
        // Results go straight to the view, including an empty list, which shows the placeholder.
        List<String> suggestions = searchRepository.findKeywords(input, 100);
        view.showSuggestions(suggestions);
    }
}
