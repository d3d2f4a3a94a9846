/*
 * A paged thread list: the pagination fields plus a cursor string and the ThreadResponse list read
 * from the thread key.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ThreadListResponse2 extends PaginationResponse {
    @SerializedName("cursor")
    @Expose
    private String cursor;
    @SerializedName("thread")
    @Expose
    private List<ThreadResponse> threads;

    public String getCursor() {
        return cursor;
    }

    /**
     * @return
     * The threads
     */
    public List<ThreadResponse> getThreads() {
        return threads;
    }
}
