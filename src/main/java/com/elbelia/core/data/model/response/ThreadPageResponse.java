/*
 * One thread's page: the thread itself, its posts, two lists of AdditionalItemResponse for similar
 * items and more_from_seller, and the inherited pagination fields. Each list is null when its key
 * is absent.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ThreadPageResponse extends PaginationResponse {
    @SerializedName("thread")
    @Expose
    private ThreadResponse thread;
    @SerializedName("posts")
    @Expose
    private List<PostResponse2> posts;
    @SerializedName("similar")
    @Expose
    private List<AdditionalItemResponse> similar;
    @SerializedName("more_from_seller")
    @Expose
    private List<AdditionalItemResponse> moreFromSeller;

    public List<AdditionalItemResponse> getMoreFromSeller() {
        return moreFromSeller;
    }

    public List<PostResponse2> getPosts() {
        return posts;
    }

    public List<AdditionalItemResponse> getSimilar() {
        return similar;
    }

    public ThreadResponse getThread() {
        return thread;
    }


}
