/*
 * Pagination whose getTotal reports thread_num; the inherited total field is still parsed but not
 * returned.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThreadCountResponse2 extends PaginationResponse {
    @SerializedName("thread_num")
    @Expose
    private long threadNum;

    @Override
    public long getTotal() {
        // The total is taken from thread_num
        return threadNum;
    }
}
