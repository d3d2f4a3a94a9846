/*
 * Adds nothing to ListResponse except an empty nested GenericExtra class.
 */
package com.elbelia.core.data.model.response;

public class GenericResponse<T> extends ListResponse<T> {

    static class GenericExtra {
    }
}
