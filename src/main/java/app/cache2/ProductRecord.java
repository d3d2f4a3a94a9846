/*
 * Turns a feed carousel into a category row plus SmileyCache rows that carry the same categoryId,
 * and reads categories back sorted by position. create saves everything through the
 * DatabaseWrapper it is given. loadAll returns only the category rows, without their smileys.
 */
package app.cache2;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import app.feed.Carousel;
import app.feed.CarouselItem;
import cache2.ZoneCacheAdapter;

import java.util.List;

/**
 * Cached smiley category. Its smileys are SmileyCache rows carrying the same categoryId, so a
 * category read back comes with the smileys it was saved with.
 */
public class ProductRecord extends BaseModel {

    public String categoryId;
    public String title;
    public String subtitle;
    public String imageUrl;
    public int count;
    public int position;

    public ProductRecord() {
    }

    /**
     * Saves the category under its position as id, then each of its items as a smiley of that
     * category.
     */
    public static ProductRecord create(DatabaseWrapper wrapper, Carousel carousel) {
        ProductRecord record = new ProductRecord();
        // The position doubles as the id. Two carousels at the same position therefore get the
        // same categoryId, and their smileys share that id.
        record.categoryId = String.valueOf(carousel.getPosition());
        record.title = carousel.getTitle();
        record.subtitle = carousel.getSubtitle();
        // A carousel without an image leaves imageUrl null instead of failing.
        record.imageUrl = carousel.getImage() == null ? null : carousel.getImage().getUrl();
        record.count = carousel.getCount();
        record.position = carousel.getPosition();
        record.save(wrapper);
        // A carousel whose items are null is saved as the category alone, with no smileys.
        if (carousel.getItems() != null) {
            for (CarouselItem item : carousel.getItems()) {
                new SmileyCache(item.getTitle(), item.getImageUrl(), record.categoryId).save(wrapper);
            }
        }
        return record;
    }

    /** In position order. */
    public static List<ProductRecord> loadAll(DatabaseWrapper wrapper) {
        // The true argument asks for ascending order, so the lowest position comes first.
        return new Select().from(ProductRecord.class).orderBy(ZoneCacheAdapter.POSITION, true).queryList(wrapper);
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getCount() {
        return count;
    }

    public int getPosition() {
        return position;
    }
}
