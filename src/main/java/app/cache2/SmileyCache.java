/*
 * Caches smileys as title, image URL and category id rows in a DBFlow table mapped by
 * SmileyCacheAdapter, where title is the primary key. Rows are read back either all at once or
 * filtered by category.
 */
package app.cache2;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

public class SmileyCache extends BaseModel {

    String title;
    String imageUrl;
    String categoryId;

    public SmileyCache() {
    }

    /**
     * Selects only rows whose `categoryId` equals the given value, through the adapter's
     * CATEGORY_ID property.
     */
    public static List<SmileyCache> loadByCategoryId(DatabaseWrapper wrapper, String categoryId) {
        return new Select().from(SmileyCache.class).where(SmileyCacheAdapter.CATEGORY_ID.eq(categoryId)).queryList(wrapper);
    }

    public static List<SmileyCache> loadAll(DatabaseWrapper wrapper) {
        return new Select().from(SmileyCache.class).queryList(wrapper);
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public SmileyCache(String title, String imageUrl, String categoryId) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.categoryId = categoryId;
    }
}
