/*
 * Wraps a NextPageLink under the key cursor; it is null when the JSON omits it.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CursorResponse {
    @Expose
    @SerializedName("cursor")
    private NextPageLink cursor;

    public NextPageLink getCursor() {
        return cursor;
    }
}
