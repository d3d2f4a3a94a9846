/*
 * Declares two query properties on top of being a key-only cache row.
 */
package app.cache;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * A cache table of its own that also holds columns shared by the cache tables: the row time and
 * the tags column that a later schema version added to ContentRecord.
 */
public class ColumnHolder extends BaseCache {
    public static final Property<Long> timestamp = new Property<>(ColumnHolder.class, "timestamp");

    /**
     * Bound to ContentRecord, so conditions built from it test that table's tags column, not a
     * column of this class.
     */
    public static final Property<String> column = new Property<>(ContentRecord.class, "tags");

    public ColumnHolder() {
    }
}
