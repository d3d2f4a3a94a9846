/*
 * A PaginationResponse whose total comes from "thread_num".
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThreadCountResponse extends PaginationResponse {

    @Expose
    @SerializedName("thread_num")
    private long threadNum;

    /**
     * Overrides the inherited total so that callers of getTotal see thread_num instead.
     */
    @Override
    public long getTotal() {
        return threadNum;
    }
}
