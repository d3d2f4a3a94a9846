/*
 * Generic ListResponse subtype; deserializing it needs a TypeToken because T is erased at runtime.
 */
package com.elbelia.core.data.model.response;

public final class ResultResponse<T> extends ListResponse<T> {
}
