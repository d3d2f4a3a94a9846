/*
 * Lists the scopes a search can run in: products, users, or all of them.
 */
package com.elbelia.fjb.features.search;

public enum SearchMode {
    PRODUCT,
    USER,
    ALL
}
