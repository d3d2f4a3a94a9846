/*
 * Adds nothing to ListResponse except its own empty nested type.
 */
package com.elbelia.core.data.model.response;

public class PagedListResponse<T> extends ListResponse<T> {

    static class PagedListPlaceholder {
    }
}
