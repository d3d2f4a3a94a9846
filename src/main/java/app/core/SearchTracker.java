/*
 * Stores search keywords and reads them back, filtered by text and capped by count, for
 * suggestions, with one call that wipes them all.
 */
package app.core;

import java.util.List;

/**
 * The keywords the user searched for, kept on the device for suggestions.
 */
public interface SearchTracker {
    /**
     * Adds one keyword to the stored history.
     */
    void saveKeyword(String keyword);

    /** Stored keywords containing the given text, newest first, at most limit of them. */
    List<String> getHistory(String keyword, int limit);

    /** Same as getHistory; the search screen asks under this name. */
    List<String> findKeywords(String keyword, int limit);

    void clearHistory();
}
