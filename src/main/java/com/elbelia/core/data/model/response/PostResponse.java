/*
 * Adds the thread and post ids to BaseResponse and provides a formatted toString.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostResponse extends BaseResponse {
    @Expose
    @SerializedName("thread_id")
    private String threadId;
    @Expose
    @SerializedName("post_id")
    private String postId;

    public String getPostId() {
        return postId;
    }

    public String getThreadId() {
        return threadId;
    }

    /**
     * Includes getResult from BaseResponse; String.format prints null ids as the text null.
     */
    @Override
    public String toString() {
        return String.format("CreatePostResponse{mResult='%s', mThreadId='%s', mPostId='%s'}",
                getResult(), threadId, postId);
    }
}
