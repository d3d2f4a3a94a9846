/*
 * Maps the interface onto the KeywordHistory model. Saving creates a row, both lookups turn the
 * matching rows into their keyword strings, and clearing deletes the whole table.
 */
package app.core;

import com.raizlabs.android.dbflow.sql.language.Delete;

import java.util.ArrayList;
import java.util.List;

import app.store.KeywordHistory;

/**
 * Keeps the keywords in the KeywordHistory table.
 */
public class SearchTrackerImpl implements SearchTracker {

    @Override
    public void saveKeyword(String keyword) {
        KeywordHistory.create(keyword);
    }

    @Override
    public List<String> getHistory(String keyword, int limit) {
        List<String> keywords = new ArrayList<>();
        // Matching, order and the limit all come from KeywordHistory.search; this loop only pulls
        // out the keyword text.
        for (KeywordHistory history : KeywordHistory.search(keyword, limit)) {
            keywords.add(history.getKeyword());
        }
        return keywords;
    }

    @Override
    public List<String> findKeywords(String keyword, int limit) {
        return getHistory(keyword, limit);
    }

    @Override
    public void clearHistory() {
        // Removes every stored keyword, not only those matching some text.
        Delete.table(KeywordHistory.class);
    }
}
