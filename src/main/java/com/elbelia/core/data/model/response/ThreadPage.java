/*
 * Holds one page of threads together with a cursor string; the list comes from the singular JSON
 * key thread and is null when that key is absent.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ThreadPage {

    @Expose
    @SerializedName("cursor")
    private String cursor;

    @Expose
    @SerializedName("thread")
    private List<ThreadResponse> threads;

    public String getCursor() {
        return cursor;
    }

    public List<ThreadResponse> getThreads() {
        return threads;
    }
}
