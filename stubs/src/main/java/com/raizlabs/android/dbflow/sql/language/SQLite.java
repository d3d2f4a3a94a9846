// Stand-in for DBFlow (served by no registry here): entry points of the statement builders.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * This stub has no insert(), unlike DBFlow's SQLite class.
 */
public final class SQLite {
    private SQLite() {
    }

    public static Select select(IProperty... properties) {
        return new Select(properties);
    }

    public static Select selectCountOf(IProperty... properties) {
        String counted = properties == null || properties.length == 0 ? "*" : Select.join(properties);
        return new Select("COUNT(" + counted + ")", true);
    }

    public static <T> From<T> delete(Class<T> table) {
        return new Delete().from(table);
    }

    public static <T> Update<T> update(Class<T> table) {
        return new Update<>(table);
    }
}
