// Stand-in for DBFlow (served by no registry here): a column that can be selected or ordered by.
package com.raizlabs.android.dbflow.sql.language.property;

/**
 * DBFlow's IProperty declares many more members, such as getNameAlias.
 */
public interface IProperty {
    /** The backtick-quoted column name. */
    String getQuery();
}
