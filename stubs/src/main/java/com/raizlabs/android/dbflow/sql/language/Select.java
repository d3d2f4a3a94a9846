// Stand-in for DBFlow (served by no registry here): SELECT of all columns, chosen columns or a count.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Select {
    private final String projection;
    private final boolean count;

    public Select(IProperty... properties) {
        this(join(properties), false);
    }

    Select(String projection, boolean count) {
        this.projection = projection;
        this.count = count;
    }

    static String join(IProperty... properties) {
        if (properties == null || properties.length == 0) {
            return "*";
        }
        StringBuilder sb = new StringBuilder();
        for (IProperty property : properties) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(property.getQuery());
        }
        return sb.toString();
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(From.SELECT, projection, count, null, table);
    }
}
