/*
 * Stores search keywords as rows of the KeywordHistoryCache table through DBFlow and reads them
 * back. create builds a row and saves it at once, and search returns the matching rows, newest id
 * first.
 */
package app.store;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

public class KeywordHistory extends BaseModel {

    long id;

    String keyword;


    public KeywordHistory() {
    }

    /**
     * The keyword is wrapped in % on both ends, so "ab" matches "cab" and "abc". A % or _ inside
     * the keyword still acts as a LIKE wildcard.
     */
    public static List<KeywordHistory> search(String keyword, int limit) {
        return new Select()
                .from(KeywordHistory.class)
                .where(KeywordHistoryAdapter2.KEYWORD.like("%" + keyword + "%"))
                .orderBy(KeywordHistoryAdapter2.ID, false)
                .limit(limit)
                .queryList();
    }

    public static KeywordHistory create(String keyword) {
        KeywordHistory kh = new KeywordHistory(keyword);
        kh.save();
        return kh;
    }

    public String getKeyword() {
        return keyword;
    }

    public KeywordHistory(String keyword) {
        this.keyword = keyword;
    }
}
