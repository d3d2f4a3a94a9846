/*
 * Callbacks the search presenter uses to show or clear keyword suggestions.
 */
package com.elbelia.fjb.features.search.fragment;

import java.util.List;

public interface SearchView {
    void showSuggestions(List<String> suggestions);
    void clearSuggestions();
}
