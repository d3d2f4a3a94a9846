/*
 * A thread summary read from JSON with an id, title, description, image and url, all strings,
 * exposed through getters only.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.SerializedName;

public class ThreadPreview {

    @SerializedName("description")
    private String description;

    @SerializedName("image")
    private String image;

    /**
     * The thread id stays a string, so no numeric parsing happens here.
     */
    @SerializedName("thread_id")
    private String threadId;

    @SerializedName("title")
    private String title;

    @SerializedName("url")
    private String url;

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getThreadId() {
        return threadId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
