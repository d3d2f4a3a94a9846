/*
 * Holds a list of ThreadResponse under "thread", together with a cursor string kept exactly as
 * received.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ThreadListResponse {

    @Expose
    @SerializedName("cursor")
    private String cursor;

    @Expose
    @SerializedName("thread")
    private List<ThreadResponse> threads;

    public String getCursor() {
        return cursor;
    }

    /**
     * Null when the "thread" key is missing.
     */
    public List<ThreadResponse> getThreads() {
        return threads;
    }
}
